/*
 * Reads the OEM name from the app's string resources through the application instance.
 */
package com.raltavio.common.config;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.KviewApplication;

public final class OemConfig {
	public static String getOemName() {
		return KviewApplication.getInstance().getString(R.string.oem_name);
	}
}
