/*
 * Reads device facts: the installed version code, the lowercase build brand and the secure Android
 * id. Each one falls back to 0 or an empty string instead of failing.
 */
package com.raltavio.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtil {
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getMobileBrand() {
		// Lowercased so brand comparisons ignore case; a null brand becomes empty.
		return Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
	}

	/** The device id that the user profile is keyed by. */
	public static String getDeviceImei(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
