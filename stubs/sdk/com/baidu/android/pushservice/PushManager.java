/*
 * Stand-in for the Baidu push SDK's manager (com.baidu.android.pushservice), which no registry
 * serves. It records what the app asks for (the started key, the tags, the no-disturb hours) and
 * reaches no push server: startWork binds at once, answering the app's receiver with ids made from
 * the key and the package; no tag or message callback follows.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

	private static final Set<String> tags = new LinkedHashSet<String>();
	private static int[] noDisturbMode;
	private static String apiKey;

	public static void startWork(Context context, int loginType, String key) {
		apiKey = key;
		String id = Integer.toHexString((key + context.getPackageName()).hashCode());
		context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
				.putExtra("method", "method_bind").putExtra("error_code", 0).putExtra("app_id", key)
				.putExtra("user_id", "u" + id).putExtra("channel_id", "c" + id).putExtra("request_id", "r" + id));
	}

	/** From startHour:startMinute to endHour:endMinute no notification is shown. */
	public static void setNoDisturbMode(Context context, int startHour, int startMinute, int endHour,
			int endMinute) {
		noDisturbMode = new int[] { startHour, startMinute, endHour, endMinute };
	}

	public static void setTags(Context context, List<String> added) {
		synchronized (tags) {
			tags.addAll(added);
		}
	}

	public static void delTags(Context context, List<String> removed) {
		synchronized (tags) {
			tags.removeAll(removed);
		}
	}

	/** The tags set so far, for a test to read. */
	public static Set<String> getTags() {
		synchronized (tags) {
			return Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
		}
	}

	/** {startHour, startMinute, endHour, endMinute} as last set, or null. */
	public static int[] getNoDisturbMode() {
		return noDisturbMode;
	}
}
