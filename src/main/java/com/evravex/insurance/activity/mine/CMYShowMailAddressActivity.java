/*
 * Shows one mailing address read-only, using the serializable address passed under "intent_data".
 * initLayout binds five text views. Only when that extra is present does it fill in the receiver,
 * mobile, full address and area, and choose one of two strings for the default flag. Without the
 * extra, the views keep their layout text.
 */
package com.evravex.insurance.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;

public class CMYShowMailAddressActivity extends CMYActivity {
    private CMYInsuranceMailAddress address;
    private TextView receiverText, mobileText, addrText, areaText, defaultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_mailaddr);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        this.setActionBarWithAction(R.string.mine_mailaddr, null, this);

        receiverText = (TextView) findViewById(R.id.address_username_text);
        mobileText = (TextView) findViewById(R.id.address_mobile_text);
        addrText = (TextView) findViewById(R.id.address_full_text);
        areaText = (TextView) findViewById(R.id.address_area_text);
        defaultText = (TextView) findViewById(R.id.address_default_text);

        Intent intent = getIntent();
        if (intent != null
                && intent.getSerializableExtra("intent_data") != null) {
            address = (CMYInsuranceMailAddress) intent.getSerializableExtra("intent_data");
            receiverText.setText(address.getReceiver());
            mobileText.setText(address.getMobile());
            addrText.setText(address.getAddr());
            areaText.setText(address.getArea());

            // Only the exact string "1" marks the default address; getDefault must not return null
            // here.
            if (address.getDefault().equals("1")) {
                defaultText.setText(R.string.mail_addr_default);
            } else {
                defaultText.setText(R.string.mail_addr_set);
            }
        }
    }
}
