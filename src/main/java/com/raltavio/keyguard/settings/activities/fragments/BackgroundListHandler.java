package com.raltavio.keyguard.settings.activities.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Hands the loaded asset list to the picker's grid on the main thread.
final class BackgroundListHandler extends Handler {
	final BackgroundPickerFragment fragment;

	BackgroundListHandler(BackgroundPickerFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.gridAdapter.setData(fragment.backgroundList);
	}
}
