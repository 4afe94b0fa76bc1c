/*
 * Stand-in for the Umeng analytics and online-config service, which no registry serves.
 * Events are written to the log; the online config is read from the app's SharedPreferences
 * file "umeng_online_config", where the values the service would deliver are saved.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
		Log.i("MobclickAgent", eventId);
	}

	/**
	 * @return the config value saved under key, "" when there is none
	 */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
