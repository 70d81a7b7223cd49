/*
 * A broadcast receiver that calls the listener's onHomePressed when a close-system-dialogs
 * broadcast carries the home-key reason; other reasons are ignored. Register and unregister in
 * pairs, since unregistering a receiver that is not registered throws.
 */
package com.raltavio.keyguard.settings.activities.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

// The home key shows as ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey".
public class HomeKeyInterceptor extends BroadcastReceiver {
	public interface OnHomeKeyListener {
		void onHomePressed();
	}

	private final Context context;
	private OnHomeKeyListener listener;

	public HomeKeyInterceptor(Context context) {
		this.context = context;
	}

	public void setHomeKeyListener(OnHomeKeyListener listener) {
		this.listener = listener;
	}

	public void registInterceptHomeKey() {
		context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	public void unRegistInterceptHomeKey() {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context c, Intent intent) {
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			// The listener must be set before registering; it is called without a null check.
			listener.onHomePressed();
		}
	}
}
