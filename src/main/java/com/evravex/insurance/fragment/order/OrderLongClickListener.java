/*
 * A long press on an order selects it for deletion and opens the confirmation dialog.
 */
package com.evravex.insurance.fragment.order;

import android.view.View;
import android.widget.AdapterView;

import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;

final class OrderLongClickListener implements AdapterView.OnItemLongClickListener {
    final CMYMineOrderListFragment fragment;

    OrderLongClickListener(CMYMineOrderListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long id)
    {
    	// The id is stored before the dialog appears so that a later confirm deletes this order.
    	fragment.selectedOrderId =  fragment.orders.get(position).getSafeOrderID();
    	
    	if (fragment.deleteDialog != null) {
            fragment.deleteDialog.show();
        } else {
            // The first long press builds the dialog through the app's dialog manager, with a
            // confirm callback and the delete title, and keeps it for reuse.
            fragment.deleteDialog = CMYApplication.getInstance().getDialogManager().createDialog(fragment.getActivity(), new OrderDialogCallback(fragment), R.string.cmy_app_order_delete_dialog_title);
        }
        // Returning true consumes the long press, so the ordinary item click that opens the order
        // detail does not also fire.
        return true;
    }
}
