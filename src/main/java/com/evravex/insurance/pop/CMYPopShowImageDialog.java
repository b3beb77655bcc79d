/*
 * Dialog that shows a list of CMYCategoryImg images through the AdViewBinder held by the
 * application object. onCreate sets the layout, binds the binder to the image_viewer view with
 * mode 1, and calls showImages. showImages turns each image into a JsonObject of path, width and
 * height inside an ApiJsonArray for setBanners. The close button's listener is attached last.
 */
package com.evravex.insurance.pop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.evravex.common.dialog.CMYBaseDialog;
import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.AdViewBinder;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYCategoryImg;

import java.util.List;

public class CMYPopShowImageDialog extends CMYBaseDialog {

	private int maxImageSize = 500;

	AdViewBinder imageViewer = null;

	private View.OnClickListener closeListener = new ImageDialogClickListener(this);

	private List<CMYCategoryImg> images;

	String title;

	public CMYPopShowImageDialog(Context context, List<CMYCategoryImg> images,
			String title) {
		super(context, R.style.CustomDialog2);
		this.images = images;
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this call
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_show_image);
		View viewer = findViewById(R.id.image_viewer);
		imageViewer = CMYApplication.getInstance()
				.getAdManager();
		imageViewer.initView(viewer, 1);
		showImages(images, title);
		findViewById(R.id.show_image_close).setOnClickListener(closeListener);
	}

	/**
	 * Must run after onCreate has set imageViewer. It also replaces the stored title.
	 */
	public final void showImages(List<CMYCategoryImg> images, String title) {
		ApiJsonArray jArray = new ApiJsonArray();
		for (int i = 0; i < images.size(); i++) {
			JsonObject object = new JsonObject();
			CMYCategoryImg infoImg = images.get(i);
			object.put("Img", infoImg.path);
			// An empty width or height becomes 0. A non-numeric string makes Integer.valueOf throw
			// a NumberFormatException.
			object.put("ImgWidth", TextUtils.isEmpty(infoImg.width) ? 0
					: Integer.valueOf(infoImg.width));
			object.put("ImgHeight", TextUtils.isEmpty(infoImg.height) ? 0
					: Integer.valueOf(infoImg.height));
			// Entries are stored at the same index as in the image list, so the banner order
			// follows the list order.
			jArray.put(i, object);
		}
		this.title = title;
		imageViewer.setBanners(jArray);
	}

}
