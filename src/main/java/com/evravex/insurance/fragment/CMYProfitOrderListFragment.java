/*
 * Lists monthly order income for one category, taken from the "intent_data" argument and set to
 * "1" when that is absent. The category is read first, then given both to the adapter and, through
 * CMYIndexIncomeRequest, to every index-income request. onResponse appends the parsed entries from
 * List to monthProfits, passes Total to setTotalPages and switches the empty view. resetPage
 * clears the list before requesting again, while loadData appends.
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
import com.evravex.insurance.adapter.MonthOrderProfitAdapter;
import com.evravex.insurance.bean.CMYMonthOrderProfit;
import com.evravex.insurance.request.CMYIndexIncomeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益订单分类列表
 */
public class CMYProfitOrderListFragment extends CMYFragment {

    private MonthOrderProfitAdapter<CMYMonthOrderProfit> adapter;
    private List<CMYMonthOrderProfit> monthProfits;
    private String orderType = "1";// 订单分类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are read before anything else because the adapter and loadIncome below both
        // use orderType; with no argument or a null value, the default "1" stays.
        if (args != null && args.getString("intent_data") != null) {
            orderType = args.getString("intent_data");
        }
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(
                R.layout.fragment_order_list, null);
        initListView(rootView);
        listRefreshView.setLoadMoreEnabled(true);
        monthProfits = new ArrayList<CMYMonthOrderProfit>();
        listView.setOnTouchListener(new ProfitListTouchListener(this));
        // The adapter receives the category along with the list that onResponse fills.
        adapter = new MonthOrderProfitAdapter<CMYMonthOrderProfit>(
                getActivity(), orderType);
        adapter.setItems(monthProfits);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfitListItemClickListener(this));
        loadIncome();
        return rootView;
    }

    /**
     * 网络请求
     */
    private void loadIncome() {
        String path = "index/index-income";
        // The common request fields are wrapped together with orderType, so every load for this
        // tab asks for the same category.
        CMYIndexIncomeRequest incomeRequest = new CMYIndexIncomeRequest(buildRequest("", ""),
                orderType);
        sendRequest(path, incomeRequest, 0);
    }

    @Override
    public final void loadData() {
        super.loadData();
        loadIncome();
    }

    @Override
    public final void reload() {
        super.reload();
        updateEmptyView(true);
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Clearing first keeps a reset from adding its rows onto the old ones.
        monthProfits.clear();
        loadIncome();
    }

    @Override
    public final void onResponse(JsonObject jsonObject) {
        JsonObject data = jsonObject.getJsonObject("data");
        // This reply uses the keys Total and List, unlike the score-income reply; Total goes to
        // setTotalPages as given.
        this.setTotalPages(data.getInt("Total"));
        ApiJsonArray detailsJsonArray = data.getJsonArray("List");
        for (int i = 0; i < detailsJsonArray.length(); i++) {
            // Null items and items that fail to parse are skipped, and the loop goes on to the
            // next one.
            if (detailsJsonArray.getItem(i) != null) {
                CMYMonthOrderProfit monthOrderProfit = JsonUtils.fromJson(
                        detailsJsonArray.getItem(i).toString(),
                        CMYMonthOrderProfit.class);
                if (monthOrderProfit != null) {
                    monthProfits.add(monthOrderProfit);
                }
            }
        }
        // The empty view reflects every row gathered so far, so an empty later page leaves earlier
        // rows shown.
        if (monthProfits == null || monthProfits.size() == 0) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }
        adapter.setItems(monthProfits);
    }
}
