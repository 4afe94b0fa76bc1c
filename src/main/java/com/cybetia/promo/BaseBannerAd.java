package com.cybetia.promo;

import android.view.View;

/**
 * Base of the banner ads, so a game can hold any of them
 */
public abstract class BaseBannerAd {

	/**
	 * The tag is set on the view that getView returns, as AdsTest checks.
	 */
	public abstract void setTag(String tag);

	public abstract View getView();

	public abstract void loadAd();
}
