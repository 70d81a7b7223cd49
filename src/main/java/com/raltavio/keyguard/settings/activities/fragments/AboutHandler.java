package com.raltavio.keyguard.settings.activities.fragments;

import android.os.Handler;
import android.os.Looper;

// Main-looper handler of the About tab; the fragment drops whatever is queued on it in onDestroy.
final class AboutHandler extends Handler {
	AboutHandler(AboutKviewFragment fragment) {
		super(Looper.getMainLooper());
	}
}
