/*
 * Walks the quote flow under Robolectric from a company's quote through the insurance info screen
 * to either the car details screen or the model list, and on to the order form. Each test signs in
 * with its own phone number against the backend that AppTestSupport starts, and some first
 * register a car by posting to it directly. A screen is reached by taking the intent the previous
 * screen started and launching it with QuoteSteps.follow. Picker results are handed back by hand
 * with receiveResult, and assertions read toasts, the serialized carInfo extra, list counts and
 * what the backend stored.
 */
package com.evravex.insurance.quotes;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.order.CMYOrderResultActivity;
import com.evravex.insurance.activity.quotes.CMYChooseCarActivity;
import com.evravex.insurance.activity.quotes.CMYFillCarInfoActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceInfoActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceOrderActivity;
import com.evravex.insurance.pop.CMYSelectNormalDateActivity;
import com.evravex.insurance.request.CMYCarInfoRequest;
import com.evravex.common.util.DateUtils;

import org.json.JSONObject;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From a chosen quote to a submitted order: insurance info, car, model, people and address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuoteOrderTest {

	@Test
	public void newPlateLeadsToCarDetailsWithStartDatesPlateAndOwner() throws Exception {
		// insuranceInfo signs in, opens the quote list at price "10", takes the first company's
		// detail and taps its action, so this screen already carries a chosen quote.
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004701");
		// The province button opens a dialog holding a grid; clicking position 0 picks the first
		// entry, and the button then shows its short name.
		info.findViewById(R.id.btn_province).performClick();
		GridView provinces = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.cmy_service_grid);
		provinces.performItemClick(null, 0, 0);
		assertEquals("京", QuoteSteps.text(info, R.id.btn_province));

		// This plate was never registered for this member, so the plate check starts the car
		// details screen rather than the model list.
		CMYFillCarInfoActivity car = QuoteSteps.follow(QuoteSteps.plateCheck(info, "A47010"), CMYFillCarInfoActivity.class);
		CMYCarInfoRequest carInfo = (CMYCarInfoRequest) car.getIntent().getSerializableExtra("carInfo");
		// The plate in carInfo is the chosen province prefix joined to the typed plate.
		assertEquals("京A47010", carInfo.CarPlate);
		// pickDate was given 2099/1/1 and 2099/1/2 (it passes month - 1 to the dialog), and the
		// stored strings carry no zero padding.
		assertEquals("2099-1-1", carInfo.SaliStartTime);
		assertEquals("2099-1-2", carInfo.BussinessStartTime);
		assertEquals("383", carInfo.InsureCity);
		// The owner name typed by plateCheck is carried to the car screen and locked there.
		assertEquals("张三", QuoteSteps.text(car, R.id.edit_name));
		assertFalse(car.findViewById(R.id.edit_name).isEnabled());
	}

	@Test
	public void plateCheckRefusesBadInputAndSendsKnownPlatesToTheModels() throws Exception {
		// The car is registered on the backend before the UI flow starts, so the plate check later
		// finds it.
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13900004702");
		AppTestSupport.post("car/add-car-info", "Token=" + token + "&CarPlate=浙B47020&CarInfo=大众 朗逸 1.6L 自动 2015款");
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004702");
		// With nothing filled in, the first check to fail is the compulsory insurance start date.
		QuoteSteps.action(info);
		assertEquals("请选择交强险起保日期", QuoteSteps.toast());
		QuoteSteps.pickDate(info, R.id.txt_salibegin, 2099, 1, 1);
		QuoteSteps.pickDate(info, R.id.txt_buytime, 2099, 1, 1);
		// A five-character plate is refused; the six-character one typed next passes this check.
		QuoteSteps.type(info, R.id.edit_plate, "B4702");
		QuoteSteps.action(info);
		assertEquals("车牌号输入不正确", QuoteSteps.toast());
		QuoteSteps.type(info, R.id.edit_plate, "B47020");
		QuoteSteps.type(info, R.id.edit_owner_name, "12");
		QuoteSteps.action(info);
		assertEquals("名字不能为数字", QuoteSteps.toast());
		// None of the three refused attempts may have started a screen.
		assertNull(AppTestSupport.nextStarted(info));
		// a new car without plate skips the check
		info.findViewById(R.id.btn_next).performClick();
		assertTrue(QuoteSteps.follow(AppTestSupport.nextStarted(info), CMYFillCarInfoActivity.class)
				.findViewById(R.id.edit_name).isEnabled());

		// plateCheck picks both dates again and retypes the plate; a registered plate leads to the
		// model list, which includes the posted CarInfo.
		CMYChooseCarActivity models = QuoteSteps.models(QuoteSteps.plateCheck(info, "B47020"));
		assertTrue(AppTestSupport.texts(models.findViewById(R.id.car_list)).contains("大众 朗逸 1.6L 自动 2015款"));
	}

	@Test
	public void pastStartDateIsNotTaken() throws Exception {
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004703");
		// A 2015 date lies before any run date, so the field is left empty instead of taking it.
		QuoteSteps.pickDate(info, R.id.txt_salibegin, 2015, 6, 1);
		assertEquals("", QuoteSteps.text(info, R.id.txt_salibegin));
	}

	@Test
	public void aSecondOrderForAPlateStillListsItsBrandsModels() throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13900004704");
		// Unlike the earlier registration, this one also posts a CarBrand.
		AppTestSupport.post("car/add-car-info", "Token=" + token + "&CarPlate=浙B47030&CarBrand=福特&CarInfo=福特 福克斯 1.6L 自动 2015款");
		// The first pass picks row 0 and so registers the car a second time through the UI.
		QuoteSteps.orderForm(QuoteSteps.models(QuoteSteps.plateCheck(QuoteSteps.insuranceInfo("13900004704"), "B47030")), 0);
		CMYChooseCarActivity again = QuoteSteps.models(QuoteSteps.plateCheck(QuoteSteps.insuranceInfo("13900004704"), "B47030"));
		// On the second visit the list for the same plate holds two rows.
		assertEquals(2, ((ListView) again.findViewById(R.id.car_list)).getCount());
	}

	@Test
	public void carDetailsTakeAPurchaseDateBeforeGoingToTheModels() throws Exception {
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004801");
		CMYFillCarInfoActivity car = QuoteSteps.follow(QuoteSteps.plateCheck(info, "A48010"), CMYFillCarInfoActivity.class);
		// Brand, VIN and engine number are filled but the purchase date is not, so the action must
		// start nothing.
		QuoteSteps.type(car, R.id.edit_brand, "大众");
		QuoteSteps.type(car, R.id.edit_vin, "LSVAB4801");
		QuoteSteps.type(car, R.id.edit_engine, "E4801");
		QuoteSteps.action(car);
		assertNull(AppTestSupport.nextStarted(car));

		// The purchase date row starts the date picker screen; it is launched from that intent and
		// confirmed with its initial date.
		car.findViewById(R.id.layout_buytime).performClick();
		Intent pick = AppTestSupport.nextStarted(car);
		CMYSelectNormalDateActivity date = QuoteSteps.follow(pick, CMYSelectNormalDateActivity.class);
		date.findViewById(R.id.confirm_button).performClick();
		// The picker's result intent is handed back to the car screen, which fills the field with
		// the confirmed date, here today.
		Shadows.shadowOf(car).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(date).getResultIntent());
		assertEquals(DateUtils.getToday(), QuoteSteps.text(car, R.id.txt_buytime));

		QuoteSteps.action(car);
		// The model list receives carInfo holding the typed brand and the chosen purchase date.
		CMYCarInfoRequest carInfo = (CMYCarInfoRequest) QuoteSteps.models(AppTestSupport.nextStarted(car)).getIntent()
				.getSerializableExtra("carInfo");
		assertEquals("大众", carInfo.CarBrand);
		assertEquals(DateUtils.getToday(), carInfo.BuyTime);
	}

	@Test
	public void backFromThePurchaseDatePickerKeepsTheCarDetails() throws Exception {
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004802");
		CMYFillCarInfoActivity car = QuoteSteps.follow(QuoteSteps.plateCheck(info, "A48020"), CMYFillCarInfoActivity.class);
		car.findViewById(R.id.layout_buytime).performClick();
		Intent pick = AppTestSupport.nextStarted(car);
		CMYSelectNormalDateActivity date = QuoteSteps.follow(pick, CMYSelectNormalDateActivity.class);
		// The back key finishes the picker, and its own result code and intent are passed back;
		// the purchase date field must stay empty.
		date.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(date.isFinishing());
		Shadows.shadowOf(car).receiveResult(pick, Shadows.shadowOf(date).getResultCode(), Shadows.shadowOf(date).getResultIntent());
		assertEquals("", QuoteSteps.text(car, R.id.txt_buytime));
	}

	@Test
	public void dateOnTheWrongSideOfTodayIsRefused() {
		// intent_key_before is false and the date is in the past, so confirming shows a toast
		// naming today and the picker stays open.
		Intent past = new Intent().putExtra("intent_key_before", false).putExtra("intent_key_date", "2015-06-01");
		CMYSelectNormalDateActivity date = AppTestSupport.launch(CMYSelectNormalDateActivity.class, past);
		date.findViewById(R.id.confirm_button).performClick();
		assertEquals("选择日期不能在" + DateUtils.getToday() + "之前", QuoteSteps.toast());
		assertFalse(date.isFinishing());
		// Cancel sets an empty string as the returned date.
		date.findViewById(R.id.cancel_button).performClick();
		assertEquals("", Shadows.shadowOf(date).getResultIntent().getStringExtra("intent_key_date"));

		// A date one day ahead is built; the assumption skips the rest of the test on 31 December,
		// when tomorrow falls in the next year.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		Assume.assumeTrue(tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR));
		// Formats with the ROOT locale as yyyy-MM-dd, e.g. 2024-03-05, the same form as the past
		// date above.
		String later = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(tomorrow.getTime());
		// With no intent_key_before extra a date after today is refused with a different toast.
		date = AppTestSupport.launch(CMYSelectNormalDateActivity.class, new Intent().putExtra("intent_key_date", later));
		date.findViewById(R.id.confirm_button).performClick();
		assertEquals("选择日期不能超过" + DateUtils.getToday(), QuoteSteps.toast());
		assertFalse(date.isFinishing());
	}

	@Test
	public void modelsArePagedAndTheChosenOneRegistersTheCar() throws Exception {
		CMYFillInsuranceInfoActivity info = QuoteSteps.insuranceInfo("13900004901");
		CMYFillCarInfoActivity car = QuoteSteps.follow(QuoteSteps.plateCheck(info, "A49010"), CMYFillCarInfoActivity.class);
		QuoteSteps.type(car, R.id.edit_brand, "大众");
		QuoteSteps.type(car, R.id.edit_vin, "LSVAB4901");
		QuoteSteps.type(car, R.id.edit_engine, "E4901");
		car.findViewById(R.id.layout_buytime).performClick();
		// The date result is handed back directly with 2015-05-01 without launching the picker.
		Shadows.shadowOf(car).receiveResult(AppTestSupport.nextStarted(car), Activity.RESULT_OK,
				new Intent().putExtra("intent_key_date", "2015-05-01"));
		QuoteSteps.action(car);
		CMYChooseCarActivity models = QuoteSteps.models(AppTestSupport.nextStarted(car));
		ListView list = (ListView) models.findViewById(R.id.car_list);
		// The first page shows six models and a "more" button; one tap loads a seventh row, and
		// the button text then says there are no more.
		assertEquals(6, list.getCount());
		assertEquals("更多车型", QuoteSteps.text(models, R.id.more_car));
		models.findViewById(R.id.more_car).performClick();
		AppTestSupport.waitFor(() -> list.getCount() == 7);
		assertEquals("没有更多了", QuoteSteps.text(models, R.id.more_car));

		// btn_confirm starts the order result screen regardless of the model selection.
		models.findViewById(R.id.btn_confirm).performClick();
		assertEquals(CMYOrderResultActivity.class.getName(), AppTestSupport.nextStarted(models).getComponent().getClassName());
		// The action with no model chosen is refused with a toast.
		QuoteSteps.action(models);
		assertEquals("请选择车型", QuoteSteps.toast());

		// Row 6 is the seventh model, which exists only because the second page was loaded.
		CMYFillInsuranceOrderActivity form = QuoteSteps.orderForm(models, 6);
		String safeCarId = form.getIntent().getStringExtra("SafeCarID");
		// Posting with an empty path returns the member's cars; the JSON must hold the SafeCarID
		// passed to the form, the chosen model and the purchase date.
		JSONObject cars = AppTestSupport.post("", "Token=" + AppTestSupport.signIn("13900004901"));
		assertTrue(cars.toString(), cars.toString().contains("\"SafeCarID\":\"" + safeCarId + "\"")
				&& cars.toString().contains("大众 捷达 1.6L 手动 2015款") && cars.toString().contains("2015-05-01"));
	}
}
