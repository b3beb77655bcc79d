/*
 * Shows the user agreement by reading the bundled asset cmy_agreement.txt into a TextView under an
 * action bar titled with the agreement string.
 */
package com.evravex.insurance.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class CMYAgreementActivity extends CMYActivity {
    private TextView agreementView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because that call runs initLayout, which looks up tvAgreement.
        setContentView(R.layout.activity_agreement);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDataChanged(JsonObject data) {
    }

    @Override
    public final void initLayout() {
        setActionBarWithAction(R.string.agreement, null, this);
        agreementView = (TextView) findViewById(R.id.tvAgreement);
        try {
            InputStream is = getAssets().open("cmy_agreement.txt");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            // byte buffer
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // byte to string
            String text = new String(buffer, BaseActivity.getResourceString(activityContext, R.string.encoding_cn));
            agreementView.setText(text);
        } catch (IOException ex) {
            // A missing or unreadable asset turns into an unchecked exception thrown out of
            // onCreate.
            throw new RuntimeException(ex);
        }
    }
}
