/*
 * Stand-in for the mobileCore ad network (offer wall and stickee), which no registry serves.
 * There is no network to wait for: the stickee is ready at once, and the offer wall shows
 * nothing and confirms at once.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public final class MobileCore {

	public enum AD_UNITS {
		OFFERWALL, STICKEEZ
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		listener.onAdUnitEvent(AD_UNITS.STICKEEZ, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
	}

	public static void showStickee(Activity activity) {
		// Only logs; no stickee is drawn.
		Log.i("MobileCore", "stickee shown");
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.CONFIRMED);
	}
}
