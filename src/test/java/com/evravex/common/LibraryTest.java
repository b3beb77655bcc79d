/*
 * Robolectric tests of the in-house library. They cover reading and building JSON through its
 * wrappers, the settings store reached from CMYApplication, and the field map a paged order
 * request produces.
 */
package com.evravex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.manager.SettingsStore;
import com.evravex.common.request.LXPerPageRequest;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.request.order.CMYOrderListRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The parts of the in-house library that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void jsonWrapperReadsNestedDataAndDefaultsMissingKeys() throws Exception {
		// The reply nests data, an array of cities and a Total that is a string, not an array.
		JsonObject reply = new JsonObject("{\"flag\":1,\"data\":{\"Cities\":[{\"CityID\":383,\"Name\":\"杭州\"}],\"Total\":\"2\"}}");
		JsonObject data = reply.getJsonObject("data");
		ApiJsonArray cities = data.getJsonArray("Cities");
		assertEquals(1, cities.length());
		assertEquals("杭州", cities.getJsonObject(0).getString("Name"));
		// getItem and getJsonObject reach the same array element here.
		assertEquals(383, cities.getItem(0).getInt("CityID"));
		assertEquals(1, reply.getInt("flag"));
		// A missing key reads as an empty string, or as the default when one is given.
		assertEquals("", data.optString("missing"));
		assertEquals("none", data.optString("missing", "none"));
		assertNull(data.getJsonObject("missing"));
		// Total is a string, so asking for it as an array gives null, not an exception.
		assertNull(data.getJsonArray("Total"));
		assertTrue(new JsonObject("{\"data\":null}").isNull("data"));

		// Builds a nested object, then parses its toString output to show the round trip keeps the
		// nested value.
		JsonObject built = new JsonObject().put("list", new ApiJsonArray().put(0, new JsonObject().put("a", 1)));
		assertEquals(1, new JsonObject(built.toString()).getJsonArray("list").getObject(0).getInt("a"));
	}

	@Test
	public void settingsStoreKeepsValuesUnderOneKeyForEveryForm() {
		SettingsStore settings = CMYApplication.getInstance().getSettings();
		// All three getters must return the very same store instance, not equal copies.
		assertTrue(settings == CMYApplication.getInstance().getPreferences());
		assertTrue(settings == CMYApplication.getInstance().getConfig());

		settings.putBoolean("first_enter", false);
		// A value written with putBoolean is read back through the generic get.
		assertEquals(Boolean.FALSE, settings.get("first_enter", true));
		settings.put("lasty", 7);
		assertEquals(7, settings.getInt("lasty", 0));
		// An int written under a key reads back as the string "7" through getString.
		assertEquals("7", settings.getString("lasty", ""));
		List<String> images = new ArrayList<String>(Arrays.asList("a.jpg"));
		settings.put("image_list", images);
		// The store hands back the list object itself, not a copy.
		assertTrue(settings.get("image_list") == images);
		settings.put("image_list", "text");
		// One key can switch from a list to a string.
		assertEquals("text", settings.get("image_list"));
		settings.remove("lasty");
		// After remove, the caller's default comes back.
		assertEquals(3, settings.getInt("lasty", 3));
	}

	@Test
	public void perPageRequestCarriesPageLimitAndTheSubclassFields() {
		// The per-page request supplies Page and Limit, and the order request adds OrderStatus.
		Map<String, Object> map = new CMYOrderListRequest(new LXPerPageRequest("2", "10"), "-1").toMap();
		assertEquals("2", map.get("Page"));
		assertEquals("10", map.get("Limit"));
		assertEquals("-1", map.get("OrderStatus"));
		// A size of 3 shows toMap adds no other fields.
		assertEquals(3, map.size());
	}
}
