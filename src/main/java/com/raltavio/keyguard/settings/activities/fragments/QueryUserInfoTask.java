/*
 * Runnable that asks UserApi for a user's info using the fragment's activity and the captured id;
 * the reply goes to the fragment's dataResponseListener.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import com.raltavio.keyguard.cover.api.UserApi;

final class QueryUserInfoTask implements Runnable {
	final UserInfoFragment fragment;
	final String userId;

	QueryUserInfoTask(UserInfoFragment fragment, String userId) {
		this.fragment = fragment;
		this.userId = userId;
	}

	@Override
	public void run() {
		UserApi.queryUserInfo(fragment.getActivity(), userId,
				fragment.dataResponseListener);
	}
}
