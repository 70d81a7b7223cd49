/*
 * Classifies the active connection as none, Wi-Fi or mobile from the ConnectivityManager, and
 * opens the system wireless settings. isHasNetwork, isWap and isWifi only test the NetState that
 * getNetType returns.
 */
package com.raltavio.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class NetWorkUtil {
	public enum NetState {
		NONE, WIFI, MOBILE
	}

	public static boolean isHasNetwork(Context context) {
		return getNetType(context) != NetState.NONE;
	}

	public static NetState getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, or one not yet connected, counts as NONE.
		if (info == null || !info.isConnected()) {
			return NetState.NONE;
		}
		// Every connected type other than Wi-Fi, Ethernet included, is reported as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.WIFI : NetState.MOBILE;
	}

	public static boolean isWap(NetState state) {
		return state == NetState.MOBILE;
	}

	public static boolean isWifi(NetState state) {
		return state == NetState.WIFI;
	}

	/** Opens the system network settings. */
	public static void setNetWork(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
