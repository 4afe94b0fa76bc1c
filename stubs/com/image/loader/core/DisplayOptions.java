/*
 * Stand-in for the com.image.loader image loader's display options: builds Universal Image
 * Loader options.
 */
package com.image.loader.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class DisplayOptions {

	final DisplayImageOptions options;

	private DisplayOptions(DisplayImageOptions options) {
		this.options = options;
	}

	public static final class Builder {

		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		public Builder cacheInMemory() {
			builder.cacheInMemory(true);
			return this;
		}

		public Builder cacheOnDisk() {
			builder.cacheOnDisk(true);
			return this;
		}

		public DisplayOptions build() {
			return new DisplayOptions(builder.build());
		}
	}
}
