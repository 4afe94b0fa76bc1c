package com.cybetia.promo;

import android.app.Activity;
import android.os.Bundle;

/**
 * A game's part: start the promos in onCreate, leave through them on back.
 */
public class ExampleActivity extends Activity {

	private PromoController promoController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The controller posts its popup, so it opens after onCreate returns.
		promoController = new PromoController(this);

		// The app list comes first, since it sets the context the image loader needs.
		ExitPromo.getRecommendApps(this);
		ExitPromo.initImageLoader();
		ExitPromo.preloadRecommendedApps(this);

		BannerAd banner = new BannerAd(this, 320, "banner-unit-id");
		setContentView(banner.getView());
		banner.loadAd();
	}

	@Override
	public void onBackPressed() {
		// The activity is not finished here; the exit dialog finishes it or runs exitAction.
		promoController.exit();
	}
}
