/*
 * Wraps an AdMob banner AdView, built in the constructor at the fixed BANNER size; callers add
 * getView() to their layout and then call loadAd, which builds a fresh request each time.
 */
package com.cybetia.promo;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Banner ad implementation for admob
 *
 */
public final class BannerAd extends BaseBannerAd {

  /**
   * Ad view
   */
  private AdView adView = null;


  public BannerAd(Activity activity, int width, String unitId) {

    adView = new AdView(activity, AdSize.BANNER, unitId);

  }

  @Override
  public final void setTag(String tag) {
    if (adView != null)
      adView.setTag(tag);
  }

  @Override
  public final View getView() {
    return adView;
  }

  @Override
  public final void loadAd() {
    AdRequest req = new AdRequest();
    try {
      // A failure while registering the test device is swallowed, so the ad still loads.
      req.addTestDevice("35479C0F3FF2B2EDB4136F0090750641");
    } catch (Throwable t) {
    }

    if (adView != null) {
      adView.loadAd(req);
    }
  }
}
