/*
 * Adds an app version check on top of the scheduled-list base: requestVersion sends request code
 * 58, and onDataChanged parses the reply into CMYVersion and shows an update dialog when the
 * server version is above the installed version code. From CMYMainActivity the prompt is limited
 * by a stored last prompt date unless the update is forced or no date is stored; any other
 * activity prompts every time.
 */
package com.evravex.insurance.activity;

import android.text.TextUtils;

import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYVersion;
import com.evravex.insurance.util.AppInfo;
import com.evravex.insurance.util.DateUtil;

public abstract class CMYUpdateActivity extends CMYScheduleJobActivity<String> {
	/**
	 * These fields hold values from the latest version reply; forceUpdate of 1 means a forced
	 * update.
	 */
	protected String downloadUrl;
	public int forceUpdate = 0;
	/**
	 * When non-zero, an up-to-date reply shows a toast saying the app is current.
	 */
	public int hasNewNotice = 0;
	protected int lineVersion = 0;
	/**
	 * Sent to the dialog as the third channel entry; always 0 here.
	 */
	protected String channelCode = "0";

	protected final void requestVersion() {
		// No request body; the reply arrives in onDataChanged under code 58.
		sendRequest("index/version", (BaseRequest) null, 58);
	}

	@Override
	public void onDataChanged(JsonObject jsonObject) {
		// requestCode is the code of the reply being delivered; any other code is left for
		// subclasses.
		switch (requestCode) {
		case 58:
			try {
				JsonObject data = jsonObject.getJsonObject("data");
				CMYVersion versionInfo = new CMYVersion(data);
				lineVersion = versionInfo.lineVersion;
				downloadUrl = versionInfo.updateUrl;
				forceUpdate = versionInfo.force_update;
				String update = versionInfo.updateContent;
				int version = AppInfo.getVersionCode(activityContext);
				// Only a strictly higher server version triggers a prompt; an equal version counts
				// as current.
				boolean needUpdate = lineVersion > version;
				if (needUpdate) {
					String lastTime = CMYApplication.getInstance().getPreferences().get("last_update_date", "");
					String compareTime = DateUtil.getDateAfterThreeDays(lastTime);
					String currentTime = DateUtil.getNowTimestamp();
					boolean can = DateUtil.isBeforeDate(compareTime, currentTime);
					// Prompt if the activity is not the main one, if DateUtil finds the date three
					// days after the last prompt before now, if the update is forced, or if no
					// prompt date is stored.
					if ((!activityContext.getClass().getName().equals(CMYMainActivity.class.getName())) || can || forceUpdate == 1 || TextUtils.isEmpty(lastTime)) {
						// Passed to the dialog in this order: force flag, download URL, channel
						// code, server version, all as strings.
						String[] channel = new String[] { String.valueOf(forceUpdate), downloadUrl, channelCode, String.valueOf(lineVersion) };
						if (forceUpdate == 1) {
							// Forced updates use a fixed message with exit and download button
							// texts.
							showDialog(CMYDialogManager.DialogType.DOUPDATE, new Object[] { R.string.cmy_str_app_update, R.string.cmy_str_exit, R.string.cmy_str_download }, channel);
						} else {
							// Otherwise the server's update text is shown, or a default string
							// when it is empty.
							String defaultUpdate = getString(R.string.cmy_str_app_goupdate);
							if (!TextUtils.isEmpty(update)) {
								defaultUpdate = update;
							}
							showDialog(CMYDialogManager.DialogType.DOUPDATE, defaultUpdate, channel);
						}
						// The prompt date is reset after every prompt, forced ones included, which
						// restarts the three-day wait.
						CMYApplication.getInstance().getPreferences().put("last_update_date", currentTime);
					}
				} else {
					if (hasNewNotice != 0) {
						ToastManager.getInstance().showToast(R.string.cmy_str_app_isnew);
					}
				}
			} catch (Exception e) {
				// Any parse or dialog error is printed and the check ends silently.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
