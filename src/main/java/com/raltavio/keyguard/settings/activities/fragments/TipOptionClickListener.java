/*
 * Handles the tip button. For a WAP connection it first records that mobile data may be used, so
 * later applyBackground checks pass; then it shows the spinner and requests.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.common.utils.NetWorkUtil;
import com.raltavio.common.utils.config.MobileDataConfig;

final class TipOptionClickListener implements View.OnClickListener {
	final NetWorkUtil.NetState netWorkType;
	final BackgroundFragment fragment;

	TipOptionClickListener(BackgroundFragment fragment,
			NetWorkUtil.NetState netWorkType) {
		this.fragment = fragment;
		this.netWorkType = netWorkType;
	}

	@Override
	public void onClick(View v) {
		if (NetWorkUtil.isWap(netWorkType)) {
			MobileDataConfig.isSupportedG(true);
		}
		fragment.setLoadingVisible(true);
		fragment.request();
	}
}
