package com.evravex.insurance.account;

import com.evravex.backend.BackendStub;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.activity.setting.CMYEnvironmentActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.core.ICMYEnvironmentManager;
import com.evravex.insurance.core.ICMYEnvironmentManager$AppEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: switching the server environment. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest extends AccountFlow {

	@Test
	public void switchesToTestSignsOutAndSendsThere() throws Exception {
		// Signing in first means the switch below has a session to end.
		AppTestSupport.signIn("13800000051");
		CMYSettingActivity settings = SettingsTest.settings(AccountFlow.mineTab());
		// the environment row is hidden by the screen itself; its click is what the row does
		settings.findViewById(R.id.setting_environment).performClick();
		CMYEnvironmentActivity environments = follow(settings, CMYEnvironmentActivity.class);
		// Before any choice, the product row is the selected one.
		assertTrue(environments.findViewById(R.id.product).isSelected());
		click(environments, R.id.test);

		// The choice is kept as the code "1" under net_url, the same code that parseEnvironment
		// maps to TEST below.
		assertEquals("1", CMYApplication.getInstance().getPreferences().getString("net_url", ""));
		assertFalse(CMYApplication.getInstance().getStorage().isLoggedIn());
		CMYLoginActivity login = follow(environments, CMYLoginActivity.class);
		// This reuses LoginTest's walk through the login screen, now aimed at the newly chosen
		// server.
		LoginTest.signIn(login, "13800000051");
		assertEquals("test.example", BackendStub.hostOf("login/do-login"));
	}

	@Test
	public void readsTheStoredEnvironment() {
		ICMYEnvironmentManager environments = CMYApplication.getInstance().getEnvironmentManager();
		assertEquals(ICMYEnvironmentManager$AppEnvironment.TEST, environments.parseEnvironment("1"));
		assertEquals(ICMYEnvironmentManager$AppEnvironment.MOCK, environments.parseEnvironment("2"));
		assertEquals(ICMYEnvironmentManager$AppEnvironment.PRODUCT, environments.parseEnvironment("3"));
		// A value that is not one of the known codes, such as "test", also yields PRODUCT.
		assertEquals(ICMYEnvironmentManager$AppEnvironment.PRODUCT, environments.parseEnvironment("test"));
		environments.setEnvironment(ICMYEnvironmentManager$AppEnvironment.MOCK);
		// Setting MOCK changes the API base address at once, without a restart.
		assertEquals("http://mock.example/safe/", environments.getApiUrl());
	}
}
