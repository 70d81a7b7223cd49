/*
 * Logs the state of a profile or avatar upload reply and posts it, with its payload, to the
 * fragment's handler, where UploadResultRunnable applies it.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.util.Log;

import com.raltavio.common.utils.http.ResponseListener;

final class UploadResponseListener implements ResponseListener {
	final UserInfoFragment owner;

	UploadResponseListener(UserInfoFragment fragment) {
		this.owner = fragment;
	}

	public final void onResponse(String url, int state, Object response, int what) {
		Log.i(this.owner.tag, "onResponse() -- state:" + state);
		this.owner.handler.post(new UploadResultRunnable(this, state, response));
	}
}
