/*
 * Grid of one bucket's images where the user picks up to a limit. onCreate reads the image list,
 * bucket name and limit that BucketItemClickListener put in settings, and initLayout then removes
 * those keys and builds the action bar and grid. ImageItemClickListener toggles items in
 * selectedImages. On the finish action each selected item is added to the application's image
 * list, the bucket screen is finished and this one closes.
 */
package com.ralvotro.multiphotopicker.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.markupartist.ActionBar.Action.ResType;
import com.ralvotro.multiphotopicker.adapter.ImageChooseAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CMYImageChooseActivity extends CMYActivity {
	
	private String bucketName;
	private GridView imageGridView;
	ImageChooseAdapter imageAdapter;
	List<ImageItem> imageItems = new ArrayList<ImageItem>();
	/**
	 * Keyed by imageId, so one image cannot be held twice. Its size is what gets compared with
	 * maxSelectCount.
	 */
	HashMap<String,ImageItem> selectedImages = new HashMap<String,ImageItem>();
	int maxSelectCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_image_choose);
		imageItems = (List<ImageItem>)(CMYApplication.getInstance().getSettings().get("image_list"));
		if (imageItems == null) {
			imageItems = new ArrayList<ImageItem>();
		}else{
			// Flags left from an earlier pick in this bucket would otherwise show as selected
			// while selectedImages starts empty.
			for (int i = 0; i < imageItems.size(); i++) {
				imageItems.get(i).isSelected = false;
			}
		}
		bucketName = (String) CMYApplication.getInstance().getSettings().get("buck_name");
		if (TextUtils.isEmpty(bucketName)) {
			bucketName = "请选择";
		}
		// Falls back to 3 when no limit was passed. The value is read here because initLayout
		// removes the key.
		if (CMYApplication.getInstance().getSettings().get("can_add_image_size") == null) {
			maxSelectCount = 3;
		}else{
			maxSelectCount = (Integer)CMYApplication.getInstance().getSettings().get("can_add_image_size");		
			}
		super.onCreate(savedInstanceState);
		// imageGridView is assigned only in initLayout, so the listener can be set only after that
		// has run.
		imageGridView.setOnItemClickListener(new ImageItemClickListener(this));
	};
	
	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		finish();
	}
	
	@Override
	protected final void initLayout() {
		CMYApplication.getInstance().getSettings().remove("image_list");
		CMYApplication.getInstance().getSettings().remove("buck_name");
		CMYApplication.getInstance().getSettings().remove("can_add_image_size");
		com.markupartist.SimpleAction finishAction = new com.markupartist.SimpleAction(ResType.RES_TV,
				R.string.cmy_finish);
		setActionBarWithAction(R.string.cmy_str_choose_photo, finishAction, this);
		// The label starts at zero out of the limit, e.g. 完成(0/3), and ImageItemClickListener
		// rewrites it on each toggle.
		com.markupartist.SimpleAction finishTextAction = new com.markupartist.SimpleAction(ResType.RES_TV, "完成("+selectedImages.size()+"/"+maxSelectCount+")", (byte) 0);;
		actionBar.addAction(finishTextAction);	
		imageGridView = (GridView) findViewById(R.id.imageGridView);
		imageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new ImageChooseAdapter(CMYImageChooseActivity.this, imageItems);
		imageGridView.setAdapter( imageAdapter);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onDataChanged(JsonObject json) {
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.action_finish_id:
			Iterator<Map.Entry<String, ImageItem>> iterator = selectedImages.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, ImageItem> entry = iterator
						.next();
				// Images are added in HashMap iteration order, not in the order they were tapped.
				CMYApplication.getInstance().addImage(entry.getValue());
			}
			ActivityStack.getInstance().finishActivity(CMYImageBucketChooseActivity.class.getName());
			finish();
			break;
		default:
			break;
		}
	}

}
