/*
 * Drives ExampleActivity from start to exit. Starting it creates a PromoController, which queues
 * the rate or cross-promo popup; the tests press its buttons and check events, started intents and
 * dialogs. Config values switch between rating this app and promoting another app, and turn the
 * stickee and the exit confirmation on. exitShown lives on the ExitPromo singleton, so it is
 * cleared before each test.
 */
package com.cybetia.promo;

import static com.cybetia.promo.ExitPromoTest.config;
import static com.cybetia.promo.ExitPromoTest.logs;
import static com.cybetia.promo.ExitPromoTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PromoControllerTest {

	private ExampleActivity activity;

	@Before
	public void setUp() {
		ExitPromo.getInstance().exitShown = false;
	}

	/**
	 * Starts the game and gives the popup it shows, if any
	 */
	private AlertDialog start() {
		// The reset makes start return null when no popup appears, which the remembered-yes check
		// relies on.
		ShadowAlertDialog.reset();
		activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// Idling runs the popup work that the constructor posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void yesRatesThisAppOnceAndIsRemembered() {
		// With promoApp unset, the popup rates this app, so Yes opens this app's own store page.
		press(start(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(logs("MobclickAgent").contains("rate_pop_yes"));
		// The second start shows no popup, because the first Yes was remembered.
		assertNull(start());
	}

	@Test
	public void crossPromoLogsNoAndYesForTheOtherApp() {
		config("promoApp", "market://details?id=com.example.other");
		press(start(), AlertDialog.BUTTON_NEGATIVE);
		// The event name is "frno_" plus the target with its dots removed: com.example.other
		// becomes frno_comexampleother. No is not remembered, so the next start shows the popup
		// again.
		assertTrue(logs("MobclickAgent").contains("frno_comexampleother"));

		press(start(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(logs("MobclickAgent").contains("fryes_comexampleother"));
		assertEquals("market://details?id=com.example.other",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void stickeeShowsOnlyWhenTheConfigTurnsItOn() {
		start();
		// The stickee listener fires during construction, but nothing is shown while showStickee
		// is unset.
		assertTrue(logs("MobileCore").isEmpty());
		config("showStickee", "true");
		start();
		assertEquals("stickee shown", logs("MobileCore").get(0));
	}

	@Test
	public void backOpensTheExitDialogWithCancelExactlyWhenConfirmed() {
		start();
		// The offer wall confirms at once, so back leads straight to the exit dialog, and without
		// confirmExit that dialog has no Cancel button.
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

		// exitShown is cleared so that the second back opens a new dialog.
		ExitPromo.getInstance().exitShown = false;
		config("confirmExit", "true");
		activity.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}
}
