/*
 * Builds each endpoint by appending a fixed path to the base, which is read on every call.
 */
package com.raltavio.keyguard.cover.api;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.KviewApplication;

/** Addresses on the API server; its base is the api_base_url setting. */
public final class BackgroundUrls {
	private static String base() {
		return KviewApplication.getInstance().getString(R.string.api_base_url);
	}

	public static String getBackground() {
		return base() + "/background/list";
	}

	public static String queryUserInfo(String imei) {
		// The imei is appended as given, e.g. abc gives base/user/query?imei=abc.
		return base() + "/user/query?imei=" + imei;
	}

	public static String getUserHead(String name) {
		return base() + "/user/head/" + name;
	}

	public static String submitUserInfo() {
		return base() + "/user/submit";
	}

	public static String uploadUserHead() {
		return base() + "/user/upload";
	}
}
