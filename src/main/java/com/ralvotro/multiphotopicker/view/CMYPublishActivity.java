/*
 * Shows the images chosen for upload and sends them one at a time. selectedImages is the
 * application's image list, so changes made by the chooser and zoom screens appear here on resume.
 * trackPageEnd starts from the first item whose isupload is 0. Each result, from onDataChanged or
 * onRequestFailed, goes to handleUploadResult, which marks the item 1 on success or 2 on failure
 * and sends the next index. After the last index, uploading is set, and the next trackPageEnd
 * drops every item not marked 1 and closes.
 */
package com.ralvotro.multiphotopicker.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.util.ImageUtils;
import com.evravex.insurance.util.InsuranceTools;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;
import com.ralvotro.multiphotopicker.adapter.PublishAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CMYPublishActivity extends CMYActivity {

	/**
	 * Replaced in onCreate by the application's image list, so PublishItemClickListener and
	 * remainingSlots read the same list that the other screens change.
	 */
	public static List<ImageItem> selectedImages = new ArrayList<ImageItem>();// 所有图片
	private GridView imageGridView;
	private PublishAdapter imageAdapter;
	public int uploadIndex = 0;// 正在上传第几张图片
	/**
	 * Becomes true only once the last index has been handled, which switches trackPageEnd from
	 * uploading to closing.
	 */
	private AtomicBoolean uploading = new AtomicBoolean();// 是否已全部上传完成
	
	private String cameraPicPath = "";

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_publish);
		selectedImages = CMYApplication.getInstance().getImages();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public final void initLayout() {
			com.markupartist.SimpleAction publishAction = new com.markupartist.SimpleAction(ResType.RES_TV, "上传");
			setActionBarWithAction(R.string.cmy_str_choose_photo, publishAction, this);
			imageGridView = (GridView) findViewById(R.id.imageGridView);
			imageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选中时不要边框
			imageAdapter = new PublishAdapter(this, selectedImages);
			imageGridView.setAdapter(imageAdapter);
			imageGridView.setOnItemClickListener(new PublishItemClickListener(this));
			// Opens the bucket chooser at once with the free slot count, which is 3 for an empty
			// list.
			CMYApplication.getInstance().getSettings().put("can_add_image_size", remainingSlots());
			openActivity(CMYImageBucketChooseActivity.class);
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		if (uploading.get()) {
			removeNotUploaded();
			finish();
		} else if (selectedImages.size() > 0) {
			uploading.set(false);
			// Starts from the first item still at 0. Example: states [1,0,0] start at index 1.
			for (int j = 0; j < selectedImages.size(); j++) {
				if (selectedImages.get(j).isupload == 0) {
					uploadIndex = j;
					uploadFile(compressAndGetPath(j));
					break;
				}
			}
		}
	}

	/**
	 * 异步上传选择的图片
	 */
	private void uploadFile(String uploadFilePaths) {
		requestCode = 102;
		reportPageStay();
		RequestParams params = createDefaultParams();
		try {
			params.put("img", new File(uploadFilePaths));
			HttpApi.post("v1/case/upload", params, responseListener);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ActivityLoader.dismiss();
			handleUploadResult(false);
		}
	}

	/**
	 * 压缩图片
	 * 
	 * @param j
	 *            第几张
	 * @return 压缩后的图片路径
	 */
	@SuppressWarnings("deprecation")
	private String compressAndGetPath(int j) {
		// The source is decoded with 720 and 720 passed as the target size and saved to the temp
		// dir. Only files over 1048576 bytes are compressed again into the storage path's upfile
		// folder. If no storage path is found, the returned path stays empty.
		String tmpDirPath = InsuranceTools.getTempDir().getPath()
				+ "/";
		String fileName = j + ImageUtils.generateImageName();
		Bitmap bitmap = ImageUtils.decodeSampledBitmap(
				selectedImages.get(j).sourcePath, 720, 720);
		String filePath = ImageUtils.saveBitmapToFile(bitmap, tmpDirPath,
				fileName);
		String targetFilePath = "";
		if (new File(filePath).length() > 1024 * 1024) {
			String dirPath = InsuranceTools
					.getStoragePath(this);
			if (!TextUtils.isEmpty(dirPath)) {
				targetFilePath = dirPath + "/upfile/" + System.currentTimeMillis()
						+ ".jpg";
				ImageUtils.compressImageFile(filePath, targetFilePath);
			}
		} else {
			targetFilePath = filePath;
		}
		// Writes to the item at uploadIndex rather than j. Both callers either pass uploadIndex or
		// set it to j first, so the two match.
		CMYApplication.getInstance().getImages().get(uploadIndex).upFilePath = targetFilePath;
		return targetFilePath;
	}

	/**
	 * Keeps only the items marked 1. A copy is taken first because the list is cleared before the
	 * filter runs.
	 */
	private static void removeNotUploaded() {
		List<ImageItem> allImages = new ArrayList<ImageItem>();// 全部图片的副本
		allImages.addAll(CMYApplication.getInstance().getImages());
		CMYApplication.getInstance().getImages().clear();
		for (int i = 0; i < allImages.size(); i++) {
			if (allImages.get(i).isupload==1) {
				CMYApplication.getInstance().getImages().add(allImages.get(i));
			}
		}
	}
	@Override
	public final void trackPageStart() {
		removeNotUploaded();
		finish();
	}
	
	private void handleUploadResult(boolean state) {
		ActivityLoader.dismiss();
		if (selectedImages.size() > uploadIndex) {
			if (state) {
				selectedImages.get(uploadIndex).isupload = 1;
				CMYApplication.getInstance().getImages().get(uploadIndex)
						.isupload = 1;
			} else {
				selectedImages.get(uploadIndex).isupload = 2;
				CMYApplication.getInstance().getImages().get(uploadIndex)
						.isupload = 2;
			}
			imageAdapter.notifyDataSetChanged();
			uploadIndex++;
			// Example: with 3 images, results for indexes 0, 1 and 2 bring uploadIndex to 3, which
			// ends the chain.
			if (selectedImages.size() == uploadIndex) {
				uploading.set(true);
				actionBar.setActionText((Object) "完成");
			} else {
				uploadFile(compressAndGetPath(uploadIndex));
			}
		}
	}

	/**
	 * 还可以存放的图片数
	 * 
	 * @return x>=0
	 */
	static int remainingSlots() {
		// Example: 1 image leaves 2 slots; 4 images would give -1, which is clamped to 0.
		int result = 3 - selectedImages.size();
		return result < 0 ? 0 : result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		//相机拍摄
		case 0:
			// Request code 0 adds the camera shot only while there are fewer than 3 images and a
			// path was recorded in cameraPicPath.
			if (selectedImages.size() < 3 && resultCode == RESULT_OK && !TextUtils.isEmpty(cameraPicPath)) {
				ImageItem item = new ImageItem();
				item.sourcePath = cameraPicPath;
				selectedImages.add(item);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onDataChanged(JsonObject json) {
		String picPath = json.getObject("data").getString("picPath");
		if (!StringUtils.isEmpty(picPath)) {
			// The server path is stored on the current item before handleUploadResult advances
			// uploadIndex. An empty picPath leaves the state unchanged, so no next upload starts.
			selectedImages.get(uploadIndex).upSuccessHttpPath = picPath;
			handleUploadResult(true);
		}
	}

	@Override
	public final void onRequestFailed() {
		super.onRequestFailed();
		handleUploadResult(false);
	}
	
}
