/*
 * Stand-in for the old AdMob SDK's banner view, which no registry serves: a plain view that
 * logs what it would load.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

	private final String unitId;

	public AdView(Activity activity, AdSize size, String unitId) {
		super(activity);
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request) {
		// Only logs; AdMob fetches and shows an ad.
		Log.i("AdView", "loadAd " + unitId + " testDevices " + request.testDevices);
	}
}
