/*
 * Runnable that submits the fragment's requestParams for the captured user id through UserApi,
 * reading the params when it runs, with the reply going to uploadResponseListener.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import com.raltavio.keyguard.cover.api.UserApi;

final class SubmitUserInfoTask implements Runnable {
	final String userId;
	final UserInfoFragment fragment;

	SubmitUserInfoTask(UserInfoFragment fragment, String userId) {
		this.fragment = fragment;
		this.userId = userId;
	}

	@Override
	public void run() {
		UserApi.submitUserInfo(fragment.getActivity(), userId,
				fragment.requestParams, fragment.uploadResponseListener);
	}
}
