/*
 * Share screen that sets the activity_share layout before the base onCreate runs. In initLayout it
 * wires the buttons and shows only the channels listed in the comma-separated
 * key_intent_share_channel extra. Without that extra, the SMS and QQ Zone buttons are hidden.
 */
package com.evravex.insurance.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evravex.insurance.R;

import java.util.Arrays;
import java.util.List;

public class CMYShareActivity extends CMYBaseShareActivity {

	@Override
	public final void initLayout() {
		bindShareButtons();
		Intent intent = getIntent();
		if (intent.hasExtra("key_intent_share_channel")) {
			Bundle bundle = intent.getExtras();
			String strVal = bundle
					.getString("key_intent_share_channel");
			final String[] chs = strVal.split(",");
			final List<String> chList = Arrays.asList(chs);
			// Codes must match exactly: "0,2" shows the Moments and Weibo buttons and hides the
			// other four, while "0, 2" misses " 2".
			for (int i = 0; i < shareChannelCodes.length; i++) {
				if (chList.contains(shareChannelCodes[i])) {
					findViewById(
							channelButtonIds[Integer
									.parseInt(shareChannelCodes[i])])
							.setVisibility(View.VISIBLE);
				} else {
					findViewById(
							channelButtonIds[Integer
									.parseInt(shareChannelCodes[i])])
							.setVisibility(View.GONE);
				}
			}
		} else {
			findViewById(R.id.btnMessage).setVisibility(View.GONE);
			findViewById(R.id.btnQqZone).setVisibility(View.GONE);
		}
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share);
		super.onCreate(savedInstanceState);
	}

}
