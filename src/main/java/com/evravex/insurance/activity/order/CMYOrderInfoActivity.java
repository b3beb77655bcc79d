package com.evravex.insurance.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.fragment.order.CMYMineOrderFragment;

/**
 * 订单列表
 */

public class CMYOrderInfoActivity extends CMYActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_order_info);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		setActionBar(R.string.cmy_mine_order_info_title, this);

		// A new fragment is added only when none is present in the container. commitAllowingStateLoss avoids an
		// exception after state has been saved, but the commit can then be lost on restore.
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentById(R.id.content) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			Fragment fragment = new CMYMineOrderFragment();
			ft.add(R.id.content, fragment);
			ft.commitAllowingStateLoss();
		}
	}
}
