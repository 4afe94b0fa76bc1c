package com.cybetia.promo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Entrance to the promo system.
 */
public final class ExitPromo {
	
	/**
	 * application context
	 */
	private static Context appContext;
	
	/**
	 * singleton instance
	 */
	private static ExitPromo instance = new ExitPromo();
	
	/**
	 * image display attr
	 */
	private static DisplayImageOptions displayOptions = null;

	/**
	 * Exit bitmap, decoded from {@link ImageData#iconBase64} when first needed
	 */
	static Bitmap exitBitmap = null;
	
	/**
	 * when true, every recommended app is shown, installed or not
	 */
	public static boolean suppressed = false;

	/**
	 * set once the exit dialog has been shown
	 */
	public boolean exitShown = false;

	/**
	 * custom exit action
	 */
	public Runnable exitAction;
	
	/**
	 * custom promo listener
	 */
	public PromoListener exitCallback = null;

	/**
	 * Preloads the icons of the recommended apps
	 * @see #getRecommendApps(Context)
	 */
	public static void preloadRecommendedApps(Context context) {
		List<RecommendApp> recommendApps = getRecommendApps(context);
		for (RecommendApp recommendApp : recommendApps) {
			// Entries with an empty package name get no icon preload.
			if (!TextUtils.isEmpty(recommendApp.packageName)) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				// Preloading is skipped until the image loader has been set up.
				if (imageLoader.isInited()) {
					imageLoader.loadImage(recommendApp.iconUrl, displayOptions, null);
				}
				
			}
		}

	}
	
	/**
	 * Checks whether the recommend app should be shown
	 * @param packageName package name of the recommended app
	 * @return true if the app should show
	 */
	public static boolean shouldShowApp(String packageName) {
		// Suppression shows everything, even entries with no package name.
		if (suppressed)
			return true;
		if (TextUtils.isEmpty(packageName))
			return false;
		// Only strings containing "id=" are checked; an installed app is hidden, and a failed
		// lookup means it is shown.
		if (packageName.indexOf("id=") != -1) {
			String intentAppId = packageName.replaceAll(".*id=", "");
			try {
				// Depends on getRecommendApps having set the application context first; before
				// that this lookup throws and is caught.
				PackageInfo info = appContext.getPackageManager().getPackageInfo(intentAppId,
						PackageManager.GET_META_DATA);
				if (info != null)
					return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	
	/**
	 * Get singleton instance of this class
	 */
	public static ExitPromo getInstance()
	{
		return instance;
	}

	private ExitPromo() {
	}
	

	/**
	 * @return current display options
	 */
	public static DisplayImageOptions getDisplayOptions() {
		return displayOptions;
	}

	/**
	 * Initialize image loader library
	 */
	public static void initImageLoader() {
		// required for image loader engine

		if (displayOptions == null) {
			// check if already init
			ImageLoader imageLoader = ImageLoader.getInstance();
			// Another caller may have set up the loader already; the display options then stay
			// null.
			if (imageLoader.isInited())
				return;

			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
					.diskCacheFileCount(200).build();
			ImageLoader.getInstance().init(config);

			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true).build();
		}
	}


	/**
	 * Get all {@link RecommendApp}s configured on Umeng website 
	 * @return a list of {@link RecommendApp}
	 */
	public static List getRecommendApps(Context context) {
		// Stores the application context, not the activity, for later use in shouldShowApp.
		appContext = context.getApplicationContext();
		String recommendAppString = MobclickAgent.getConfigParams(context, "recommendAppList");
		// The first list is always parsed; the second is appended only when its config value is
		// not empty.
		List recommendAppList = RecommendApp.parseList(recommendAppString);
		// fetch the second list
		recommendAppString = MobclickAgent.getConfigParams(context, "recommendAppList2");
		if (!TextUtils.isEmpty(recommendAppString))
			recommendAppList.addAll(RecommendApp.parseList(recommendAppString));
		return recommendAppList;
	}

	/**
	 * @return true if exit promo ads is disabled
	 */
	public static boolean isDisabled()
	{
		// Always false, so promos are never disabled through this check.
		return false;
	}

	/**
	 * Show exit promo dialog
	 * @param activity The current activity
	 * @param confirmExit flag passed on to the exit dialog
	 */
	public final void showExitDialog(Activity activity, boolean confirmExit) {

		// The dialog is shown at most once for the singleton's lifetime; nothing here resets the
		// flag.
		if (exitShown)
			return;

		// Decoded once and kept in a static field; a failed decode leaves it null, so it is
		// retried on the next call.
		if (exitBitmap == null)
		{
			// load default icon
			exitBitmap = AppUtils.decodeBitmap(ImageData.iconBase64);
		}

		MobclickAgent.onEvent(activity, "showExitDialog");
		// Set before the dialog runs, so a call made again from inside it returns early.
		exitShown = true;
		new ExitDialog(this, activity, confirmExit).run();
	}
	
	/**
	 * Handles rate application
	 */
	public static void rateApp(Context context) {

		// Opens the store page for the caller's own package.
		AppUtils.openMarket(context.getPackageName(), context);
	}
}
