/*
 * On each connectivity broadcast, asks the fragment to request backgrounds if the activity has any
 * network. request drops the call while one is running, and no Wi-Fi or mobile-data check is made
 * here.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raltavio.common.utils.NetWorkUtil;

// 接收网络变化广播的BroadcastReceiver
final class NetworkChangeReceiver extends BroadcastReceiver {
	final BackgroundFragment fragment;

	NetworkChangeReceiver(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isNetworkConnect = NetWorkUtil
				.isHasNetwork(fragment.getActivity());
		if (isNetworkConnect) {
			fragment.request();
		}

	}

}
