package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

// Opens the update dialog in its waiting state and asks the plug-in client for the update info.
final class CheckUpdateClickListener implements View.OnClickListener {
	private final AboutKviewFragment fragment;

	CheckUpdateClickListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		if (fragment.paused) {
			return;
		}
		fragment.updateDialog.showProgressContainer(true);
		fragment.updateDialog.showUpdateTitle(false);
		fragment.updateDialog.setUpdateContent("");
		fragment.updateDialog.showBottomContainer(false);
		fragment.updateDialog.showKnowBtn(true);
		fragment.updateDialog.show();
		fragment.pluginClient.CheckUpdate(new UpdateCheckCallback(fragment));
	}
}
