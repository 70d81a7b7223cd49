/*
 * A Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.raltavio.keyguard.settings.activities;

import android.os.Handler;
import android.os.Looper;

final class HandlerHolder extends Handler {
	HandlerHolder() {
		super(Looper.getMainLooper());
	}
}
