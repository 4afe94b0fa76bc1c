/*
 * Answers the exit confirmation callback by asking PromoController whether exit is confirmed and
 * passing that flag to the singleton ExitPromo's exit dialog.
 */
package com.cybetia.promo;

import android.app.Activity;

import com.ironsource.mobilcore.CallbackResponse;

/**
 * Exit Confirm callback
 */
final class ConfirmCallback implements CallbackResponse {
	private final Activity activity;

	private PromoController owner;

	ConfirmCallback(PromoController owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void onConfirmation(TYPE type) {
		try {
			boolean exitConfirmed = PromoController.isExitConfirmed(owner,
					activity);
			ExitPromo.getInstance().showExitDialog(activity, exitConfirmed);
		} catch (Throwable t) {
			// Any failure in that path ends the app by killing its own process.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
