package com.raltavio.keyguard.settings.activities.fragments;

import android.util.Log;

import com.raltavio.common.utils.http.ResponseListener;

/**
 * Same pattern as BackgroundNetListener, for the ResponseListener path. It frees the request slot
 * and posts the result to uiHandler.
 */
final class HttpResponseListener implements ResponseListener {
	final BackgroundFragment fragment;

	HttpResponseListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResponse(String url, int state, Object response, int what) {
		fragment.requestIdle = true;
		Log.i(fragment.tag, "onResponse() -- state:" + state);
		fragment.uiHandler.post(new HttpResponseTask(this, state,response));
	}
}
