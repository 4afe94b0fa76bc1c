/*
 * Builds and shows the exit promo dialog when run: one tappable icon for each recommended app that
 * ExitPromo.shouldShowApp lets through, an Exit button, and a Cancel button only when confirmExit
 * is true. The same object serves as the icon click listener, the button listener and the dismiss
 * listener, and the two onClick overloads tell icon taps from button presses. Results go back
 * through the owning ExitPromo's fields: exitShown, exitAction and exitCallback.
 */
package com.cybetia.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Exit promo dialog: the recommended apps, an Exit button and, when confirming, a Cancel button
 */
final class ExitDialog implements Runnable, DialogInterface.OnClickListener,
		DialogInterface.OnDismissListener, View.OnClickListener {

	private final ExitPromo owner;

	private final Activity activity;

	private final boolean confirmExit;

	ExitDialog(ExitPromo owner, Activity activity, boolean confirmExit) {
		this.owner = owner;
		this.activity = activity;
		this.confirmExit = confirmExit;
	}

	@Override
	public final void run() {
		List recommendApps = ExitPromo.getRecommendApps(activity);
		// the app list has set the context the image loader needs
		ExitPromo.initImageLoader();
		LinearLayout apps = new LinearLayout(activity);
		for (Object item : recommendApps) {
			RecommendApp app = (RecommendApp) item;
			// A filtered app adds no view, so the container holds only the shown icons; with three
			// listed apps and one installed, it holds two.
			if (!ExitPromo.shouldShowApp(app.packageName))
				continue;
			ImageView icon = new ImageView(activity);
			// The tag keeps the package id or store address, so onClick(View) can open the page
			// without looking the app up again.
			icon.setTag(app.packageName);
			icon.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(app.iconUrl, icon, ExitPromo.getDisplayOptions());
			apps.addView(icon);
		}

		// Because the dialog is not cancelable, back and outside taps leave it open, and only a
		// button press dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Exit")
				.setView(apps).setCancelable(false).setPositiveButton("Exit", this);
		if (ExitPromo.exitBitmap != null)
			builder.setIcon(new BitmapDrawable(activity.getResources(), ExitPromo.exitBitmap));
		if (confirmExit)
			builder.setNegativeButton("Cancel", this);
		builder.setOnDismissListener(this);
		builder.show();
		// showPromo is called right after show, so a callback hears show first, then the exit
		// action, then hide and closed on dismissal.
		if (owner.exitCallback != null)
			owner.exitCallback.showPromo();
	}

	/**
	 * Opens the store page of the tapped app
	 */
	@Override
	public final void onClick(View view) {
		AppUtils.openMarket((String) view.getTag(), activity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			// the game goes on, and the next leave shows the dialog again
			owner.exitShown = false;
		} else if (owner.exitAction != null) {
			owner.exitAction.run();
		} else {
			activity.finish();
		}
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (owner.exitCallback != null) {
			owner.exitCallback.hidePromo();
			owner.exitCallback.onPromoClosed();
		}
	}
}
