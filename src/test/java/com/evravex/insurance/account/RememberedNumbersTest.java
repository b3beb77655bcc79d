/*
 * Checks the phone numbers the login screen remembers: each sign-in stores its number, the last
 * one fills the phone field on the next login, and the drop-down list lets an earlier number be
 * picked or deleted. The stored numbers are also checked in the database file, where each must
 * differ from its DES decryption. names() lists the accounts through the database helper, and
 * row() builds one entry of the latest popup's list so its parts can be clicked directly.
 */
package com.evravex.insurance.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYLoginActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.db.dao.UserAccountDao;
import com.evravex.insurance.db.module.UserAccount;
import com.evravex.insurance.util.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.evravex.insurance.account.AccountFlow.click;
import static com.evravex.insurance.account.AccountFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: the phone numbers signed in before, picked from and deleted on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RememberedNumbersTest extends AccountFlow {

	/**
	 * Lists the name of every stored account in queryAll order; the database check below compares
	 * these against decrypted column values.
	 */
	private static List<String> names() {
		List<String> names = new ArrayList<String>();
		for (UserAccount account : CMYApplication.getInstance().getDatabaseHelper().queryAll()) {
			names.add(account.getName());
		}
		return names;
	}

	/** One row of the number list that the arrow beside the phone field drops down. */
	private static View row(int position) {
		// The popup most recently shown in the application must be showing, so a tap that did not
		// open the list fails here.
		PopupWindow popup = org.robolectric.Shadows.shadowOf(CMYApplication.getInstance()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView();
		// Building the row through the adapter with no recycled view gives a row whose parts can
		// be clicked without laying out the popup.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void picksAndDeletesARememberedNumber() {
		LoginTest.Route first = new LoginTest.Route();
		LoginTest.signIn(first.login, "13800000021");
		// Logging out makes the next Route open the login screen again.
		CMYApplication.getInstance().getStorage().logout();
		CMYLoginActivity second = new LoginTest.Route().login;
		// The number of the last sign-in fills the phone field.
		assertEquals("13800000021", text(second, R.id.edt_login_phone));
		LoginTest.signIn(second, "13800000022");
		CMYApplication.getInstance().getStorage().logout();

		CMYLoginActivity login = new LoginTest.Route().login;
		assertEquals("13800000022", text(login, R.id.edt_login_phone));
		click(login, R.id.edt_login_account);
		// Picking row 0 fills the phone field with the earlier number, 13800000021.
		row(0).findViewById(R.id.item_swipe_list_container).performClick();
		assertEquals("13800000021", text(login, R.id.edt_login_phone));

		click(login, R.id.edt_login_account);
		// Deleting row 0 removes 13800000021 from the database and leaves the field on
		// 13800000022.
		row(0).findViewById(R.id.item_swipe_list_action_button).performClick();
		assertEquals(List.of("13800000022"), names());
		assertEquals("13800000022", text(login, R.id.edt_login_phone));
	}

	@Test
	public void keepsNumbersDesEncrypted() {
		UserAccountDao accounts = CMYApplication.getInstance().getDatabaseHelper();
		accounts.insert(new UserAccount("13800000023", "1"));
		accounts.insert(new UserAccount("13800000024", "1"));
		// Of the two inserted accounts, query() returns the one inserted last.
		assertEquals("13800000024", accounts.query().getName());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				CMYApplication.getInstance().getDatabasePath("CMY_DB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Reads the number column straight from the database file, bypassing the helper.
		Cursor cursor = db.rawQuery("select cn from c_u_a", null);
		while (cursor.moveToNext()) {
			String stored = cursor.getString(0);
			assertTrue(names().contains(DesCipher.decrypt(stored)));
			// Each stored value must decrypt to a remembered name and must differ from that
			// decryption.
			assertNotEquals(DesCipher.decrypt(stored), stored);
		}
		cursor.close();
		db.close();
		// Encrypting then decrypting a number returns it unchanged.
		assertEquals("13800000023", DesCipher.decrypt(DesCipher.encrypt("13800000023")));
	}
}
