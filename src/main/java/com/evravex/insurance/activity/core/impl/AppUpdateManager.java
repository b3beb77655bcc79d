/*
 * Decides how to update the app from a values array in which index 0 is a mode flag, index 1 the
 * download url, index 2 the key_from extra and index 3 the new version code. showUpdate first
 * checks the apk path and version code cached in the application config. A cached apk that is not
 * older than the offer and carries this app's package name and signatures is installed directly.
 * Otherwise launchUpdate either starts UpdateService to download or, when the flag is "1", opens
 * SelectUpdateAppActivity.
 */
package com.evravex.insurance.activity.core.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.core.UpdateNotifier;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.pop.SelectUpdateAppActivity;
import com.evravex.insurance.service.UpdateService;
import com.evravex.insurance.util.ServiceUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 负责APP的更新
 */
public final class AppUpdateManager implements UpdateNotifier {

	    /**
	     * values needs at least four entries and a numeric values[3], and in the "1" branch
	     * context must be a CMYActivity for the cast.
	     */
	    private static void launchUpdate(Context context, String[] values)
	    {
	    	if (!values[0].equals("1"))
			{
				Intent serviceIntent = new Intent(context, UpdateService.class);
				serviceIntent.putExtra("key_intent_url", values[1]);
				serviceIntent.putExtra("key_from", values[2]);
				serviceIntent.putExtra("key_intent_version", Integer.valueOf(values[3]));
				context.startService(serviceIntent);
			}
			else
			{
				// Stops a running download service before handing the update to the activity.
				if (ServiceUtils.isServiceRunning(context, UpdateService.class.getName()))
					context.stopService(new Intent(context, UpdateService.class));
				Intent intent = new Intent();
				intent.putExtra("key_intent_url", values[1]);
				intent.putExtra("key_intent_version",
						Integer.valueOf(values[3]));
				intent.setClass(context, SelectUpdateAppActivity.class);
				((CMYActivity) context).startIntent(intent);
			}
	    }

	    /**
	     * Returns false when the archive cannot be parsed, has no signatures or names another
	     * package; otherwise Arrays.equals needs the same signatures, in the same order, as the
	     * installed app.
	     */
	    private static boolean isSignedAsApp(Context context, File apk)
	    {
	    	try {
	    		PackageManager pm = context.getPackageManager();
	    		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
	    		if (archive == null || archive.signatures == null || archive.signatures.length == 0
	    				|| !context.getPackageName().equals(archive.packageName))
	    			return false;
	    		PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
	    		return Arrays.equals(archive.signatures, installed.signatures);
	    	} catch (PackageManager.NameNotFoundException e) {
	    		return false;
	    	}
	    }

	@Override
	public final void showUpdate(Context context, String[] values)
	{
		String oldApkUrl = CMYApplication.getInstance().getConfig().get("app_apk_url", "");
		int versionCode = CMYApplication.getInstance().getConfig().get("app_versioncode", 0);
		File file = new File(oldApkUrl);
		if (file.exists())
		{
			try {
				// With 12 cached and values[3] "13", every file in the apk's folder is deleted and
				// both config entries dropped before downloading; with "12" the cached file is
				// checked and installed.
				if (Integer.valueOf(values[3]) > versionCode)
				{
					// 新版本更高时清理旧安装包后重新下载
					File[] files = file.getParentFile().listFiles();
					if (files != null)
					{
						for (File sub_file : files)
							sub_file.delete();
					}
					CMYApplication.getInstance().getConfig().remove("app_apk_url");
					CMYApplication.getInstance().getConfig().remove("app_versioncode");
					
					launchUpdate(context, values);
				}
				else if (!isSignedAsApp(context, file))
				{
					launchUpdate(context, values);
				}
				else
				{
					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
					context.startActivity((intent));
					((CMYActivity)context).finish();
				}
			} catch (Exception e){
				// Any exception in the checks or the install start falls back to launchUpdate.
				launchUpdate(context, values);
			}
		}
		else
		{
			launchUpdate(context, values);
		}
	}
}
