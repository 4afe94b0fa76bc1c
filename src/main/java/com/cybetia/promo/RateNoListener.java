/*
 * Records a Umeng event when the rate dialog's negative button is pressed, choosing the event by
 * the owner's rateOwnApp flag.
 */
package com.cybetia.promo;

import android.app.Activity;
import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * Negative button handler for the rate dialog
 */
final class RateNoListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	private final String suffix;

	private PromoController owner;

	RateNoListener(PromoController owner, Activity activity, String suffix) {
		this.owner = owner;
		this.activity = activity;
		this.suffix = suffix;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		if (this.owner.rateOwnApp) {
			MobclickAgent.onEvent(this.activity, "rate_pop_no");
		} else {
			// For another app the event name is frno_ plus the suffix with every dot removed, so
			// suffix com.x.y gives frno_comxy.
			MobclickAgent.onEvent(this.activity, AppUtils.stripDots("frno_" + this.suffix));
		}
	}
}
