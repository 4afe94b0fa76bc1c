package com.cybetia.promo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

/**
 * This class extracts common util functions
 * 
 */
public final class AppUtils {

	/**
	 * Shorthand for Log.i("comeback", message)
	 */
	public static void logMessage(String text) {
		Log.i("comeback", text);
	}

	/**
	 * Extracts AppId
	 */
	public static String extractId(String id) {
		return id.replaceAll(".*id=", "");
	}

	/**
	 * strip '.' from app id
	 */
	public static String stripDots(String s) {
		// Plain text replace, not a regex, so every literal dot is removed.
		return s.replace(".", "");
	}

	/**
	 * Checks if the specified package is installed
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Market URIs are reduced to the package name before lookup; other strings are used as
			// given.
			if (packageName.startsWith("market")) {
				// extract package name
				packageName = packageName.replaceAll(".*id=", "");
			}
			// A missing package throws, which lands in the catch and reports false.
			return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA) != null;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Opens a market with the specified package name
	 */
	public static void openMarket(String packageName, Context context) {

		String marketUri = packageName;
		// Bare package names are turned into a market details URI; strings already starting with
		// "market" pass through.
		if (!marketUri.startsWith("market"))
			marketUri = "market://details?id=" + packageName;

		Uri uri = Uri.parse(marketUri);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		// Pins the intent to the store app only when it is installed, so other handlers can still
		// open the URI.
		if (isInstalled(context, "com.android.vending")) {
			intent.setPackage("com.android.vending");
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// No activity to handle the intent gives a short error toast instead of a crash.
			Toast.makeText(context, " Error !", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Decodes a Base64 encoded bitmap from String
	 */
	public static synchronized Bitmap decodeBitmap(String encodedPng) {
		try {
			byte[] bm = null;
			if (encodedPng != null) {
				bm = Base64.decode(encodedPng, Base64.DEFAULT);
			}
			if (bm != null)
				return BitmapFactory.decodeByteArray(bm, 0, bm.length);
		} catch (Throwable t) {
			// Bad Base64 or image data yields null rather than an exception.
			return null;
		}
		return null;
	}
}
