/*
 * Robolectric tests of ImagePagerActivity. It is started with image_urls and image_index, shows
 * the current place as a 1-based n/total counter, updates the counter as the pager moves, and
 * keeps the page it was moved to across recreation. One test reaches the pager from the profile
 * avatar of a signed-in user.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYUserInfoActivity;
import com.evravex.insurance.activity.ImagePagerActivity;
import com.uk.co.senab.photoview.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pictures full screen: paging through the given pictures with "n/total" shown. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

	@Test
	public void profileAvatarOpensFullScreen() throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn("13900000018");
		CMYUserInfoActivity profile = AppTestSupport.launch(CMYUserInfoActivity.class, new Intent());
		// The profile is ready once the signed-in phone number appears anywhere in the window's
		// text.
		AppTestSupport.waitFor(() -> AppTestSupport.texts(profile.getWindow().getDecorView()).toString().contains("13900000018"));
		profile.findViewById(R.id.user_avatar_image).performClick();
		Intent shown = AppTestSupport.nextStarted(profile);
		// The avatar opens a single picture at index 0, so the counter reads 1/1.
		assertEquals(0, shown.getIntExtra("image_index", -1));
		ImagePagerActivity pager = AppTestSupport.launch(ImagePagerActivity.class, shown);
		assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_counter)).getText().toString());
	}

	@Test
	public void swipingShowsEachPicturesPlace() {
		String[] urls = { "http://api.example/upload/a.png", "http://api.example/upload/b.png",
				"http://api.example/upload/c.png" };
		ImagePagerActivity pager = AppTestSupport.launch(ImagePagerActivity.class,
				new Intent().putExtra("image_urls", urls).putExtra("image_index", 1));
		TextView counter = (TextView) pager.findViewById(R.id.tv_counter);
		// image_index 1 is shown as 2/3 because the counter is 1-based.
		assertEquals("2/3", counter.getText().toString());
		HackyViewPager view = (HackyViewPager) pager.findViewById(R.id.pager);
		view.setCurrentItem(2);
		assertEquals("3/3", counter.getText().toString());
		view.setCurrentItem(0);
		assertEquals("1/3", counter.getText().toString());
	}

	@Test
	public void recreatedPagerKeepsThePictureMovedTo() {
		String[] urls = { "http://api.example/upload/a.png", "http://api.example/upload/b.png",
				"http://api.example/upload/c.png" };
		ActivityController<ImagePagerActivity> controller = Robolectric.buildActivity(ImagePagerActivity.class,
				new Intent().putExtra("image_urls", urls).putExtra("image_index", 1)).setup();
		((HackyViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
		ImagePagerActivity pager = controller.recreate().get();
		assertEquals(2, ((HackyViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
		assertEquals("3/3", ((TextView) pager.findViewById(R.id.tv_counter)).getText().toString());
	}
}
