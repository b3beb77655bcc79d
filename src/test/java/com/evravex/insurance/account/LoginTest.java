/*
 * Tests signing in with a phone number and an SMS code, the checks on both fields, the resend
 * countdown, code filling from an incoming SMS, the agreement and the signing of requests. Route
 * rebuilds the path a signed-out user takes: Mine, then the message centre, its login dialog, and
 * the login screen started for result 98. signIn is the shared walk through that screen, and
 * EnvironmentTest uses it too. countdown must be called before a code is asked for, because the
 * timer it shortens runs on the app's serial executor.
 */
package com.evravex.insurance.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYAgreementActivity;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.msg.CMYMessageActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.UserSession;
import com.evravex.insurance.request.login.CMYVerifycodeRequest;
import com.evravex.insurance.util.AppHelper;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.follow;
import static com.evravex.insurance.account.AccountFlow.text;
import static com.evravex.insurance.account.AccountFlow.toast;
import static com.evravex.insurance.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 3: signing in with a phone number and an SMS code, and reading the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountFlow {

	/** The login screen as a signed-out user meets it: Mine, messages, the login dialog (98). */
	static final class Route {
		/**
		 * Kept so a test can hand the login result back to the message centre.
		 */
		CMYMessageActivity messages;
		/**
		 * The request for the login screen, whose intent is reused when the result is delivered.
		 */
		ShadowActivity.IntentForResult started;
		CMYLoginActivity login;

		Route() {
			CMYMainActivity main = AccountFlow.mineTab();
			click(main, R.id.rv_top_bar_text);
			messages = follow(main, CMYMessageActivity.class);
			// The message centre shows its login dialog only after it has found no session, so the
			// test waits for it before confirming.
			AppTestSupport.waitFor(() -> messages.getDialog() != null);
			AccountFlow.confirmDialog();
			// Confirming the dialog starts the login screen for a result; 98 is the request code
			// the message centre uses.
			started = Shadows.shadowOf(messages).getNextStartedActivityForResult();
			assertEquals(98, started.requestCode);
			login = AppTestSupport.launch(CMYLoginActivity.class, started.intent);
		}
	}

	/**
	 * Sets the resend countdown of this screen. The countdown runs on the app's one serial AsyncTask
	 * executor, so a test that asks for a code keeps it short for the tests after it.
	 */
	static void countdown(CMYLoginActivity login, int seconds) {
		try {
			// The field is private, so it is found by name; renaming it in CMYLoginActivity makes
			// every caller fail here with a wrapped error.
			Field field = CMYLoginActivity.class.getDeclaredField("countdownSeconds");
			field.setAccessible(true);
			field.setInt(login, seconds);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void signIn(CMYLoginActivity login, String phone) {
		// A zero countdown frees the serial executor at once for the screens and tests that come
		// later.
		countdown(login, 0);
		type(login, R.id.edt_login_phone, phone);
		click(login, R.id.action_btn_right);
		AppTestSupport.waitFor(() -> text(login, R.id.edt_login_code).length() == 6);
		click(login, R.id.btn_login_verify);
		// The screen finishes itself once the login request succeeds, which marks the end of the
		// walk.
		AppTestSupport.waitFor(login::isFinishing);
	}

	@Test
	public void signsInFromTheMessageCentreAndReturnsThere() {
		Route route = new Route();
		signIn(route.login, "13800000011");

		// The login screen ends with RESULT_OK, and the session holds the token.
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(route.login).getResultCode());
		assertTrue(CMYApplication.getInstance().getStorage().isLoggedIn());
		// Robolectric does not return results by itself, so the result is handed to the message
		// centre by hand, and its onActivityResult then loads the list.
		Shadows.shadowOf(route.messages).receiveResult(route.started.intent, Activity.RESULT_OK, null);
		// the list needs the token: it loads only now that requests carry it
		AppTestSupport.waitFor(() -> AppTestSupport.texts(route.messages.getWindow().getDecorView()).contains("欢迎使用"));
	}

	@Test
	public void refusesABadNumberAndAnEmptyCode() {
		CMYLoginActivity login = AppTestSupport.launch(CMYLoginActivity.class, new Intent());
		countdown(login, 0);
		// This number is refused before any request: the format toast appears at once.
		type(login, R.id.edt_login_phone, "12345678901");
		click(login, R.id.action_btn_right);
		assertEquals("手机号码格式不正确", toast());

		type(login, R.id.edt_login_phone, "13800000012");
		// A code typed by hand without first asking for one is refused with its own toast.
		type(login, R.id.edt_login_code, "123456");
		click(login, R.id.btn_login_verify);
		assertEquals("请先获取验证码", toast());

		click(login, R.id.action_btn_right);
		AppTestSupport.waitFor(() -> text(login, R.id.edt_login_code).length() == 6);
		// Once a real code has been received, emptying the field disables the verify button again.
		type(login, R.id.edt_login_code, "");
		assertFalse(login.findViewById(R.id.btn_login_verify).isEnabled());
	}

	@Test
	public void numbersBeginning19And16GetACode() {
		CMYLoginActivity login = AppTestSupport.launch(CMYLoginActivity.class, new Intent());
		countdown(login, 0);
		// Both prefixes must pass the format check; the phone string is the assertion message if
		// one fails.
		for (String phone : new String[] { "19912345678", "16612345678" }) {
			type(login, R.id.edt_login_phone, phone);
			click(login, R.id.action_btn_right);
			assertNotEquals(phone, "手机号码格式不正确", toast());
			AppTestSupport.waitFor(() -> text(login, R.id.edt_login_code).length() == 6);
		}
	}

	@Test
	public void resendWaitsForTheCountdown() {
		CMYLoginActivity login = AppTestSupport.launch(CMYLoginActivity.class, new Intent());
		// Two seconds is long enough to see the running label and short enough for waitFor's
		// 15-second limit.
		countdown(login, 2);
		type(login, R.id.edt_login_phone, "13800000013");
		click(login, R.id.action_btn_right);
		TextView resend = login.findViewById(R.id.action_btn_right);
		// While counting, the button shows seconds and the suffix, and it is disabled.
		AppTestSupport.waitFor(() -> resend.getText().toString().endsWith("秒后重新获取"));
		assertFalse(resend.isEnabled());
		// When the count ends, the button shows its first label and is enabled again.
		AppTestSupport.waitFor(() -> resend.getText().toString().equals("获取验证码"));
		assertTrue(resend.isEnabled());
	}

	@Test
	public void fillsTheCodeFromAnIncomingSms() {
		CMYLoginActivity login = AppTestSupport.launch(CMYLoginActivity.class, new Intent());
		// The broadcast carries one raw PDU under pdus, the way the radio delivers an SMS.
		login.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { smsPdu("1069012345", "【车保险】您的验证码是 482913，5分钟内有效") }));
		// Only the six-digit code is taken from the body, not the other digits in the message.
		AppTestSupport.waitFor(() -> text(login, R.id.edt_login_code).equals("482913"));
	}

	@Test
	public void opensTheAgreement() {
		CMYLoginActivity login = AppTestSupport.launch(CMYLoginActivity.class, new Intent());
		click(login, R.id.tv_login_aggrement);
		CMYAgreementActivity agreement = follow(login, CMYAgreementActivity.class);
		// The agreement text is read from the screen itself, and its opening words are checked.
		assertTrue(text(agreement, R.id.tvAgreement).startsWith("用户协议"));
	}

	@Test
	public void signsRequestsWithTheKeptToken() throws Exception {
		UserSession session = CMYApplication.getInstance().getStorage();
		String token = AppTestSupport.signIn("13800000014");
		// The signed parameters are rebuilt from a fresh request that uses the token just stored.
		RequestParams params = session.signRequest(new CMYVerifycodeRequest("13800000014"));
		StringBuilder signed = new StringBuilder("sign:");
		// The expected signature is "sign:" followed by each key and value, in the order
		// params.toString gives them, with Signature left out. For example, Mobile=13800000014
		// adds "Mobile13800000014". A pair with nothing after "=" adds only its key.
		for (String pair : params.toString().split("&")) {
			String[] kv = pair.split("=");
			if (!kv[0].equals("Signature")) {
				signed.append(kv[0]).append(kv.length > 1 ? kv[1] : "");
			}
		}
		assertTrue(params.toString().contains("Token=" + token));
		assertTrue(params.toString().contains("Signature=" + AppHelper.decode(signed.toString())));

		// After logout the token drops out of signed requests, so the same request signs
		// differently.
		session.logout();
		assertFalse(session.signRequest(null).toString().contains("Token="));
		assertNotEquals(params.toString(), session.signRequest(new CMYVerifycodeRequest("13800000014")).toString());
	}

	/** A GSM SMS-DELIVER PDU from the given sender with a UCS-2 body, as the radio hands it over. */
	private static byte[] smsPdu(String sender, String body) {
		// Only a body of up to 127 characters fits, since its UTF-16 byte count is written as a
		// single byte.
		java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
		pdu.write(0x00);
		pdu.write(0x04);
		// The sender's length is counted in digits, not bytes: 10 for "1069012345".
		pdu.write(sender.length());
		pdu.write(0x81);
		// An odd digit count is padded with F so that the digits pair up.
		String digits = sender.length() % 2 == 0 ? sender : sender + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			// Each pair is written with its two digits swapped. "10" becomes 0x01 and "69" becomes
			// 0x96, so "1069012345" is written as 01 96 10 32 54.
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		pdu.write(0x00);
		pdu.write(0x08);
		pdu.writeBytes(new byte[] { 0x51, 0x21, 0x61, 0x21, 0x43, 0x00, 0x23 });
		// The body is written as UTF-16BE, two bytes per character, matching the UCS-2 body
		// described above.
		byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.writeBytes(text);
		return pdu.toByteArray();
	}
}
