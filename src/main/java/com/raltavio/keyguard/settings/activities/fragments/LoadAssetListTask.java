/*
 * Runnable that fills the picker's background list, then sends an empty message to the fragment's
 * handler.
 */
package com.raltavio.keyguard.settings.activities.fragments;

final class LoadAssetListTask implements Runnable {
	final BackgroundPickerFragment fragment;

	LoadAssetListTask(BackgroundPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		BackgroundPickerFragment.loadBackgroundList(fragment);
		// Sent only after loading returns, so the handler reads a filled list.
		fragment.handler.sendEmptyMessage(0);
	}
}
