package com.cybetia.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mobilcore.MobileCore;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * Started by the game in onCreate: shows the rate / cross-promo popup and the stickee, and
 * leads the player out through the offer wall and the exit promo dialog.
 */
public final class PromoController {

	/**
	 * remembers which targets the player said yes to
	 */
	private static final String PREFS = "promo_rated";

	/**
	 * Weak, so this object does not keep the activity alive; get() gives null once it is
	 * collected.
	 */
	final WeakReference<Activity> activityRef;

	/**
	 * app to recommend in the popup, a package id or store address
	 */
	final String packageName;

	/**
	 * true when no app is recommended, so the popup asks to rate this app
	 */
	final boolean rateOwnApp;

	final boolean stickeeEnabled;

	public PromoController(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
		// An empty or missing value makes the popup ask to rate this app instead.
		packageName = MobclickAgent.getConfigParams(activity, "promoApp");
		rateOwnApp = TextUtils.isEmpty(packageName);
		// Only the exact text "true" turns the stickee on.
		stickeeEnabled = "true".equals(MobclickAgent.getConfigParams(activity, "showStickee"));
		MobileCore.setAdUnitEventListener(new StickeeListener(this));
		// Posted, so the popup opens only after onCreate has returned and the activity is set up.
		new Handler(Looper.getMainLooper()).post(new DialogRunnable(this));
	}

	/**
	 * Called by the game when the player leaves: the offer wall, then the exit promo dialog
	 */
	public void exit() {
		Activity activity = activityRef.get();
		MobileCore.showOfferWall(activity, new ConfirmCallback(this, activity));
	}

	static boolean isExitConfirmed(PromoController owner, Activity activity) {
		// Only the exact text "true" adds a Cancel button to the exit dialog.
		return "true".equals(MobclickAgent.getConfigParams(activity, "confirmExit"));
	}

	/**
	 * Shows the rate / cross-promo popup, unless the player already said yes to it
	 */
	static void runDeferred(PromoController owner) {
		Activity activity = owner.activityRef.get();
		if (activity == null || activity.isFinishing())
			return;
		String target = owner.rateOwnApp ? "rate" : AppUtils.extractId(owner.packageName);
		// Keyed per target, so a yes to one app does not hide the popup for another; after No the
		// popup comes back at the next start.
		if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(target, false))
			return;
		String message = owner.rateOwnApp ? "Do you like this game? Please rate it."
				: "Try " + target + "?";
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton("Yes", new RateYesListener(owner, target))
				.setNegativeButton("No", new RateNoListener(owner, activity, target)).show();
	}

	static void handleRate(PromoController owner, Activity activity, String target) {
		activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(target, true).apply();
	}
}
