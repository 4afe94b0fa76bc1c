/*
 * Listens for mobileCore ad unit events and shows the Stickee in the owner's activity once the
 * STICKEEZ unit is ready and the owner has stickee enabled.
 */
package com.cybetia.promo;

import android.util.Log;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

final class StickeeListener implements AdUnitEventListener {

	private PromoController owner;

	StickeeListener(PromoController owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdUnitEvent(MobileCore.AD_UNITS ad, EVENT_TYPE type) {

		// Logs every event, whatever its unit or type, before filtering.
		Log.i("System.outs", "ad " + ad + "    event " + type);
		if (type== EVENT_TYPE.AD_UNIT_READY) {
			if (MobileCore.AD_UNITS.STICKEEZ == ad) {
				if (owner.stickeeEnabled) {
					// Uses the owner's weak activity reference.
					MobileCore.showStickee(owner.activityRef.get());
				}
			}
		}
	}
}
