/*
 * Handles taps on rows of the address list. It puts the tapped address under "intent_data". In
 * select mode it returns that address to the caller with RESULT_OK and closes the list; otherwise
 * it opens CMYShowMailAddressActivity to display it.
 */
package com.evravex.insurance.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final CMYMineInsuranceMenuAddressActivity activity;

    AddressItemClickListener(CMYMineInsuranceMenuAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent();
        // position is used as a direct index into the activity's addresses list, the same list
        // instance the adapter was given in initLayout.
        intent.putExtra("intent_data",
                activity.addresses.get(position));
        if (activity.selectMode) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            intent.setClass(activity, CMYShowMailAddressActivity.class);
            activity.startActivity(intent);
        }
    }
}
