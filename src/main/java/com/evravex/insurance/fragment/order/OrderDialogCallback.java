/*
 * Handles the buttons of the delete-order confirmation dialog for the order list fragment.
 */
package com.evravex.insurance.fragment.order;

import com.evravex.common.dialog.DialogActionListener;

final class OrderDialogCallback implements DialogActionListener {
    final CMYMineOrderListFragment fragment;

    OrderDialogCallback(CMYMineOrderListFragment cmyfragment) {
        fragment = cmyfragment;
    }

    @Override
    public final void onDialogConfirm() {
        // The delete request is sent before the dialog closes; both dialog paths rely on
        // deleteDialog, which the long-click listener has already assigned.
        fragment.deleteOrder();
        fragment.deleteDialog.dismiss();
    }

    @Override
    public final void onDialogDismiss() {
        fragment.deleteDialog.dismiss();
    }
}
