package com.raltavio.common.utils;

import android.content.Context;

import cc.kuapp.kview.round.oem.nillkin.R;

public final class AppUtils {
	/** True for the maker's own build rather than an OEM one. */
	public static boolean isRaltaVio(Context context) {
		return "raltavio".equals(context.getString(R.string.oem_name));
	}
}
