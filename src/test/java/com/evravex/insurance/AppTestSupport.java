package com.evravex.insurance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.backend.BackendStub;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests share: the backend stand-in, waiting for the app's answers on the main looper,
 * and reading what a screen shows.
 */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	public static void startBackend() {
		BackendStub.start();
	}

	/** Runs the main looper until the condition holds (requests answer on loopj's threads). */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				ShadowLooper.idleMainLooper();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("condition not reached in 15 s");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Starts a screen the way the app starts it: created, started, resumed and visible. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		closeEarlierScreens();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	/**
	 * Destroys the screens that an earlier test left open: the app's screen stack and its event
	 * bus are static, and each test runs a new application.
	 */
	private static void closeEarlierScreens() {
		for (Activity screen : new ArrayList<Activity>(ActivityStack.getActivities())) {
			if (screen.getApplication() != RuntimeEnvironment.getApplication()) {
				try {
					ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
				} catch (RuntimeException alreadyGone) {
					// a screen whose own onDestroy cannot run twice
				}
				ActivityStack.getActivities().remove(screen);
			}
		}
	}

	/**
	 * Starts the screen of a started intent as the host does: an open single-task screen gets it
	 * through onNewIntent, any other screen is launched anew.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T startAsHost(Intent intent) throws Exception {
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
		for (Activity open : ActivityStack.getActivities()) {
			if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && open.getClass().getName().equals(info.name)) {
				ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(open, intent);
				return (T) open;
			}
		}
		return launch((Class<T>) Class.forName(info.name), intent);
	}

	/** The next screen that the given one started, or null. */
	public static Intent nextStarted(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** Signs the phone number in at the stand-in and keeps the token as CMYLoginActivity does. */
	public static String signIn(String phone) throws Exception {
		String code = post("login/get-verify-code", "Mobile=" + phone).getJSONObject("data").getString("verifyCode");
		String token = post("login/do-login", "Mobile=" + phone + "&VerifyCode=" + code).getJSONObject("data")
				.getString("Token");
		CMYApplication.getInstance().getPreferences().put("user_token", token);
		CMYApplication.getInstance().getPreferences().put("user_phone", phone);
		return token;
	}

	/** Posts a form straight to the stand-in's API, as a second client would. */
	public static JSONObject post(String resource, String form) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL("http://api.example/safe/" + resource)
					.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes(StandardCharsets.UTF_8));
			out.close();
			InputStream in = connection.getInputStream();
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			in.close();
			return new JSONObject(body);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Every shown text of a view tree, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				out.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
