/*
 * Covers the car list opened from the Mine tab and the bank card form started directly by intent.
 * The list tests either post a car to the backend or add one through the fill-car form, its date
 * screen and the model chooser, then check the list the chain ends on. The card test presses back
 * on a filled form and reads the result it set.
 */
package com.evravex.insurance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.mine.CMYMineAddBankCardActivity;
import com.evravex.insurance.activity.mine.CMYMineCarActivity;
import com.evravex.insurance.activity.quotes.CMYChooseCarActivity;
import com.evravex.insurance.activity.quotes.CMYFillCarInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 6: my cars from the Mine tab; job 7: adding a bank card, a screen started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class MineCarAndCardTest {

	@Test
	public void listsMyCarsAndAddLeadsToTheCarDetails() throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13800006011");
		// a car the quote flow stored
		AppTestSupport.post("car/add-car-info", "Token=" + token + "&CarPlate=浙A12345&Name=张三&CarBrand=大众&CarInfo=1&InsureCity=杭州");
		CMYMainActivity main = MineFlow.openMine(null);
		CMYMineCarActivity cars = MineFlow.tap(main, R.id.car_manager, CMYMineCarActivity.class);
		MineFlow.waitText(cars, "浙A12345 大众");
		ListView list = (ListView) cars.findViewById(R.id.car_list);
		// Exactly one row: only the posted car.
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(MineFlow.shows(cars, "张三"));
		// The top bar's add starts the car details form; tap throws if any other screen starts.
		MineFlow.tap(cars, R.id.rv_top_bar_text, CMYFillCarInfoActivity.class);
	}

	@Test
	public void withoutCarsTheListSaysSo() throws Exception {
		CMYMainActivity main = MineFlow.openMine("13800006012");
		CMYMineCarActivity cars = MineFlow.tap(main, R.id.car_manager, CMYMineCarActivity.class);
		// With no cars the list shows the empty hint instead of rows.
		MineFlow.waitText(cars, "还没有车辆，点右上角添加");
	}

	@Test
	public void aCarAddedFromTheListEndsBackOnTheListWithIt() throws Exception {
		CMYMainActivity main = MineFlow.openMine("13800006013");
		CMYMineCarActivity cars = MineFlow.tap(main, R.id.car_manager, CMYMineCarActivity.class);
		CMYFillCarInfoActivity car = MineFlow.tap(cars, R.id.rv_top_bar_text, CMYFillCarInfoActivity.class);
		((EditText) car.findViewById(R.id.edit_name)).setText("王五");
		((EditText) car.findViewById(R.id.edit_brand)).setText("大众");
		((EditText) car.findViewById(R.id.edit_vin)).setText("LSVAB6013");
		((EditText) car.findViewById(R.id.edit_engine)).setText("E6013");
		// The buy-time row starts a date screen for a result, answered here directly with a date
		// string under intent_key_date.
		car.findViewById(R.id.layout_buytime).performClick();
		Shadows.shadowOf(car).receiveResult(AppTestSupport.nextStarted(car), Activity.RESULT_OK,
				new Intent().putExtra("intent_key_date", "2015-05-01"));
		// The top bar of the filled form leads on to the model chooser.
		CMYChooseCarActivity models = MineFlow.tap(car, R.id.rv_top_bar_text, CMYChooseCarActivity.class);
		ListView list = (ListView) models.findViewById(R.id.car_list);
		// The models load asynchronously, so the first row is clicked only once it exists.
		AppTestSupport.waitFor(() -> list.getChildCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		models.findViewById(R.id.rv_top_bar_text).performClick();
		// Confirming a model starts the next screen only after a reply, so the test waits until an
		// intent is pending.
		AppTestSupport.waitFor(() -> Shadows.shadowOf(models).peekNextStartedActivity() != null);
		// FLAG_ACTIVITY_CLEAR_TOP makes the return land on the car list already in the stack
		// rather than stacking a new one.
		assertTrue((Shadows.shadowOf(models).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// follow launches the list from that intent, and the new car shows by its owner's name.
		MineFlow.waitText(MineFlow.follow(models, CMYMineCarActivity.class), "王五");
	}

	@Test
	public void theBankCardFormHandsBackToItsCaller() throws Exception {
		CMYMineAddBankCardActivity card = AppTestSupport.launch(CMYMineAddBankCardActivity.class, new Intent());
		assertTrue(MineFlow.shows(card, "添加银行卡"));
		((EditText) card.findViewById(R.id.holder_edit)).setText("王五");
		((EditText) card.findViewById(R.id.number_edit)).setText("6222020000000000001");
		// Back, not a save button, finishes the form and sets RESULT_OK with the card under
		// intent_data.
		card.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(card).getResultCode());
		assertTrue(Shadows.shadowOf(card).getResultIntent().hasExtra("intent_data"));
	}
}
