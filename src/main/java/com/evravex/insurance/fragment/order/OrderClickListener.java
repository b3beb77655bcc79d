/*
 * Opens the order detail screen for a tapped order and logs an analytics event carrying that
 * order's id.
 */
package com.evravex.insurance.fragment.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evravex.common.activity.analytics.ActivityEventLogger;
import com.evravex.insurance.activity.order.CMYOrderDetailActivity;
import com.evravex.insurance.bean.CMYOrderInfo;

final class OrderClickListener implements AdapterView.OnItemClickListener {
    final CMYMineOrderListFragment fragment;

    OrderClickListener(CMYMineOrderListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
    	// The position indexes the fragment's orders list directly, which is the same list the
    	// adapter was built with.
    	CMYOrderInfo order =  fragment.orders.get(position);
    	Intent intent = new Intent(fragment.getActivity(), CMYOrderDetailActivity.class);
		// The detail activity receives the order id under the "intent_data1" key.
		intent.putExtra("intent_data1", order.getSafeOrderID());
		fragment.getActivity().startActivity(intent);
		
		// Appending "" turns the id into the string sent as the event.
		ActivityEventLogger.onEvent(fragment.activity, order.getSafeOrderID()+"");
    }
}
