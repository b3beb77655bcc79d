/*
 * Base for screens that let the user take or pick a photo, crop it and receive the saved file path
 * through onPhotoSelected. showPickerDialog offers the choices, and results return to
 * onActivityResult by request code: 1 crops the file at photoFile, 2 crops the Uri in the result,
 * the cropper answers with code 3, and 4 takes an image returned directly. Images over 1 MB are
 * compressed into the upload directory before delivery, and handlePhotoPath passes on only paths
 * whose file exists.
 */
package com.evravex.insurance.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.ImageUtils;
import com.evravex.insurance.util.InsuranceTools;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class CMYUpPhotoActivity extends CMYActivity {

	protected String photoPath = "";
	public List<ImageItem> selectedImages = new ArrayList<ImageItem>();
	public boolean hasPhoto = false;
	Dialog pickerDialog = null;
	File photoFile;
	private String photoFileName;
	private Button confirmButton;
	private Button cameraButton;
	private Button albumButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The target file name is fixed once per activity instance; photoFile stays null when
		// there is no photo directory.
		photoFileName = ImageUtils.generateImageName();
		File photoDir = InsuranceTools.getPhotoDir();
		if (photoDir != null) {
			photoFile = new File(photoDir.getPath(), photoFileName);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				cropImage(Uri.fromFile(photoFile));
				break;
			case 2:
				if (data != null) {
					Uri result = data.getData();
					cropImage(result);
				}
				break;
			case 3:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						String cropFile = InsuranceTools.getPhotoDir().getPath() + "/";
						Bitmap photo = extras.getParcelable("data");
						// Code 3 is the crop reply: return-data puts the cropped bitmap in the
						// extra named data, which is written under a fresh name in the photo
						// directory.
						String saveFile = ImageUtils.saveBitmapToFile(photo, cropFile, ImageUtils.generateImageName());
						handlePhotoPath(saveFile);
					}
				}
				break;
			// 调用图库拿出选中的照片
			case 4: {
				if (data.getExtras() != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						String cropFile = InsuranceTools.getPhotoDir().getPath() + "/";
						Bitmap photo = extras.getParcelable("data");
						photoPath = ImageUtils.saveBitmapToFile(photo, cropFile, ImageUtils.generateImageName());
						String newName = photoPath;
						File file = new File(photoPath);
						// 1 * 1024 * 1024 is 1,048,576 bytes; larger files are compressed to
						// <upload dir>/upfile/<current millis>.jpg and that path is used instead.
						if (file.length() > 1 * 1024 * 1024) {
							String rootDir = InsuranceTools.getUploadDirPath(this);
							if (!TextUtils.isEmpty(rootDir)) {
								String outPath = rootDir + "/upfile/" + System.currentTimeMillis() + ".jpg";
								ImageUtils.compressImageFile(photoPath, outPath);
								newName = outPath;
							} else {
								// With no upload directory there is no usable path, so the code
								// falls back to reading the image from the result's Uri.
								newName = "";
							}
						}

						if (TextUtils.isEmpty(newName)) {
							handleIntentData(data);
						} else {
							handlePhotoPath(newName);
						}
					}

				} else if (data.getData() != null) {
					handleIntentData(data);
				}
				break;
			}
			default:
				break;
			}
		}
	}

	private void cropImage(Uri uri) {
		// Asks the system crop activity for a result returned inline as a bitmap, answered under
		// request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", true);
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 360);
		intent.putExtra("outputY", 360);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private void handleIntentData(Intent data) {
		Uri originalUri = data.getData();
		if (null != originalUri) {
			// 获取到这个图片的路径
			String photoFilePath = "";
			File photoFile = null;
			try {
				// The Uri is decoded into a full bitmap and saved again in the photo directory; on
				// any failure photoFile stays null and the empty path is passed on.
				Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), originalUri);
				String cropFile = InsuranceTools.getPhotoDir().getPath() + "/";
				photoFilePath = ImageUtils.saveBitmapToFile(bm, cropFile, ImageUtils.generateImageName());

				photoFile = new File(photoFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String newName = photoFilePath;
			if (photoFile != null && photoFile.length() > (1 * 1024 * 1024)) {
				String rootDir = InsuranceTools.getUploadDirPath(this);
				if (!TextUtils.isEmpty(rootDir)) {
					String outPath = rootDir + "/upfile/" + System.currentTimeMillis() + ".jpg";
					ImageUtils.compressImageFile(photoFilePath, outPath);
					newName = outPath;
				} else {
					newName = "";
				}
			}

			// An empty path reaches handlePhotoPath, whose existence check then skips the
			// callback.
			handlePhotoPath(newName);
		}
	}

	private void handlePhotoPath(String tempPath) {
		// photoPath is updated for any non-null path, but onPhotoSelected fires only when that
		// file exists.
		if (tempPath != null) {
			photoPath = tempPath;
			File photoFile = new File(photoPath);
			if (photoFile.exists()) {
				onPhotoSelected(photoPath);
				return;
			}
		}
	}

	public final void showPickerDialog() {
		View view = getLayoutInflater().inflate(R.layout.cmy_photo_dialog, null);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		cameraButton = (Button) view.findViewById(R.id.btn_camera);
		cameraButton.setOnClickListener(new CameraClickListener(this));
		albumButton = (Button) view.findViewById(R.id.btn_album);
		albumButton.setOnClickListener(new GalleryClickListener(this));
		confirmButton.setOnClickListener(new CancelClickListener(this));
		// The dialog is created once and reused; each call inflates a new view and binds the
		// buttons again.
		if (pickerDialog == null)
			pickerDialog = new Dialog(this, R.style.commmon_transparent_window_style);
		pickerDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window dialogWindow = pickerDialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.common_dialog_anim_style);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		Display display = getWindowManager().getDefaultDisplay();
		lp.y = display.getHeight();
		lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		pickerDialog.onWindowAttributesChanged(lp);
		pickerDialog.setCanceledOnTouchOutside(true);
		pickerDialog.show();
	}

	/**
	 * Deletes each entry directly inside the photo directory; a null listing, as for a missing
	 * directory, is skipped.
	 */
	public void clearCacheFiles() {
		CMYApplication.getInstance();
		String path = InsuranceTools.getPhotoDir().getPath();
		File file = new File(path);
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replaces the local list with the application's shared image list on each resume.
		selectedImages = CMYApplication.getInstance().getImages();
		selectedImages.size();
	}

	/**
	 * Called with the path of an existing file once a photo has been captured, picked or cropped.
	 */
	public abstract void onPhotoSelected(String photoPath);
}
