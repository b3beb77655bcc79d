/*
 * Shows the outcome held in an optional CMYCreateOrderResult taken from the 'data' extra; its
 * ShowActivity value sets showMode. When showMode is 1, the result's activity text is shown in
 * colour ahead of the appointment string. The order button opens the order detail and finishes the
 * quoting screens tracked by ActivityStack, as well as itself. trackPageStart brings back the
 * detail screen and finishes, and trackPageEnd calls callPhone.
 */
package com.evravex.insurance.activity.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.bean.CMYCreateOrderResult;
import com.markupartist.ActionBar.Action.ResType;

public class CMYQuotesServiceActivity extends CMYActivity {

	protected TextView titleText = null;
	protected TextView contentText = null;
	protected TextView noticeText = null;
	protected Button orderButton = null;
	protected Button listButton = null;

	private CMYCreateOrderResult createOrderResult;

	private int showMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate, so showMode is set before initLayout checks it.
		// Without a 'data' extra, showMode stays 0 and createOrderResult stays null.
		setContentView(R.layout.activity_quotes_service);
		Intent intent = this.getIntent();
		if (null != intent && intent.hasExtra("data")) {
			createOrderResult = (CMYCreateOrderResult) intent
					.getSerializableExtra("data");
			showMode = createOrderResult.ShowActivity;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		com.markupartist.SimpleAction rightAction = new com.markupartist.SimpleAction(ResType.RES_IV,
				R.drawable.car_insurance_home);
		setActionBarWithAction(R.string.car_insurance_quotes_service,
				rightAction, this);

		titleText = (TextView) findViewById(R.id.activity_quotes_service_title_text);
		contentText = (TextView) findViewById(R.id.activity_quotes_service_content_text);
		noticeText = (TextView) findViewById(R.id.activity_quotes_service_notice_text);
		orderButton = (Button) findViewById(R.id.activity_quotes_service_order_button);
		listButton = (Button) findViewById(R.id.activity_quotes_service_list_button);

		// Only mode 1 changes the content: Html.fromHtml renders the font tag, so the activity
		// text appears in #F95F19 before the appointment string.
		if (showMode == 1) {
			contentText.setText(Html.fromHtml("<font color=\"#F95F19\">"
					+ createOrderResult.ActivityText + "</font>"
					+ getString(R.string.activity_quotes_service_appointment)));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_quotes_service_order_button:
			Intent authIntent = new Intent(this, CMYOrderDetailActivity.class);

			// SafeOrderID is passed only when a result was received; otherwise the detail page
			// opens without it.
			if (null != createOrderResult) {
				authIntent.putExtra("intent_data1",
						createOrderResult.SafeOrderID);
			}
			this.startActivity(authIntent);
			// Each earlier screen of the flow is finished by class name, so none of them remains
			// beneath the order detail.
			ActivityStack.getInstance().finishActivity(
					CMYInsuranceQuotesListActivity.class.getName());
			ActivityStack.getInstance().finishActivity(
					CMYQuotesDetailActivity.class.getName());
			ActivityStack.getInstance().finishActivity(
					CMYFillInsuranceInfoActivity.class.getName());
			ActivityStack.getInstance().finishActivity(
					CMYFillCarInfoActivity.class.getName());
			ActivityStack.getInstance().finishActivity(
					CMYChooseCarActivity.class.getName());

			this.finish();
			break;
		case R.id.activity_quotes_service_list_button:
			Intent intent = new Intent(activityContext,
					CMYInsuranceQuotesListActivity.class);
			// The list keeps the quote it was opened with, so the existing screen is brought back.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);

			break;
		}
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		callPhone("");
	}

	@Override
	public final void trackPageStart() {
		super.trackPageStart();
		// CLEAR_TOP with SINGLE_TOP brings an existing detail screen forward and closes the
		// screens above it, and this screen finishes as well.
		Intent mainIntent = new Intent(activityContext,
				CMYQuotesDetailActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		this.startActivity(mainIntent);
		this.finish();
	}

}
