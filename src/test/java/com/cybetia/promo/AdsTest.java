/*
 * Checks the two ad wrappers through the log lines their SDK classes write. The banner must hand
 * its tag to its view and load with a fixed test device id. The interstitial must show only after
 * a load, and only once for each load.
 */
package com.cybetia.promo;

import static com.cybetia.promo.ExitPromoTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void bannerCarriesItsTagAndLoadsWithTheTestDevice() {
		BaseBannerAd banner = new BannerAd(activity, 320, "banner-unit");
		banner.setTag("bottom");
		assertEquals("bottom", banner.getView().getTag());
		banner.loadAd();
		// The line follows the format "loadAd <unit id> testDevices <list of ids>".
		assertEquals("loadAd banner-unit testDevices [3524810DEE0D7009A2FFCB7CC8FDFDEE]", logs("AdView").get(0));
	}

	@Test
	public void interstitialShowsOnceAfterALoadOnly() {
		BaseInterstitialAd interstitial = new InterstitialAd(activity, "interstitial-unit");
		// Showing before any load writes nothing, because the ad is not ready yet.
		interstitial.showAd();
		assertTrue(logs("InterstitialAd").isEmpty());
		interstitial.loadAd();
		interstitial.showAd();
		// The second show writes nothing, since the first show used up the single load.
		interstitial.showAd();
		assertEquals(1, logs("InterstitialAd").size());
	}
}
