/*
 * Started service whose only job is to track whether it is running. A start without cmd 1 marks it
 * running, cmd 1 stops it, and onDestroy marks it stopped. Each change updates the static
 * isRunning flag and then sends a local broadcast, so screens can re-read the flag.
 */
package com.raltavio.keyguard.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

// Extra "cmd" 1 stops it; each state change is broadcast as ACTION_STATE.
public class KeyGuardService extends Service {
	public static final String ACTION_STATE = "com.raltavio.keyguard.SERVICE_STATE";
	public static boolean isRunning;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("cmd", 0) == 1) {
			stopSelf();
		} else {
			setRunning(true);
		}
		// START_STICKY asks the system to restart the service after it is killed; such a restart
		// may deliver a null intent, which the null check treats as a plain start.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		setRunning(false);
		super.onDestroy();
	}

	private void setRunning(boolean running) {
		isRunning = running;
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_STATE));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
