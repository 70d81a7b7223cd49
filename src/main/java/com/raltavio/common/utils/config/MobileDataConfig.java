package com.raltavio.common.utils.config;

import com.raltavio.common.utils.prefs.BasePrefs;

// Whether the user allowed loading pictures over mobile data.
public class MobileDataConfig extends BasePrefs {
	public static boolean getSupportedG() {
		return get("mobile_data_supported", false);
	}

	public static void isSupportedG(boolean supported) {
		set("mobile_data_supported", supported);
	}
}
