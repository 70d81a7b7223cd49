/*
 * Applies an upload reply through the fragment's handler, taking one of two paths chosen by the
 * fragment's uploadingHead flag. After an avatar upload it reads the stored name from the reply's
 * JSON and resends the whole profile with it. After a profile upload it takes the returned entity
 * as the new userInfo and refreshes the form. Failures show a toast, and submitting is cleared at
 * the end on every path.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.alibaba.fastjson.JSON;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.utils.http.entity.MyApiResult;
import com.raltavio.keyguard.settings.activities.entity.UserInfoEntity;

final class UploadResultRunnable implements Runnable {
	final UploadResponseListener owner;
	final int state;
	final Object response;

	UploadResultRunnable(UploadResponseListener listener, int state, Object response) {
		this.owner = listener;
		this.state = state;
		this.response = response;
	}

	public final void run() {
		// Only state 1 with a non-null payload is parsed; every other case falls through to the
		// no-network toast.
		if ((this.state == 1) && (this.response != null)) {
			MyApiResult myApiResult = (MyApiResult) this.response;
			if (myApiResult != null) {
				int errorCode = myApiResult.getRet();
				// ret 0 is the only code handled as success; any other value is logged and shows
				// the submit-failure toast.
				if (errorCode == 0) {
					if (this.owner.owner.uploadingHead) {
						Object object = myApiResult.getData();
						if (object != null) {
							// On the avatar path the payload is cast to a JSON string, and its "u"
							// field is stored via setD before the profile is resent.
							this.owner.owner.headName = JSON.parseObject((String) object).getString("u");
							LogUtil.i("head name:" + this.owner.owner.headName);
							this.owner.owner.userInfo.setD(this.owner.owner.headName);
							this.owner.owner.uploadUserInfo(this.owner.owner.userInfo, "");
						}
						// Cleared even when no data came back, so the next reply takes the profile
						// path.
						this.owner.owner.uploadingHead = false;
					} else {
						try {
							// A payload of the wrong type is caught and only printed, so no
							// success toast appears; otherwise loadUserInfo, seeing a non-null
							// userInfo, caches it and refills the form.
							this.owner.owner.userInfo = ((UserInfoEntity) myApiResult.getData());
							this.owner.owner.loadUserInfo();
							com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(this.owner.owner.getActivity(), R.string.setting_mine_submit_success).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					LogUtil.i("onResponse() -- 提交用户信息,错误码:" + errorCode);
					com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(this.owner.owner.getActivity(), R.string.setting_mine_submit_failure).show();
				}
			} else {
				LogUtil.i("onResponse() --  提交用户信息,myApiResult 为null");
				com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(this.owner.owner.getActivity(), R.string.setting_mine_submit_failure).show();
			}
		} else {
			com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(this.owner.owner.getActivity(), R.string.setting_mine_submit_nonet).show();
		}
		this.owner.owner.submitting = false;
	}
}
