/*
 * Handles the rate dialog's positive button: it opens the market page, logs a Umeng event and
 * calls PromoController.handleRate, either for this app or for the owner's packageName.
 */
package com.cybetia.promo;

import android.app.Activity;
import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * Positive button handler for the rate dialog
 */
final class RateYesListener implements DialogInterface.OnClickListener {
	private final String target;

	private PromoController owner;

	RateYesListener(PromoController owner, String target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		Activity activity = this.owner.activityRef.get();

		if (this.owner.rateOwnApp) {
			AppUtils.openMarket(activity.getPackageName(), activity);
			MobclickAgent.onEvent(activity, "rate_pop_yes");
			// Own-app rating passes the fixed key rate to handleRate; another app passes the
			// target, whose dots are stripped only in the event name, so target com.x gives
			// fryes_comx.
			PromoController.handleRate(this.owner, activity, "rate");
		} else {
			AppUtils.openMarket(this.owner.packageName, activity);
			MobclickAgent.onEvent(activity, AppUtils.stripDots("fryes_" + this.target));
			PromoController.handleRate(this.owner, activity, this.target);
		}
	}
}
