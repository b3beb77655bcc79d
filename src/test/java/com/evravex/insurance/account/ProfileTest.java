package com.evravex.insurance.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYEditActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.CMYUserInfoActivity;
import com.evravex.insurance.pop.CMYSelectPcdActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.follow;
import static com.evravex.insurance.account.AccountFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: seeing and editing one's profile, avatar included. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountFlow {

	/** Launches the screen that the given one started for a result with this request code. */
	private static <T extends Activity> T forResult(Activity from, Class<T> type, int code) {
		// The request code ties each picker to the profile field it fills; a different code fails
		// here before the screen opens.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
		assertEquals(code, started.requestCode);
		return AppTestSupport.launch(type, started.intent);
	}

	/** Hands the finished screen's result back to the one that started it. */
	private static void answer(Activity from, Activity screen) {
		ShadowActivity result = Shadows.shadowOf(screen);
		// A result is only passed back from a screen that has finished; one still open fails this
		// check.
		assertTrue(screen.isFinishing());
		Shadows.shadowOf(from).receiveResult(screen.getIntent(), result.getResultCode(), result.getResultIntent());
	}

	@Test
	public void editsNameGenderHomeAndAvatar() throws Exception {
		String token = AppTestSupport.signIn("13800000031");
		CMYMainActivity main = AccountFlow.mineTab();
		click(main, R.id.frg_min_avatar_iv);
		CMYUserInfoActivity info = follow(main, CMYUserInfoActivity.class);
		// The phone number appears once the profile request has answered.
		AppTestSupport.waitFor(() -> text(info, R.id.phone_text).equals("13800000031"));

		click(info, R.id.nick_name_layout);
		CMYEditActivity edit = forResult(info, CMYEditActivity.class, 100);
		click(edit, R.id.btn_clear);
		// Eighteen characters are typed one key at a time, and only the first sixteen are kept, so
		// the field stops input at sixteen.
		AccountFlow.typeKeys(edit, R.id.et_input, "车主小明车主小明车主小明车主小明车主");
		assertEquals("车主小明车主小明车主小明车主小明", text(edit, R.id.et_input));
		click(edit, R.id.rv_top_bar_text);
		answer(info, edit);
		assertEquals("车主小明车主小明车主小明车主小明", text(info, R.id.nick_name_text));

		click(info, R.id.gender_layout);
		AccountFlow.list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
		assertEquals("女", text(info, R.id.gender_text));

		click(info, R.id.city_layout);
		CMYSelectPcdActivity pcd = forResult(info, CMYSelectPcdActivity.class, 107);
		// Confirming without scrolling takes the picker's default province, city and district.
		click(pcd, R.id.confirm_button);
		answer(info, pcd);
		String home = text(info, R.id.city_text);
		// The home area is shown as three names separated by spaces.
		assertEquals(3, home.split(" ").length);

		click(info, R.id.user_avatar_layout);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
		ShadowActivity.IntentForResult camera = Shadows.shadowOf(info).getNextStartedActivityForResult();
		// The camera result is passed back with no data, and the screen then asks for a crop of
		// that photo.
		Shadows.shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = Shadows.shadowOf(info).getNextStartedActivityForResult();
		assertEquals(360, crop.intent.getIntExtra("outputX", 0));
		// The crop returns a bitmap of the size requested, which becomes the new avatar.
		Shadows.shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888)));

		click(info, R.id.rv_top_bar_text);
		// Saving uploads the changes, and the screen finishes once the request succeeds.
		AppTestSupport.waitFor(info::isFinishing);
		JSONObject saved = AppTestSupport.post("safe-my/info", "Token=" + token).getJSONObject("data");
		assertEquals("车主小明车主小明车主小明车主小明", saved.getString("MemberName"));
		assertEquals("2", saved.getString("Gender"));
		// The avatar is stored as an uploaded file path, not as image data.
		assertTrue(saved.getString("Avatar").startsWith("/upload/avatar/"));
		// the home area comes back when the profile opens again
		CMYUserInfoActivity again = AppTestSupport.launch(CMYUserInfoActivity.class, new Intent());
		AppTestSupport.waitFor(() -> text(again, R.id.city_text).equals(home));
	}
}
