/*
 * Wraps an AdMob interstitial created for the given unit id; loadAd starts a fresh request and
 * showAd displays the ad only once it has loaded.
 */
package com.cybetia.promo;

import android.app.Activity;

import com.google.ads.AdRequest;

/**
 * Interstitial ad implementation for admob
 *
 */
public final class InterstitialAd extends BaseInterstitialAd {

  /**
   * The SDK's interstitial, which loads and shows the ad.
   */
  private com.google.ads.InterstitialAd interstitial = null;

  public InterstitialAd(Activity activity, String unitId) {
    interstitial = new com.google.ads.InterstitialAd(activity, unitId);
  }

  @Override
  public final void loadAd() {
	  
    AdRequest req = new AdRequest();
    try {
      // Errors from registering the test device are ignored, so loading continues.
      req.addTestDevice("35479C0F3FF2B2EDB4136F0090750641");
    } catch (Throwable t) {
    }
    if (interstitial != null) {
      interstitial.loadAd(req);
    }
  }

  @Override
  public final void showAd() {
    // Does nothing when no ad has finished loading yet.
    if (interstitial != null && interstitial.isReady()) {
      interstitial.show();
    }
  }
}
