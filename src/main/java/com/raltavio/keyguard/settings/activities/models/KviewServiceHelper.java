/*
 * Controls KeyGuardService through startService intents and listens for its local ACTION_STATE
 * broadcasts. initKviewService registers and destory unregisters, and each broadcast passes the
 * service's isRunning flag to the listener. setClickActivate marks a start the user asked for, so
 * the next broadcast that finds the service running shows one toast.
 */
package com.raltavio.keyguard.settings.activities.models;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.cover.rectangular.view.CoverToast;
import com.raltavio.keyguard.services.KeyGuardService;
import com.raltavio.keyguard.services.OnComplatedListener;

// Starts/stops KeyGuardService and reports its state changes to the listener.
public class KviewServiceHelper extends BroadcastReceiver {
	private final Activity activity;
	/**
	 * Must be set before the first broadcast arrives; onReceive calls it without a null check.
	 */
	private OnComplatedListener listener;
	/**
	 * Cleared only when a broadcast finds the service running, so a broadcast seen while it is
	 * stopped leaves it set.
	 */
	private boolean clickActivate;

	public KviewServiceHelper(Activity activity) {
		this.activity = activity;
	}

	public void setOnComplatedListener(OnComplatedListener listener) {
		this.listener = listener;
	}

	public boolean isServiceStarted() {
		return KeyGuardService.isRunning;
	}

	public void setClickActivate(boolean clickActivate) {
		this.clickActivate = clickActivate;
	}

	public void setKeyguardServiceState(boolean start) {
		Intent intent = new Intent(activity, KeyGuardService.class);
		if (!start) {
			// Stopping uses the same startService call, marked by the cmd extra 1; a start carries
			// no extra.
			intent.putExtra("cmd", 1);
		}
		activity.startService(intent);
	}

	/** Restarts the service only when it is running; a stopped one stays stopped. */
	public void restartService() {
		if (!isServiceStarted()) {
			return;
		}
		setKeyguardServiceState(false);
		setKeyguardServiceState(true);
	}

	public void initKviewService() {
		LocalBroadcastManager.getInstance(activity).registerReceiver(this, new IntentFilter(KeyGuardService.ACTION_STATE));
	}

	/**
	 * Must pair with initKviewService; LocalBroadcastManager keeps the receiver registered until
	 * then.
	 */
	public void destory() {
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The state is read from the static isRunning flag, not from the broadcast intent.
		if (clickActivate && KeyGuardService.isRunning) {
			clickActivate = false;
			CoverToast.makeText(activity, R.string.setting_main_service_started).show();
		}
		listener.onComplated(KeyGuardService.isRunning);
	}
}
