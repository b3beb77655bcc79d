/*
 * Shows this month's friend ranking in the shared list layout, with load-more enabled and a
 * request sent as soon as the view is built. Replies carry the ranking under data.rows.scoreRank,
 * and each parsed entry is appended to one list bound to the adapter. loadData and resetPage both
 * ask again, and resetPage also empties the list. The empty view depends on the total built up
 * across replies.
 */
package com.evravex.insurance.fragment.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.FriendRankAdapter;
import com.evravex.insurance.bean.CMYFriendMonthRange;
import com.evravex.insurance.fragment.CMYFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：CMYMineFriendMonthRangeListFragment
 * <p/>
 * 描述：本月排名
 */

public class CMYMineFriendMonthRangeListFragment extends CMYFragment {

    /**
     * The adapter is bound to the same list object as rangeList, so entries appended in onResponse
     * appear after setItems.
     */
    private FriendRankAdapter<CMYFriendMonthRange> rangeAdapter;
    private List<CMYFriendMonthRange> rangeList;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout listLayout = (RelativeLayout) inflater.inflate(R.layout.list_layout, null);
        initListView(listLayout);
        listRefreshView.setLoadMoreEnabled(true);

        rangeList = new ArrayList<CMYFriendMonthRange>();
        rangeAdapter = new FriendRankAdapter<CMYFriendMonthRange>(getActivity());
        rangeAdapter.setItems(rangeList);

        listView.setAdapter(rangeAdapter);

        listView.setOnItemClickListener(new MonthRangeClickListener(this));
        loadRanges();
        return listLayout;
    }

    private void loadRanges() {
        // Request id 141 is passed to sendRequest; onResponse here handles every reply the same
        // way.
        sendRequest("safe-agent-level/get-my-safe-month-rank-list", buildRequest("", ""), 141);
    }

    @Override
    public final void loadData() {
        super.loadData();
        loadRanges();
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        loadRanges();
        // The list is emptied after the request is sent, so a reply handled later is appended to
        // an empty list. The invite record list clears first instead.
        rangeList.clear();
    }

    @Override
    public final void reload() {
        super.reload();
        updateEmptyView(true);
    }

    @Override
    public final void onResponse(JsonObject json) {
        JsonObject data;
        data = json.getObject("data");
        setTotalPages(data.getInt("total"));
        // Unlike the invite record reply, "rows" here is an object, and the array sits inside it,
        // as in {"data":{"total":n,"rows":{"scoreRank":[...]}}}.
        JsonObject row = data.getObject("rows");
        // 对应rank里面的对象
        ApiJsonArray rows = row.getArray("scoreRank");
        // Null entries and entries that do not parse into a CMYFriendMonthRange are skipped.
        for (int i = 0; i < rows.length(); i++) {
            JsonObject item = rows.getObject(i);
            if (item != null) {
                CMYFriendMonthRange ranges = JsonUtils.fromJson(item.toString(), CMYFriendMonthRange.class);
                if (ranges != null) {
                    rangeList.add(ranges);
                }
            }
        }
    
        // The empty view appears only when no entries have built up across replies; a later reply
        // with no rows keeps earlier ones showing.
        if (rangeList == null || rangeList.size() == 0) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }
    
        rangeAdapter.setItems(rangeList);
    }

}
