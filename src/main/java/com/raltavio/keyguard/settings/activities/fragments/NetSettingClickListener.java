/*
 * Opens the system network settings for the fragment's activity; the fragment uses it as the tip
 * button when there is no connection.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.common.utils.NetWorkUtil;

final class NetSettingClickListener implements View.OnClickListener {

	final BackgroundFragment fragment;

	NetSettingClickListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(View v) {
        // 打开网络设置
    	NetWorkUtil.setNetWork(fragment.getActivity());
    }

}
