package com.raltavio.keyguard.cover.utils;

import android.content.Context;

import java.io.IOException;

public class AssetHelper {
	// File names inside an assets folder; empty when it cannot be read.
	public static String[] getAssertList(Context context, String dir) {
		try {
			return context.getAssets().list(dir);
		} catch (IOException e) {
			return new String[0];
		}
	}
}
