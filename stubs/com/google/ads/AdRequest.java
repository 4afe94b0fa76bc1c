/*
 * Stand-in for the old AdMob SDK's ad request, which no registry serves.
 */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

	final List<String> testDevices = new ArrayList<String>();

	/**
	 * Adds a test device id
	 */
	public void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}
}
