package com.evravex.insurance.activity.quotes;

import android.os.Bundle;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.markupartist.ActionBar.Action.ResType;

/**
 * 车险单填写保险编辑
 */
public class CMYInsuranceChooseActivity extends CMYActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_quotes_insurance_info_choose);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only sets the title and the action. This screen looks up no views.
	 */
	@Override
	protected final void initLayout() {

		//设置actionbar
		com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ResType.RES_TV, R.string.action_bar_help);
		setActionBarWithAction(R.string.title_choose_insurance, action, this);
	}
}
