/*
 * Toggles the keyguard service from the main settings checkbox. When the service is stopped, it
 * marks the start as click-initiated and requests a start; otherwise it requests a stop and
 * unchecks the view immediately.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.common.utils.LogUtil;

final class ServiceToggleClickListener implements View.OnClickListener {
	final SettingMainFragment fragment;
	ServiceToggleClickListener(SettingMainFragment fragment){
		super();
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		LogUtil.i("onClick() -- service start:" + fragment.serviceHelper.isServiceStarted());
		if (!fragment.serviceHelper.isServiceStarted()) {
			fragment.serviceHelper.setClickActivate(true);
			fragment.serviceHelper.setKeyguardServiceState(true);
		} else {
			fragment.serviceHelper.setKeyguardServiceState(false);
			// Only the stop path changes the checkbox here. SettingMainFragment.onComplated is
			// where the box is set from isServiceStarted().
			fragment.settingViewBuilder.setCheckViewChecked(v, false);
		}
	}

}
