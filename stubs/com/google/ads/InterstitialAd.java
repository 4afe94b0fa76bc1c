/*
 * Stand-in for the old AdMob SDK's interstitial, which no registry serves: a load makes it
 * ready, and showing it logs and uses it up.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {

	private final String unitId;

	private boolean ready = false;

	public InterstitialAd(Activity activity, String unitId) {
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request) {
		// Ready at once; AdMob loads first.
		ready = true;
	}

	/**
	 * @return true when loaded and not yet shown
	 */
	public boolean isReady() {
		return ready;
	}

	/**
	 * Shows the interstitial
	 */
	public void show() {
		Log.i("InterstitialAd", "shown " + unitId);
		ready = false;
	}
}
