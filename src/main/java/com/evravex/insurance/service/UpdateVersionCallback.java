/*
 * Handles the response to the version check that UpdateService posts. On HTTP 200 with a
 * non-negative flag, it copies the server's download URL and version code into the service. It
 * calls startDownload only when the server version is newer than the installed one, no matching
 * downloaded APK is recorded, and the update is user-initiated or forceUpdate is not 1; the folder
 * of a stale recorded APK is emptied first. Other status-200 outcomes and any failure end in
 * cancelUpdate, while a non-200 success does nothing further.
 */
package com.evravex.insurance.service;

import android.text.TextUtils;

import com.evravex.common.json.JsonObject;
import com.evravex.common.http.JsonResponseHandler;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.AppInfo;

import java.io.File;

import org.apache.http.Header;

final class UpdateVersionCallback extends JsonResponseHandler {

    final UpdateService owner;

    UpdateVersionCallback(UpdateService service) {
        super();
        owner = service;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JsonObject response) {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200) {
            int flag = response.optInt("flag");
            if (flag >= 0) {
                JsonObject json = response.getJsonObject("data");
                String version = json.getString("versionCode");
                owner.downloadUrl = json.getString("downloadUrl");
                // An empty string becomes 0; a non-numeric one makes Integer.valueOf throw
                // NumberFormatException.
                owner.versionCode = TextUtils.isEmpty(version) ? 0 : Integer.valueOf(version);
                int currentVersionCode = AppInfo.getVersionCode(owner);
                String forceUpdate = json.getString("forceUpdate");
                int updateValue = TextUtils.isEmpty(forceUpdate) ? 0 : Integer.valueOf(forceUpdate);
                int appVersionCode = CMYApplication.getInstance().getPreferences().getInt("app_versioncode", 0);
				String fileUrl = CMYApplication.getInstance().getPreferences().getString("app_apk_url", "");
				File getNewApkFile = new File(fileUrl);
				if (owner.versionCode > currentVersionCode) {
					// A download is needed if the recorded version differs or its file is gone,
					// e.g. recorded 12, server 12 and file present skips to cancelUpdate.
					if (owner.versionCode != appVersionCode || !getNewApkFile.exists()) {

						if (getNewApkFile.exists()) {
							File parent = getNewApkFile.getParentFile();
							File[] files = parent.listFiles();
							if (files != null) {
								for (File file : files) {
									// Deletes every file in the recorded APK's parent folder, not
									// only the old APK.
									file.delete();
								}
							}
							CMYApplication.getInstance().getPreferences().remove("app_apk_url");
							CMYApplication.getInstance().getPreferences().remove("app_versioncode");
						}
						if (owner.userInitiated || updateValue != 1) {
							owner.startDownload();
							return;
						}
					}
				}
            }
			owner.cancelUpdate();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject body) {
        super.onFailure(statusCode, headers, throwable, body);
        owner.cancelUpdate();
    }
}
