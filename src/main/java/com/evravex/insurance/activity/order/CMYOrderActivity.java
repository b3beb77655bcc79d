/*
 * Hosts a CMYMineOrderFragment in R.id.content under an action bar and passes tab changes on to
 * it.
 */
package com.evravex.insurance.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.fragment.order.CMYMineOrderFragment;

/**
 * 订单容器公共页
 * 
 * 
 */
public class CMYOrderActivity extends CMYActivity {

	/** 订单页Fragment */
	private CMYMineOrderFragment orderFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_orderinfo);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initLayout() {
		setActionBarWithAction(R.string.cmy_fragment_mine_manager, null, this);
		// A fragment restored with the activity is kept; a new one is added only when none is there.
		orderFragment = (CMYMineOrderFragment) getSupportFragmentManager().findFragmentById(R.id.content);
		if (orderFragment == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			orderFragment = new CMYMineOrderFragment();
			ft.add(R.id.content, orderFragment);
			// commitAllowingStateLoss lets the add go through even after the activity's state has
			// been saved, at the cost of the add possibly not being part of that saved state.
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * 切换订单页
	 */
	public final void selectTab(int type) {
		// A call made before initLayout has set the fragment is ignored.
		if (orderFragment != null) {
			orderFragment.selectTab(type);
		}
	}

}
