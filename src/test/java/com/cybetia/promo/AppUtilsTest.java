/*
 * Exercises the AppUtils helpers against the Robolectric application, using a package installed
 * through the shadow package manager.
 */
package com.cybetia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void helpers() {
		Context context = RuntimeEnvironment.getApplication();
		ExitPromoTest.install("com.example.installed");
		// isInstalled accepts both a store address and a bare package id for the same app.
		assertTrue(AppUtils.isInstalled(context, "market://details?id=com.example.installed"));
		assertTrue(AppUtils.isInstalled(context, "com.example.installed"));
		assertFalse(AppUtils.isInstalled(context, "com.example.missing"));

		assertEquals("com.example.a", AppUtils.extractId("market://details?id=com.example.a"));
		// Every dot is removed and the other characters are kept as they are.
		assertEquals("frno_comexamplea", AppUtils.stripDots("frno_com.example.a"));
		// Bad text and null both give null instead of throwing.
		assertNull(AppUtils.decodeBitmap("not base64 %%%"));
		assertNull(AppUtils.decodeBitmap(null));

		AppUtils.logMessage("hello");
		// logMessage writes under the log tag "comeback".
		assertEquals("hello", ExitPromoTest.logs("comeback").get(0));
	}
}
