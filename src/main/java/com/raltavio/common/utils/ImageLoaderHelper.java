/*
 * Wraps the shared Universal Image Loader singleton. getInstance lazily initialises it with
 * default settings, and setImageLoaderSize tears it down and rebuilds it with a memory size cap.
 * clearCache empties only its memory cache, and only once it has been set up.
 */
package com.raltavio.common.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class ImageLoaderHelper {
	public static ImageLoader getInstance(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return loader;
	}

	/** Re-initialises the loader so decoded images are kept at most w x h in memory. */
	public static ImageLoader setImageLoaderSize(Context context, int w, int h) {
		ImageLoader loader = ImageLoader.getInstance();
		// The loader keeps its first configuration, so it is destroyed before init to let the new
		// size cap take effect.
		loader.destroy();
		loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.memoryCacheExtraOptions(w, h).build());
		return loader;
	}

	public static void clearCache() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
