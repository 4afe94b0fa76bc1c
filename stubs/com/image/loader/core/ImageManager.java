/*
 * Stand-in for the com.image.loader image loader: hands each call on to Universal Image Loader.
 */
package com.image.loader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ImageManager {

	private static final ImageManager instance = new ImageManager();

	public static ImageManager getInstance() {
		return instance;
	}

	private ImageManager() {
	}

	public boolean isInitialized() {
		return ImageLoader.getInstance().isInited();
	}

	public void init(LoaderConfig config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	public void loadImage(String uri, DisplayOptions options, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage(uri, unwrap(options), listener);
	}

	public void displayImage(String uri, ImageView view, DisplayOptions options) {
		ImageLoader.getInstance().displayImage(uri, view, unwrap(options));
	}

	private static DisplayImageOptions unwrap(DisplayOptions options) {
		return options == null ? null : options.options;
	}
}
