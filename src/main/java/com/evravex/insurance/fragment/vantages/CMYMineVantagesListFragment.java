/*
 * Shows a pull-to-refresh list of score-expense records requested from "safe-score/score-expense".
 * onCreateView inflates the list layout, binds a StatusTextAdapter to the items list and sends the
 * first request. loadData and resetPage send further requests, and onResponse parses each record
 * in the reply's data.score_expense array into a ScoreExpenseBean, appends it to items and
 * refreshes the adapter and the empty view.
 */
package com.evravex.insurance.fragment.vantages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.ScoreExpenseBean;
import com.evravex.insurance.adapter.StatusTextAdapter;
import com.evravex.insurance.fragment.CMYFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 *
 */
public class CMYMineVantagesListFragment extends CMYFragment {

	private StatusTextAdapter<ScoreExpenseBean> adapter;
	/**
	 * Backing list shared with the adapter; onResponse only appends to it, and resetPage is the
	 * one place that empties it.
	 */
	private List<ScoreExpenseBean> items;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		RelativeLayout view = (RelativeLayout) inflater
				.inflate(R.layout.pull_refresh_list, null);
		initListView(view);

		listRefreshView.setRefreshEnabled(true);
		items = new ArrayList<ScoreExpenseBean>();
		adapter = new StatusTextAdapter<ScoreExpenseBean>(getActivity());
		adapter.setItems(items);
		listView.setAdapter(adapter);
		// The listener posts a Status event on each finger-down and still lets the list handle the
		// touch.
		listView.setOnTouchListener(new ListTouchListener(this));
		loadScoreExpense();
		return view;
	}

	private void loadScoreExpense() {
		sendRequest("safe-score/score-expense",
				buildRequest("", ""), 0);
	}

	@Override
	public final void reload() {
		super.reload();
		updateEmptyView(true);
	}

	@Override
	public final void loadData() {
		super.loadData();
		loadScoreExpense();
	}

	@Override
	public final void resetPage() {
		super.resetPage();
		// Cleared before the request so that the reply's records replace the current list instead
		// of extending it.
		items.clear();
		loadScoreExpense();
	}

	@Override
	public final void onResponse(JsonObject response) {
		JsonObject data = response.getObject("data");
		// The reply's total_count is passed as the page total.
		setTotalPages(data.getInt("total_count"));
		ApiJsonArray jsonArray = data.getArray("score_expense");
		for (int i = 0; i < jsonArray.length(); i++) {
			JsonObject obj = jsonArray.getObject(i);
			// Null entries and records that JsonUtils cannot map are skipped, so items can grow by
			// fewer than the array length.
			if (obj != null) {
				ScoreExpenseBean status = JsonUtils.fromJson(obj.toString(),
						ScoreExpenseBean.class);
				if (status != null) {
					items.add(status);
				}
			}
		}
		// Example: a first reply with an empty score_expense array leaves items empty, so the
		// empty view is shown.
		if (items == null || items.size() == 0) {
			updateEmptyView(true);
		} else {
			updateEmptyView(false);
		}
		adapter.setItems(items);
	}

}
