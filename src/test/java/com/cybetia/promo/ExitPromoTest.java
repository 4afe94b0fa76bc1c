/*
 * Tests the ExitPromo singleton and its exit dialog. Config values are saved to the
 * "umeng_online_config" preferences that MobclickAgent.getConfigParams reads, packages are
 * installed through the shadow package manager, and results are read from shadow dialogs, logs,
 * started intents and toasts. The singleton's fields and the static suppressed flag are reset
 * before each test so that nothing carries over.
 */
package com.cybetia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ExitPromoTest {

	/**
	 * One of the two apps is installed in setUp, so the list covers both a shown app and a hidden
	 * one.
	 */
	private static final String APPS = "[{\"packageName\": \"market://details?id=com.example.a\", \"iconUrl\": \"\"},"
			+ "{\"packageName\": \"market://details?id=com.example.installed\", \"iconUrl\": \"\"}]";

	private static final String APPS2 = "[{\"packageName\": \"market://details?id=com.example.b\", \"iconUrl\": \"\"}]";

	/**
	 * getInstance gives the same object to every test, which is why setUp clears its fields.
	 */
	private final ExitPromo promo = ExitPromo.getInstance();

	private Activity activity;

	/**
	 * Saves a value where the stand-in online config reads it
	 */
	static void config(String key, String value) {
		// commit writes at once, so the next getConfigParams call sees the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE)
				.edit().putString(key, value).commit();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Idling runs the dismissal that the click queued, so dismiss listeners have fired before the
	 * caller asserts.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void setUp() {
		promo.exitShown = false;
		promo.exitAction = null;
		promo.exitCallback = null;
		ExitPromo.suppressed = false;
		install("com.example.installed");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private AlertDialog showExitDialog(boolean confirmExit) {
		promo.showExitDialog(activity, confirmExit);
		// Idling lets pending main-thread work finish before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitDialogListsAppsNotInstalledOpensTheirPageAndExits() {
		config("recommendAppList", APPS);
		config("recommendAppList2", APPS2);
		final List<String> heard = new ArrayList<String>();
		promo.exitAction = () -> heard.add("exit");
		promo.exitCallback = new PromoListener() {
			public void showPromo() { heard.add("show"); }
			public void hidePromo() { heard.add("hide"); }
			public void onPromoClosed() { heard.add("closed"); }
		};

		AlertDialog dialog = showExitDialog(false);
		ViewGroup apps = (ViewGroup) shadowOf(dialog).getView();
		// Three apps are listed across both lists and com.example.installed is skipped, which
		// leaves two icons.
		assertEquals(2, apps.getChildCount());
		// With confirmExit false, no Cancel button is added, so the negative button stays GONE.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertTrue(logs("MobclickAgent").contains("showExitDialog"));

		// Child 1 is com.example.b: the order is a, then b, because the installed app gets no
		// icon.
		apps.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.b", intent.getDataString());

		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The activity keeps running because exitAction took the place of finish.
		assertEquals(List.of("show", "exit", "hide", "closed"), heard);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelKeepsTheGameAndExitWithoutActionFinishes() {
		AlertDialog dialog = showExitDialog(true);
		// Cancel leaves the activity running, and a later show builds a fresh dialog.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		AlertDialog again = showExitDialog(true);
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
		press(again, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void malformedConfigGivesNoAppsAndStillOffersExit() {
		// A malformed first list and an empty second list give no apps, but Exit is still offered.
		config("recommendAppList", "[{not json");
		config("recommendAppList2", "");
		assertTrue(ExitPromo.getRecommendApps(activity).isEmpty());

		AlertDialog dialog = showExitDialog(false);
		assertEquals(0, ((ViewGroup) shadowOf(dialog).getView()).getChildCount());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void recommendedAppsMergeBothListsAndSkipAnEmptySecond() {
		config("recommendAppList", APPS);
		config("recommendAppList2", APPS2);
		List apps = ExitPromo.getRecommendApps(activity);
		// The merged list has APPS's two entries and then APPS2's one, so com.example.b sits at
		// index 2. The installed app is counted here, because filtering happens only when the
		// dialog is built.
		assertEquals(3, apps.size());
		assertEquals("market://details?id=com.example.b", ((RecommendApp) apps.get(2)).packageName);

		config("recommendAppList2", "");
		// An empty second list adds nothing, which leaves APPS's two entries.
		assertEquals(2, ExitPromo.getRecommendApps(activity).size());
	}

	@Test
	public void shouldShowAppHidesInstalledAppsUnlessSuppressed() {
		// The list is fetched first, in the same order that ExitDialog.run uses before it checks
		// apps.
		ExitPromo.getRecommendApps(activity);
		assertFalse(ExitPromo.shouldShowApp("market://details?id=com.example.installed"));
		assertTrue(ExitPromo.shouldShowApp("market://details?id=com.example.a"));
		assertFalse(ExitPromo.shouldShowApp(""));

		// While suppressed is set, every app is shown, including installed ones and an empty id.
		ExitPromo.suppressed = true;
		assertTrue(ExitPromo.shouldShowApp("market://details?id=com.example.installed"));
		assertTrue(ExitPromo.shouldShowApp(""));
	}

	@Test
	public void preloadPutsEachIconInTheCache() throws Exception {
		File icon = new File(activity.getCacheDir(), "icon.png");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
		String iconUrl = "file://" + icon.getAbsolutePath();
		config("recommendAppList", "[{\"packageName\": \"market://details?id=com.example.a\", \"iconUrl\": \"" + iconUrl + "\"}]");
		config("recommendAppList2", "");

		ExitPromo.getRecommendApps(activity);
		ExitPromo.initImageLoader();
		ExitPromo.preloadRecommendedApps(activity);
		// Loading is asynchronous, so this polls up to 100 times at 50 ms each, about 5 s, and
		// idles the main looper between checks.
		for (int i = 0; i < 100 && MemoryCacheUtils.findCachedBitmapsForImageUri(iconUrl,
				ImageLoader.getInstance().getMemoryCache()).isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(MemoryCacheUtils.findCachedBitmapsForImageUri(iconUrl,
				ImageLoader.getInstance().getMemoryCache()).isEmpty());
	}

	@Test
	public void rateAppOpensOwnStorePageInThePlayStoreOrToasts() {
		// With the store package installed, rateApp aims its intent at that package.
		install("com.android.vending");
		ExitPromo.rateApp(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		assertEquals("com.android.vending", intent.getPackage());
		assertNull(ShadowToast.getTextOfLatestToast());

		// When no activity resolves, startActivity now throws, so rateApp takes its failure path
		// and shows the " Error !" toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ExitPromo.rateApp(activity);
		assertEquals(" Error !", ShadowToast.getTextOfLatestToast());
	}
}
