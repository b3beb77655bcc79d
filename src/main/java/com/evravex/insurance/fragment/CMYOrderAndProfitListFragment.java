/*
 * Shows a paged list of score income entries. onCreateView builds the list view, the backing list
 * and the adapter, then loadProfits posts to the score-income endpoint. onResponse appends each
 * parsed entry to profits, passes total_count to setTotalPages and switches the empty view.
 * resetPage clears the list before requesting again, while loadData requests again without
 * clearing, so its results are added after the rows already shown.
 */
package com.evravex.insurance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.ProfitListAdapter;
import com.evravex.insurance.bean.CMYProfit;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益分类
 */
public class CMYOrderAndProfitListFragment extends CMYFragment {

    /**
     * The adapter holds the same list object that onResponse fills, and setItems is called again
     * after each response so the list redraws.
     */
    private ProfitListAdapter<CMYProfit> adapter;
    private List<CMYProfit> profits;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(
                R.layout.fragment_order_list, null);
        initListView(rootView);
        listRefreshView.setLoadMoreEnabled(true);
        profits = new ArrayList<CMYProfit>();
        listView.setOnTouchListener(new OrderListTouchListener(this));
        adapter = new ProfitListAdapter<CMYProfit>(getActivity());
        adapter.setItems(profits);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrderListItemClickListener(this));
        loadProfits();
        return rootView;
    }

    /**
     * 网络请求
     */
    private void loadProfits() {
        String path = "safe-score/score-income";
        // buildRequest gets two empty strings; the first load, resets and later loads all send the
        // same kind of request.
        sendRequest(path, buildRequest("", ""), 0);
    }

    @Override
    public final void reload() {
        super.reload();
        // The empty view is shown right after the base reload, before any new data arrives.
        updateEmptyView(true);
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Clearing first keeps a reset from adding its rows onto the old ones.
        profits.clear();
        loadProfits();
    }

    @Override
    public final void loadData() {
        super.loadData();
        loadProfits();
    }

    @Override
    public final void onResponse(JsonObject jsonObject) {
        JsonObject data = jsonObject.getJsonObject("data");
        // total_count goes to setTotalPages as given, and parsed entries are appended, so rows
        // build up in profits across loads.
        this.setTotalPages(data.getInt("total_count"));
        ApiJsonArray detailsJsonArray = data.getJsonArray("score_detail");
        for (int i = 0; i < detailsJsonArray.length(); i++) {
            // Null items and items that fail to parse are skipped, and the loop goes on to the
            // next one.
            if (detailsJsonArray.getItem(i) != null) {
                CMYProfit profit = JsonUtils.fromJson(detailsJsonArray
                        .getItem(i).toString(),
                        CMYProfit.class);
                if (profit != null) {
                    profits.add(profit);
                }
            }
        }
        // The empty view reflects everything gathered so far, not just this response, so a later
        // empty page does not hide earlier rows.
        if (profits == null || profits.size() == 0) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }
        adapter.setItems(profits);
    }
}
