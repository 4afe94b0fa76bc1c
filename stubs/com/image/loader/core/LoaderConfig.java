/*
 * Stand-in for the com.image.loader image loader's configuration: builds a Universal Image
 * Loader configuration.
 */
package com.image.loader.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class LoaderConfig {

	final ImageLoaderConfiguration configuration;

	private LoaderConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static final class Builder {

		private final ImageLoaderConfiguration.Builder builder;

		public Builder(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		/**
		 * Sets how many images the disk cache keeps
		 */
		public Builder cacheSize(int count) {
			builder.diskCacheFileCount(count);
			return this;
		}

		public LoaderConfig build() {
			return new LoaderConfig(builder.build());
		}
	}
}
