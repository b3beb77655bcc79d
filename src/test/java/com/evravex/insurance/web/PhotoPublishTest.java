/*
 * Drives the app's picture flow under Robolectric. The profile's picker dialog leads through the
 * album list and the picture grid back to the publish screen, which uploads each picked picture.
 * Other tests cover the cap on picks, that an uploaded picture survives leaving while pending ones
 * are dropped, and the halving of a large file. The screens share state through CMYApplication's
 * settings map and image list, which the tests preload or read. The nested Gallery provider serves
 * three small PNG files from the temp directory, and its items() builds the same three as
 * ImageItems.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYUserInfoActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.ImageUtils;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.view.CMYImageBucketChooseActivity;
import com.ralvotro.multiphotopicker.view.CMYImageChooseActivity;
import com.ralvotro.multiphotopicker.view.CMYImageZoomActivity;
import com.ralvotro.multiphotopicker.view.CMYPublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Picking up to three pictures from the device's albums and uploading each one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPublishTest {

	@Before
	public void setUp() {
		AppTestSupport.startBackend();
		// Registering Gallery under MediaStore's authority makes the album screens' media queries
		// resolve to its three rows.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
	}

	/**
	 * Two of Gallery's three pictures are picked, so the bar reads 完成(2/3). A first tap on the
	 * top-bar text uploads both, and a second tap closes the screen.
	 */
	@Test
	public void galleryChoicePicksPicturesAndUploadsEachOne() throws Exception {
		AppTestSupport.signIn("13900000028");
		CMYUserInfoActivity profile = AppTestSupport.launch(CMYUserInfoActivity.class, new Intent());
		profile.showPickerDialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
		// The publish screen is built through a controller from the intent the profile screen
		// started, so the test can pause and resume it later.
		ActivityController<CMYPublishActivity> publishing = Robolectric
				.buildActivity(CMYPublishActivity.class, AppTestSupport.nextStarted(profile)).setup();
		CMYPublishActivity publish = publishing.get();

		CMYImageBucketChooseActivity albums = AppTestSupport.launch(CMYImageBucketChooseActivity.class,
				AppTestSupport.nextStarted(publish));
		ListView albumList = (ListView) albums.findViewById(R.id.bucketListView);
		assertTrue(AppTestSupport.texts(albumList).contains("Camera"));
		// Every Gallery row names the folder Camera, and the list must show that folder before its
		// first row is opened.
		albumList.performItemClick(null, 0, 0);
		CMYImageChooseActivity choose = AppTestSupport.launch(CMYImageChooseActivity.class,
				AppTestSupport.nextStarted(albums));
		pick(choose, 0);
		pick(choose, 2);
		assertTrue(AppTestSupport.texts(choose.findViewById(R.id.actionbar)).contains("完成(2/3)"));
		choose.findViewById(R.id.action_finish_id).performClick();
		assertTrue(choose.isFinishing() && albums.isFinishing());

		// Pausing and resuming plays the publish screen's return to the front after both pickers
		// finish, and the grid is read only after that.
		publishing.pause().resume();
		GridView grid = (GridView) publish.findViewById(R.id.imageGridView);
		assertEquals(3, grid.getAdapter().getCount());
		publish.findViewById(R.id.rv_top_bar_text).performClick();
		List<ImageItem> images = CMYApplication.getInstance().getImages();
		// waitFor polls until the second image is flagged uploaded, and only then is the first
		// image's server path read.
		AppTestSupport.waitFor(() -> images.get(1).isupload == 1);
		assertTrue(images.get(0).upSuccessHttpPath.startsWith("/upload/case/"));
		// texts(grid) is compared as one list string, so both cells must show the uploaded label
		// and nothing else.
		AppTestSupport.waitFor(() -> AppTestSupport.texts(grid).toString().equals("[已上传, 已上传]"));
		publish.findViewById(R.id.rv_top_bar_text).performClick();
		assertTrue(publish.isFinishing());
	}

	/**
	 * There is one free slot, so the pick at position 1 is kept and the pick at position 2 is
	 * refused with a toast. Finishing then leaves a single image whose path is Gallery.path(1).
	 */
	@Test
	public void choosingStopsAtTheFreeSlots() {
		CMYApplication.getInstance().getSettings().put("image_list", Gallery.items());
		CMYApplication.getInstance().getSettings().put("can_add_image_size", 1);
		CMYImageChooseActivity choose = AppTestSupport.launch(CMYImageChooseActivity.class, new Intent());
		pick(choose, 1);
		pick(choose, 2);
		assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
		choose.findViewById(R.id.action_finish_id).performClick();
		assertEquals(Gallery.path(1), CMYApplication.getInstance().getImages().get(0).sourcePath);
		assertEquals(1, CMYApplication.getInstance().getImages().size());
	}

	/**
	 * Image 0 is flagged uploaded and zoomed, so its delete is refused and three images remain.
	 * Leaving by the home bar then drops the two pending ones and leaves one.
	 */
	@Test
	public void uploadedPictureStaysAndPendingOnesAreDroppedOnLeaving() {
		List<ImageItem> images = CMYApplication.getInstance().getImages();
		images.addAll(Gallery.items());
		images.get(0).isupload = 1;
		CMYApplication.getInstance().getSettings().put("current_img_position", 0);
		CMYImageZoomActivity zoom = AppTestSupport.launch(CMYImageZoomActivity.class, new Intent());
		zoom.findViewById(R.id.deleteButton).performClick();
		assertEquals("该图片已上传过不能删除", ShadowToast.getTextOfLatestToast());
		assertEquals(3, images.size());

		CMYPublishActivity publish = AppTestSupport.launch(CMYPublishActivity.class, new Intent());
		assertEquals("[已上传, 待上传, 待上传]",
				AppTestSupport.texts(publish.findViewById(R.id.imageGridView)).toString());
		publish.findViewById(R.id.rv_home_bar).performClick();
		assertEquals(1, images.size());
		assertTrue(publish.isFinishing());
	}

	/**
	 * Random pixels leave little to compress, so the PNG stays near the raw 1000 × 1000 × 3 =
	 * 3,000,000 bytes. NATIVE graphics makes BitmapFactory read the real JPEG, whose width must be
	 * 500.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureOfThreeMegabytesIsHalvedForUpload() throws Exception {
		BufferedImage noise = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
		// Seed 1 makes the noise, and so the file size, the same on every run.
		java.util.Random random = new java.util.Random(1);
		for (int x = 0; x < 1000; x++) {
			for (int y = 0; y < 1000; y++) {
				noise.setRGB(x, y, random.nextInt());
			}
		}
		File source = new File(System.getProperty("java.io.tmpdir"), "noise-1000.png");
		ImageIO.write(noise, "png", source);
		File upload = new File(source.getParent(), "noise-1000.jpg");
		assertTrue(ImageUtils.compressImageFile(source.getPath(), upload.getPath()));
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(upload.getPath(), bounds);
		assertEquals(500, bounds.outWidth);
	}

	private static void pick(CMYImageChooseActivity choose, int position) {
		GridView grid = (GridView) choose.findViewById(R.id.imageGridView);
		grid.performItemClick(null, position, position);
	}

	/** The device's picture store: three pictures in the folder Camera. */
	public static final class Gallery extends ContentProvider {
		/**
		 * Writes a blank 64 by 48 PNG on first use and reuses it afterwards, so query's rows and
		 * items() share the same files. An I/O failure fails the test as an AssertionError.
		 */
		static String path(int index) {
			File file = new File(System.getProperty("java.io.tmpdir"), "gallery-8-" + index + ".png");
			try {
				if (!file.exists()) {
					ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
				}
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			return file.getPath();
		}

		/**
		 * Ids 1 to 3 and the paths match query's rows, so a test can preload the same pictures
		 * without going through the provider.
		 */
		static List<ImageItem> items() {
			List<ImageItem> items = new java.util.ArrayList<ImageItem>();
			for (int i = 0; i < 3; i++) {
				ImageItem item = new ImageItem();
				item.imageId = String.valueOf(i + 1);
				item.sourcePath = path(i);
				items.add(item);
			}
			return items;
		}

		/**
		 * Only the external images URI gets rows, and any other URI gets an empty cursor. Each row
		 * is the id, the value 7, the folder Camera and the path, filled by position into the
		 * requested columns. A caller must ask for four columns in that order, or addRow throws.
		 */
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				for (int i = 0; i < 3; i++) {
					cursor.addRow(new Object[] { String.valueOf(i + 1), "7", "Camera", path(i) });
				}
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
