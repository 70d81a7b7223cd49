package com.raltavio.common.cover;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.KviewApplication;

public final class CoverUtil {
	/** The phone cover model this build is made for. */
	public static int getCoverType() {
		return KviewApplication.getInstance().getResources().getInteger(R.integer.cover_type);
	}
}
