package com.evravex.insurance.quotes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.quotes.CMYInsuranceQuotesListActivity;
import com.evravex.insurance.activity.quotes.CMYChooseCarActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceInfoActivity;
import com.evravex.insurance.activity.quotes.CMYFillInsuranceOrderActivity;
import com.evravex.insurance.activity.quotes.CMYQuotesDetailActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The steps a user takes through the quote flow, shared by the quote tests. */
final class QuoteSteps {
	private QuoteSteps() {
	}

	/** The main screen with the quote tab's cover items loaded. */
	static CMYMainActivity main() {
		AppTestSupport.startBackend();
		CMYMainActivity main = AppTestSupport.launch(CMYMainActivity.class, null);
		AppTestSupport.waitFor(() -> items(main).getChildCount() > 9);
		return main;
	}

	static ListView items(Activity main) {
		return (ListView) main.findViewById(R.id.list_items);
	}

	/** Types the car price and taps compare; answers the screen that compare started. */
	static Intent compare(CMYMainActivity main, String price) {
		((EditText) main.findViewById(R.id.price_intput)).setText(price);
		main.findViewById(R.id.btn_quote).performClick();
		return AppTestSupport.nextStarted(main);
	}

	/** Follows the started intent to its screen. */
	static <T extends Activity> T follow(Intent next, Class<T> type) {
		assertNotNull("nothing started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return AppTestSupport.launch(type, next);
	}

	static ListView companies(Activity list) {
		return ((com.handmark.pullrefresh.PullToRefreshListView) list.findViewById(R.id.ptr_lv)).g();
	}

	/** The company quotes for the default cover at the given price, rows shown. */
	static CMYInsuranceQuotesListActivity list(String price) {
		CMYInsuranceQuotesListActivity list = follow(compare(main(), price), CMYInsuranceQuotesListActivity.class);
		AppTestSupport.waitFor(() -> companies(list).getChildCount() >= 4);
		return list;
	}

	/** One company's quote (row 0..2 of the list) with its service terms loaded. */
	static CMYQuotesDetailActivity detail(CMYInsuranceQuotesListActivity list, int row) {
		companyRow(list, row).performClick();
		CMYQuotesDetailActivity detail = follow(AppTestSupport.nextStarted(list), CMYQuotesDetailActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(detail.getWindow().getDecorView()).contains("服务条款")
				&& AppTestSupport.texts(detail.getWindow().getDecorView()).contains("合计:"));
		return detail;
	}

	/** A company row of the list: the add-on header comes first. */
	static View companyRow(Activity list, int row) {
		return companies(list).getChildAt(row + 1);
	}

	/** Taps the action-bar action (next, compare, submit). */
	static void action(CMYActivity screen) {
		((ViewGroup) screen.actionBar.getActionsContainer()).getChildAt(0).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}

	/** Signed in, the chosen company's quote taken forward to the insurance info screen. */
	static CMYFillInsuranceInfoActivity insuranceInfo(String phone) throws Exception {
		AppTestSupport.startBackend();
		AppTestSupport.signIn(phone);
		CMYQuotesDetailActivity detail = detail(list("10"), 0);
		action(detail);
		return follow(AppTestSupport.nextStarted(detail), CMYFillInsuranceInfoActivity.class);
	}

	/** Picks a date in the date dialog that the given field opens. */
	static void pickDate(Activity screen, int field, int year, int month, int day) {
		screen.findViewById(field).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> !dialog.isShowing());
	}

	/** Fills the start dates, plate and owner and taps next; answers what the plate check started. */
	static Intent plateCheck(CMYFillInsuranceInfoActivity info, String plate) {
		pickDate(info, R.id.txt_salibegin, 2099, 1, 1);
		pickDate(info, R.id.txt_buytime, 2099, 1, 2);
		((EditText) info.findViewById(R.id.edit_plate)).setText(plate);
		((EditText) info.findViewById(R.id.edit_owner_name)).setText("张三");
		action(info);
		AppTestSupport.waitFor(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
		return AppTestSupport.nextStarted(info);
	}

	/** The car models for the car just checked, first page shown. */
	static CMYChooseCarActivity models(Intent next) {
		CMYChooseCarActivity models = follow(next, CMYChooseCarActivity.class);
		AppTestSupport.waitFor(() -> ((ListView) models.findViewById(R.id.car_list)).getChildCount() > 0);
		return models;
	}

	/** Picks a model, registers the car and follows to the order form with its default address. */
	static CMYFillInsuranceOrderActivity orderForm(CMYChooseCarActivity models, int model) {
		ListView list = (ListView) models.findViewById(R.id.car_list);
		list.performItemClick(list.getChildAt(model), model, model);
		action(models);
		AppTestSupport.waitFor(() -> Shadows.shadowOf(models).peekNextStartedActivity() != null);
		CMYFillInsuranceOrderActivity form = follow(AppTestSupport.nextStarted(models), CMYFillInsuranceOrderActivity.class);
		AppTestSupport.waitFor(() -> form.findViewById(R.id.cmy_quotes_insurance_order_fill_address_info).getVisibility() == View.VISIBLE
				|| form.findViewById(R.id.cmy_quotes_insurance_order_fill_add_address).getVisibility() == View.VISIBLE);
		return form;
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The order form for a car the member has registered, with a default mailing address or none. */
	static CMYFillInsuranceOrderActivity orderForm(String phone, String plate, boolean address) throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn(phone);
		AppTestSupport.post("car/add-car-info", "Token=" + token + "&CarPlate=浙" + plate + "&CarInfo=大众 朗逸");
		if (address) {
			AppTestSupport.post("address/add", "Token=" + token + "&Receiver=李四&Mobile=13800000000&Area=浙江杭州西湖区&Addr=文三路1号");
		}
		return orderForm(models(plateCheck(insuranceInfo(phone), plate)), 0);
	}

	/** Fills the car owner's name, mobile and id card number. */
	static void owner(Activity form, String name, String mobile, String idCard) {
		type(form, R.id.cmy_quotes_insurance_order_fill_carowner_name, name);
		type(form, R.id.cmy_quotes_insurance_order_fill_carowner_mobile, mobile);
		type(form, R.id.cmy_quotes_insurance_order_fill_carowner_idcard, idCard);
	}
}
