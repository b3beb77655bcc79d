/*
 * Exercises the agent credential screen reached by tapping the Mine tab's approval label. open
 * waits for the loading dialog to go, edit fills one row through the editor screen it starts, and
 * photo walks the gallery pick and the crop for one ID side. Tests then submit or check refusals,
 * or open the screen for a seeded review state and check its title, the locked rows and the top
 * bar's action. The private frontImgPath field is read to show no upload happened.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYEditActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYAuthToAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: agent credentials and their review status. */
@RunWith(RobolectricTestRunner.class)
public class MineAgentTest {

	private static CMYAuthToAgentActivity open(String phone) throws Exception {
		CMYMainActivity main = MineFlow.openMine(phone);
		CMYAuthToAgentActivity agent = MineFlow.tap(main, R.id.auth_tv, CMYAuthToAgentActivity.class);
		// The screen shows a loading dialog while it fetches stored credentials; waitReply returns
		// once it is gone or none was shown.
		MineFlow.waitReply();
		return agent;
	}

	/** Fills one row through the edit screen it opens. */
	private static void edit(Activity agent, int row, String value) {
		CMYEditActivity editor = MineFlow.tap(agent, row, CMYEditActivity.class);
		((EditText) editor.findViewById(R.id.et_input)).setText(value);
		editor.findViewById(R.id.rv_top_bar_text).performClick();
		// Without handing the editor's result back, the row would keep its old value.
		MineFlow.returnResult(agent, editor);
	}

	/** Picks a photo for one side from the gallery, then hands back the crop. */
	private static void photo(Activity agent, int side) {
		agent.findViewById(side).performClick();
		// Tapping a side opens a chooser dialog; the album button starts a pick for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
		Intent pick = Shadows.shadowOf(agent).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answering the pick with a content URI makes the screen start a second screen for a
		// result, the crop.
		Shadows.shadowOf(agent).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = Shadows.shadowOf(agent).getNextStartedActivityForResult().intent;
		// The crop answers with a 36 by 36 bitmap under data, which the screen takes as that
		// side's photo.
		Shadows.shadowOf(agent).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void submitsCredentialsAndThenShowsTheReview() throws Exception {
		CMYAuthToAgentActivity agent = open("13800006021");
		edit(agent, R.id.name_layout, "王小明");
		edit(agent, R.id.idcard_layout, "110101199001011234");
		edit(agent, R.id.bank_layout, "6222020000000000001");
		photo(agent, R.id.front_image);
		photo(agent, R.id.back_image);
		// The top bar submits the form.
		agent.findViewById(R.id.rv_top_bar_text).performClick();
		// front and back are uploaded, then the credentials are sent
		AppTestSupport.waitFor(() -> MineFlow.dialogShows("资料已提交，请等待审核"));
		Dialog sent = ShadowDialog.getLatestDialog();
		// Confirming the submitted dialog finishes the screen.
		sent.findViewById(R.id.btn_confirm).performClick();
		assertTrue(agent.isFinishing());

		// Passing null reuses the sign-in, so the reopened screen shows the same member's
		// credentials under review.
		CMYAuthToAgentActivity again = open(null);
		MineFlow.waitText(again, "认证审核中");
		assertTrue(MineFlow.shows(again, "王小明"));
		assertTrue(MineFlow.shows(again, "客服"));
		// Under review the rows stop being clickable, so nothing can be edited.
		assertFalse(again.findViewById(R.id.name_layout).isClickable());
	}

	@Test
	public void withPhotosButNoNameNothingIsUploaded() throws Exception {
		CMYAuthToAgentActivity agent = open("13800006024");
		edit(agent, R.id.idcard_layout, "110101199001011234");
		edit(agent, R.id.bank_layout, "6222020000000000001");
		photo(agent, R.id.front_image);
		photo(agent, R.id.back_image);
		agent.findViewById(R.id.rv_top_bar_text).performClick();
		MineFlow.waitReply();
		assertEquals("请输入姓名", MineFlow.toast());
		// frontImgPath is read by reflection; it stays empty because the name check refuses the
		// submit before any upload.
		String uploaded = ReflectionHelpers.getField(agent, "frontImgPath");
		assertTrue("front photo uploaded as " + uploaded, TextUtils.isEmpty(uploaded));
	}

	@Test
	public void aThirteenDigitIdNumberIsRefused() throws Exception {
		CMYAuthToAgentActivity agent = open("13800006023");
		// Thirteen digits are refused as soon as the editor's result comes back, and the row does
		// not take the value.
		edit(agent, R.id.idcard_layout, "4403051992031");
		assertEquals("身份证号格式不正确", MineFlow.toast());
		assertFalse(MineFlow.shows(agent, "4403051992031"));
	}

	@Test
	public void anApprovedReviewLocksTheFormAndTheActionCallsService() throws Exception {
		// This phone is seeded as approved, the same one the account test shows as approved.
		CMYAuthToAgentActivity agent = open("13900009002");
		MineFlow.waitText(agent, "认证已通过");
		agent.findViewById(R.id.idcard_layout).performClick();
		// Locked rows start no editor.
		assertNull(AppTestSupport.nextStarted(agent));
		agent.findViewById(R.id.rv_top_bar_text).performClick();
		// Once approved, the top bar offers a service call instead of submitting.
		assertTrue(MineFlow.dialogShows("确认拨打400-000-0000"));
	}

	@Test
	public void aRejectedReviewLeavesTheFormOpen() throws Exception {
		CMYAuthToAgentActivity agent = open("13900009003");
		// A rejected review keeps the submitted name, and the editor opens prefilled with it.
		MineFlow.waitText(agent, "认证未通过，请重新提交");
		assertTrue(MineFlow.shows(agent, "赵六"));
		CMYEditActivity editor = MineFlow.tap(agent, R.id.name_layout, CMYEditActivity.class);
		assertEquals("赵六", ((EditText) editor.findViewById(R.id.et_input)).getText().toString());
	}

	@Test
	public void refusesMissingCredentialsAndMissingPhotos() throws Exception {
		CMYAuthToAgentActivity agent = open("13800006022");
		// Before any review the top bar reads as submit.
		assertTrue(MineFlow.shows(agent, "提交"));
		agent.findViewById(R.id.rv_top_bar_text).performClick();
		// the name is checked first; without photos nothing is uploaded
		assertEquals("请选择身份证照片", MineFlow.toast());
		edit(agent, R.id.name_layout, "王小明");
		edit(agent, R.id.idcard_layout, "110101199001011234");
		// With name and ID number filled but no photos, the submit is still refused with the photo
		// message.
		agent.findViewById(R.id.rv_top_bar_text).performClick();
		assertEquals("请选择身份证照片", MineFlow.toast());
		// the camera is the other way to a photo
		agent.findViewById(R.id.front_image).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
		Intent camera = Shadows.shadowOf(agent).getNextStartedActivityForResult().intent;
		// The camera route starts an image capture carrying an output URI for the photo.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
	}
}
