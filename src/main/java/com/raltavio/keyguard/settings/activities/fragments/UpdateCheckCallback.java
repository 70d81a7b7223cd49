/*
 * Fills AboutKviewFragment's update dialog from an update-check result. A positive ret shows the
 * version comparison, -11 shows a network message, and any other code shows the up-to-date texts.
 * The progress area is hidden in every case.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.OnResultListener;
import cc.kuapp.plugs.model.UpdateInfo;

import com.raltavio.common.utils.LogUtil;

final class UpdateCheckCallback implements OnResultListener<UpdateInfo> {
	private final AboutKviewFragment fragment;

	UpdateCheckCallback(AboutKviewFragment aboutKviewFragment) {
		super();
		fragment = aboutKviewFragment;
	}

	@Override
	public void onResult(int ret, String errmsg, UpdateInfo result) {
		// result must be non-null for every ret, since toString is called before ret is checked.
		LogUtil.i("----ret:"+ret +"---result:" + result.toString());
		if (ret > 0) {
			fragment.updateDialog.showUpdateTitle(true);

			// With current 5 and latest 7, the new-version title gets 7 appended and the update
			// notes and bottom container are shown; equal versions show the not-new texts instead.
			if (result.currentVersion < result.latestVersion) {
				fragment.updateDialog
						.setVerisonTitle(fragment.getString(R.string.setting_checked_new_version)
								+ result.latestVersion);
				fragment.updateDialog.setUpdateContent(result.updateContent);
				fragment.updateDialog.showBottomContainer(true);
				fragment.updateDialog.showKnowBtn(false);
			} else {
				fragment.updateDialog.setVerisonTitle(R.string.setting_update_check_not_new);
				fragment.updateDialog.setUpdateContent(R.string.setting_update_check_is_new);
			}
		} else if (ret == -11) {
			fragment.updateDialog.showKnowBtn(true);
			fragment.updateDialog.showUpdateTitle(false);
			fragment.updateDialog.setUpdateContent(R.string.setting_update_check_network);
		} else {
			fragment.updateDialog.showKnowBtn(true);
			fragment.updateDialog.setVerisonTitle(R.string.setting_update_check_not_new);
			fragment.updateDialog.setUpdateContent(R.string.setting_update_check_is_new);
		}
		fragment.updateDialog.showProgressContainer(false);
	}

}
