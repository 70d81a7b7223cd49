package com.raltavio.common.utils;

import android.content.Context;

import java.io.File;

/** The app's disk cache: CacheUtil's files and the image loader's disk cache live in the cache dir. */
public final class CacheManager {
	private final File cacheDir;

	private CacheManager(Context context) {
		cacheDir = context.getCacheDir();
	}

	public static CacheManager getInstance(Context context) {
		return new CacheManager(context);
	}

	public void clearDiskCache() {
		delete(cacheDir, false);
	}

	private static void delete(File file, boolean self) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
