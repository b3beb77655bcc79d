/*
 * Robolectric tests of how a device position reaches preferences and the city screen. The
 * baidu.location.city and baidu.location.latitude system properties set the reported city and
 * latitude; both are cleared after each test. The city screen shows the located city, keeps the
 * coordinates in location and the city in current_city, and a tap on it stores select_city. A fix
 * with latitude 0 is not stored, and a later fix with coordinates is.
 */
package com.evravex.insurance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.application.CMYApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The device position: kept in location and current_city, and used by the city screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	@After
	public void tearDown() {
		System.clearProperty("baidu.location.city");
		System.clearProperty("baidu.location.latitude");
	}

	@Test
	public void cityScreenKeepsTheFixAndPicksTheLocatedCity() {
		AppTestSupport.startBackend();
		// The city screen shows 北京市 as reported, while current_city and select_city hold 北京.
		System.setProperty("baidu.location.city", "北京市");
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, new Intent());
		AppTestSupport.waitFor(() -> main.findViewById(R.id.select_city_name) != null);
		main.findViewById(R.id.select_city_name).performClick();
		CMYChangeCityActivity city = AppTestSupport.launch(CMYChangeCityActivity.class, AppTestSupport.nextStarted(main));
		TextView current = (TextView) city.findViewById(R.id.tvCurrentCity);
		AppTestSupport.waitFor(() -> "北京市".equals(current.getText().toString()));
		// The coordinates stay at the default pair, as only the city was changed.
		assertEquals("30.315138,120.265081", preference("location"));
		assertEquals("北京", preference("current_city"));

		// The current city is tapped only after the city list has rows, and the tap stores the
		// choice and closes the screen.
		AppTestSupport.waitFor(() -> city.findViewById(R.id.city_list) != null
				&& ((android.widget.ListView) city.findViewById(R.id.city_list)).getCount() > 0);
		current.performClick();
		assertEquals("北京", preference("select_city"));
		assertTrue(city.isFinishing());
	}

	@Test
	public void fixWithoutCoordinatesIsNotKeptAndTheNextOneIs() {
		AppTestSupport.startBackend();
		// With latitude 0 the first fix is waited for and its stored location removed, so a null
		// location afterwards shows that a fix without coordinates was not stored.
		System.setProperty("baidu.location.latitude", "0");
		AppTestSupport.waitFor(() -> preference("location") != null);
		CMYApplication.getInstance().getPreferences().remove("location");
		CMYChangeCityActivity city = AppTestSupport.launch(CMYChangeCityActivity.class, new Intent());
		TextView current = (TextView) city.findViewById(R.id.tvCurrentCity);
		AppTestSupport.waitFor(() -> "杭州市".equals(current.getText().toString()));
		assertEquals(null, preference("location"));
		// Once a nonzero latitude is set, one second of looper time lets the next fix arrive; it
		// is stored as latitude then longitude joined by a comma.
		System.setProperty("baidu.location.latitude", "30.3");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("30.3,120.265081", preference("location"));
	}

	/**
	 * Returns null when the key is absent, which the tests use to detect that no location was
	 * stored.
	 */
	private static String preference(String key) {
		return CMYApplication.getInstance().getPreferences().getString(key, null);
	}
}
