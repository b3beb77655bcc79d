/*
 * Shows the quotes layout with four quote-type radio buttons. initLayout finds the group and
 * buttons, calls initListView and checks the first button, and onCreate then attaches
 * InsuranceQuotesRadioListener to the group.
 */
package com.evravex.insurance.activity.quotes;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;

public class CMYInsuranceQuotesActivity extends CMYActivity{

	protected RadioGroup quotesTypeGroup = null;
	protected RadioButton quotesTypeFirstButton = null;
	protected RadioButton quotesTypeSecondButton = null;
	protected RadioButton quotesTypeThirdButton = null;
	protected RadioButton quotesTypeFourthButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_quotes_insurance_quotes);
		super.onCreate(savedInstanceState);
		// quotesTypeGroup is assigned only in initLayout, so that method must have run by the end
		// of super.onCreate.
		quotesTypeGroup.setOnCheckedChangeListener(new InsuranceQuotesRadioListener(this));
	}

	@Override
	protected final void initLayout() {
		//设置actionbar
		setActionBarWithAction(R.string.insurance_title_quotes, null, this);

		quotesTypeGroup = (RadioGroup) findViewById(R.id.cmy_quotes_insurance_quotes_type_group);
		quotesTypeFirstButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_first_button);
		initListView();
		// The first button is checked before onCreate attaches the group listener, so this initial
		// selection is not reported to it.
		quotesTypeFirstButton.setChecked(true);

		quotesTypeSecondButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_second_button);
		quotesTypeThirdButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_third_button);
		quotesTypeFourthButton = (RadioButton) findViewById(R.id.cmy_quotes_insurance_quotes_type_fourth_button);
	}

}
