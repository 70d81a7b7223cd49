/*
 * Static wrappers over Toast.makeText: one fixes the short duration for a string resource, and the
 * other passes text and duration straight through.
 */
package com.raltavio.keyguard.cover.rectangular.view;

import android.content.Context;
import android.widget.Toast;

public final class CoverToast {
	public static Toast makeText(Context context, int resId) {
		return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
	}

	public static Toast makeText(Context context, String text, int duration) {
		return Toast.makeText(context, text, duration);
	}
}
