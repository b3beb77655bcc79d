/*
 * Handles a swipe-menu action on an address row. It first records the row at position as the
 * activity's selectedAddress, then branches on menu. 0 sends address/do-default with flag 149, 1
 * opens the add/edit screen with the address under request code 151, and 2 shows the delete
 * confirmation dialog. Any other menu value only changes the selection.
 */
package com.evravex.insurance.activity.mine;

import android.content.Intent;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.impl.CMYDialogManager.DialogType;
import com.swipelistview.h;

final class AddressMenuItemListener implements h {

    final CMYMineInsuranceMenuAddressActivity activity;

    AddressMenuItemListener(CMYMineInsuranceMenuAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(int position, int menu) {
        // Set before the switch because deleteSelectedAddress reads selectedAddress later, after
        // the dialog from case 2 is shown.
        activity.selectedAddress = activity.addresses.get(position);
        switch (menu) {
            case 0:
                activity.sendAddressAction(
                        149, "address/do-default",
                        activity.selectedAddress.getAddrID());
                break;
            case 1:
                Intent intent = new Intent(activity,
                        CMYAddMailAddressActivity.class);
                intent.putExtra("intent_data",
                        activity.selectedAddress);
                // A RESULT_OK return for 151 makes the activity's onActivityResult reload the
                // list.
                activity.startActivityForResult(intent,
                        151);
                break;
            case 2:
                activity.showDialog(DialogType.CONFIRMDELEADDR, R.string.del_address, null);
                break;
            default:
                break;
        }
        return false;
    }
}
