package com.cybetia.promo;

/**
 * Base of the interstitial ads, so a game can hold any of them
 */
public abstract class BaseInterstitialAd {

	public abstract void loadAd();

	/**
	 * In InterstitialAd, this does nothing before loadAd and shows at most once per load.
	 */
	public abstract void showAd();
}
