/*
 * Shows the invite record list in the shared list layout, with load-more enabled. A request is
 * sent as soon as the view is built, and each reply's rows are parsed and appended to one list
 * that the adapter displays. loadData asks again to add more rows, while resetPage empties the
 * list before asking again. The empty view is driven by how many records have built up across all
 * replies.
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
import com.evravex.insurance.adapter.FriendInviteAdapter;
import com.evravex.insurance.bean.CMYFriendInviteRecord;
import com.evravex.insurance.fragment.CMYFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：CMYMineFriendInviteRecordListFragment
 * <p/>
 * 描述：邀请记录
 */

public class CMYMineFriendInviteRecordListFragment extends CMYFragment {

    /**
     * The adapter is given the same list object as recordList, so records appended in onResponse
     * are what it displays after setItems.
     */
    private FriendInviteAdapter<CMYFriendInviteRecord> recordAdapter;
    private List<CMYFriendInviteRecord> recordList;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout listLayout = (RelativeLayout) inflater.inflate(R.layout.list_layout, null);
        initListView(listLayout);
        listRefreshView.setLoadMoreEnabled(true);

        recordList = new ArrayList<CMYFriendInviteRecord>();
        recordAdapter = new FriendInviteAdapter<CMYFriendInviteRecord>(getActivity());
        recordAdapter.setItems(recordList);

        listView.setAdapter(recordAdapter);

        listView.setOnItemClickListener(new InviteRecordClickListener(this));
        loadRecords();
        return listLayout;
    }

    private void loadRecords() {
        // Request id 0 is passed to sendRequest; onResponse here does not check which request a
        // reply belongs to.
        sendRequest("safe-agent-level/get-my-safe-level-list", buildRequest("", "  "), 0);
    }

    @Override
    public final void loadData() {
        super.loadData();
        loadRecords();
    }

    @Override
    public final void reload() {
        super.reload();
        updateEmptyView(true);
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Clearing before the request keeps the reply from being appended to rows already shown.
        recordList.clear();
        loadRecords();
    }

    @Override
    public final void onResponse(JsonObject json) {
        JsonObject data = json.getObject("data");
        // The count under "total" goes to setTotalPages, which the base class's paging works from.
        setTotalPages(data.getInt("total"));

        ApiJsonArray rows = data.getArray("rows");
        // Null entries and entries that JsonUtils cannot turn into a CMYFriendInviteRecord are
        // skipped, so a bad row does not stop the rest from being added.
        for (int i = 0; i < rows.length(); i++) {
            JsonObject item = rows.getObject(i);
            if (item != null) {
                CMYFriendInviteRecord record = JsonUtils.fromJson(item.toString(), CMYFriendInviteRecord.class);
                if (record != null) {
                    recordList.add(record);
                }
            }
        }

        // The check is on the whole list, not this reply: if earlier replies added 10 records and
        // this one adds none, the list stays visible.
        if (recordList == null || recordList.size() == 0) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }

        recordAdapter.setItems(recordList);
    }

}
