/*
 * Stand-in for the old AdMob SDK's ad sizes, which no registry serves.
 */
package com.google.ads;

public final class AdSize {

	/**
	 * The standard 320x50 banner
	 */
	public static final AdSize BANNER = new AdSize();
}
