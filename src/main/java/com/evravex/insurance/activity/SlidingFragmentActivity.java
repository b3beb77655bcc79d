/*
 * Routes content and key handling through a SlidingActivityHelper. Every setContentView overload
 * ends in the two-argument one, which hands the view to the helper, and findViewById falls back to
 * the helper when the activity's own tree lacks the ID. The helper is created lazily in onCreate,
 * onPostCreate and setContentView, because subclasses call setContentView before super.onCreate.
 * When the helper answers true for a key, onKeyDown returns at once.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

public class SlidingFragmentActivity extends
		CMYScheduleJobActivity<String> {

	private SlidingActivityHelper slidingHelper;
	private Bundle savedSlidingState;

	@Override
	protected void initLayout() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.slidingHelper == null) {
			this.slidingHelper = new SlidingActivityHelper(this);
			this.slidingHelper.a();
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (this.slidingHelper == null) {
			this.slidingHelper = new SlidingActivityHelper(this);
			this.slidingHelper.a();
		}
		this.slidingHelper.onPostCreate(savedInstanceState);
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return this.slidingHelper.findViewById(id);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.slidingHelper.onSaveInstanceState(outState);
	}

	/**
	 * Override to set up your specific content.
	 */
	@Override
	public void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	public void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		if (this.slidingHelper == null) {
			this.slidingHelper = new SlidingActivityHelper(this);
			this.slidingHelper.a();
		}
		this.slidingHelper.a(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = this.slidingHelper.b(keyCode);
		if (b)
			return b;
		return super.onKeyDown(keyCode, event);
	}
}
