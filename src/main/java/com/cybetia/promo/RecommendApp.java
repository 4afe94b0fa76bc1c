package com.cybetia.promo;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An app recommended through the online config
 */
public final class RecommendApp {

	/**
	 * package id or store address of the app
	 */
	public String packageName;

	/**
	 * address of its icon
	 */
	public String iconUrl;

	/**
	 * Parses a JSON array of {"packageName": ..., "iconUrl": ...} objects
	 * @return a new list, empty when the text is empty or malformed
	 */
	public static List<RecommendApp> parseList(String json) {
		List<RecommendApp> apps = new ArrayList<RecommendApp>();
		// Null or empty text gives an empty list.
		if (TextUtils.isEmpty(json))
			return apps;
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// An element that is not an object throws, which drops the whole list.
				JSONObject object = array.getJSONObject(i);
				RecommendApp app = new RecommendApp();
				// A missing key gives an empty string.
				app.packageName = object.optString("packageName");
				app.iconUrl = object.optString("iconUrl");
				apps.add(app);
			}
		} catch (JSONException e) {
			// A new list, so apps parsed before the error are dropped too: all or nothing.
			return new ArrayList<RecommendApp>();
		}
		return apps;
	}
}
