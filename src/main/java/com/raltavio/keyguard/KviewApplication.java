package com.raltavio.keyguard;

import android.app.Application;

/**
 * Gives the static helpers (prefs, caches, image loader) their Context.
 */
public class KviewApplication extends Application {
	private static KviewApplication instance;

	public static KviewApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
