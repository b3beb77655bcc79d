/*
 * Lists one status's orders in a swipe list, with load-more enabled. Pages come from "order/list"
 * under request id 153. A long press picks an order and asks for confirmation, and confirming
 * sends "order/del-order" under id 154. onResponse tells the two replies apart by pendingRequest.
 * The package's listener and callback classes read and write orders, selectedOrderId and
 * deleteDialog directly, which is why those fields are package-visible.
 */
package com.evravex.insurance.fragment.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.dialog.CMYDialog;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.adapter.OrderAdapter;
import com.evravex.insurance.adapter.OrderMarker;
import com.evravex.insurance.bean.CMYOrderInfo;
import com.evravex.insurance.fragment.CMYFragment;
import com.evravex.insurance.request.order.CMYOrderDetailOrDeleRequest;
import com.evravex.insurance.request.order.CMYOrderListRequest;
import com.swipelistview.SwipeMenuCreator;
import com.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：CMYMineOrderListFragment
 * <p/>
 * 描述：我的订单
 */

public class CMYMineOrderListFragment extends CMYFragment {

    /**
     * Shared with the adapter and read by position in the click and long-click listeners, so its
     * order must match the rows on screen.
     */
    List<CMYOrderInfo> orders;

    private OrderAdapter orderAdapter;
    
    private SwipeMenuListView swipeListView;
    /**
     * Set by the long-click listener just before the confirm dialog opens, and read by deleteOrder
     * when the user confirms.
     */
    String selectedOrderId;
    /**
     * Created on the first long press and reused by later ones.
     */
    CMYDialog deleteDialog;

	private OrderMarker adapterCallback;
	private SwipeMenuCreator menuCreator;

	private String orderStatus;


	public CMYMineOrderListFragment() {
        super();
        adapterCallback = new OrderAdapterCallback(this);
        menuCreator = new OrderSwipeMenuCreator(this);
    }

	@SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    RelativeLayout listLayout = (RelativeLayout) inflater.inflate(R.layout.list_layout2, null);
        initListView(listLayout);
        listRefreshView.setLoadMoreEnabled(true);

        orders = new ArrayList<CMYOrderInfo>();
        
        // Without arguments orderStatus stays null; with arguments but no "intent_data" key it
        // becomes "".
        Bundle data = getArguments();
		if(data != null){
			orderStatus = data.getString("intent_data", "");
		}

		orderAdapter = new OrderAdapter(getActivity(),orders);

        // The cast needs list_layout2 to give initListView a SwipeMenuListView as listView, or a
        // ClassCastException is thrown here.
        swipeListView = (SwipeMenuListView) listView;
		swipeListView.c();
        swipeListView.setAdapter(orderAdapter);
        // The divider and the cache color hint use the same split color.
        swipeListView.setDivider(new ColorDrawable(getActivity().getResources().getColor(R.color.finance_list_view_split_color)));
        swipeListView.setCacheColorHint(getActivity().getResources().getColor(R.color.finance_list_view_split_color));
        swipeListView.setOnItemLongClickListener(new OrderLongClickListener(this));
        swipeListView.setOnItemClickListener(new OrderClickListener(this));
        
        loadOrders();
	    return listLayout;
	}
	
	public final void deleteOrder()
	{
		// Deletes whichever order the last long press selected.
		CMYOrderDetailOrDeleRequest request = new CMYOrderDetailOrDeleRequest(selectedOrderId );
		sendRequest("order/del-order",request,154);
	}
	
	@Override
    public final void resetPage() {
    	super.resetPage();
    	// Clearing first keeps the reloaded page from being appended to the old orders; the delete
    	// reply relies on this so the removed order disappears.
    	orders.clear();
        loadOrders();
    }
	
	@Override
    public final void loadData() {
        super.loadData();
        loadOrders();
    }

    private void loadOrders() {
    	// The tab's status goes with the base paging request, so each tab's fragment fetches only
    	// its own status.
    	CMYOrderListRequest request = new CMYOrderListRequest(buildRequest("", ""),orderStatus);
		sendRequest("order/list", request, 153);
	}
	
	@Override
    public final void reload() {
        super.reload();
        updateEmptyView(true);
    }
	
	@Override
    public final void onResponse(JsonObject json) {
		// pendingRequest is matched against the ids this fragment passes to sendRequest, 153 for
		// the list and 154 for delete; any other id is ignored.
		switch (pendingRequest.get()) {
		case 153:
			JsonObject data = json.getObject("data");
			// The order list reply uses capitalised keys, "Total" and "List", unlike the friend
			// lists' "total" and "rows".
			setTotalPages(data.getInt("Total"));
			ApiJsonArray rows = data.getArray("List");
			// Null rows and rows that do not parse into a CMYOrderInfo are skipped.
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getObject(i) != null) {
					CMYOrderInfo orderInfo = JsonUtils.fromJson(rows.getObject(i).toString(),
							CMYOrderInfo.class);
					if (orderInfo != null) {
						orders.add(orderInfo);
					}
				}
			}
			// The empty view depends on all orders built up across pages, not only this reply's
			// rows.
			if (orders == null || orders.size() == 0) {
				updateEmptyView(true);
			} else {
				updateEmptyView(false);
			}
			orderAdapter.setItems(orders);
			break;
		case 154:
			// The server's "msg" text is shown as a toast, then the list is rebuilt from the first
			// page without the deleted order.
			String msg = json.optString("msg");
			ToastManager.getInstance().show(msg);
			resetPage();
			break;
		default:
			break;
		}
	}

}
