package com.raltavio.keyguard.settings.activities.fragments;

import com.raltavio.common.utils.LogUtil;
import com.raltavio.keyguard.cover.api.BackgroundRequestListener;
import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;

/**
 * Receives the loader's result, logs the code, the message and the image count, frees the
 * fragment's request slot and hands the result to BackgroundResultTask on the fragment's
 * uiHandler.
 */
final class BackgroundNetListener implements BackgroundRequestListener {
	final BackgroundFragment fragment;

	BackgroundNetListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplated(int ret, final String msg, BackgroudBean bean) {
		if (bean != null && bean.getF() != null)
			LogUtil.w("BackgroundNetApi ret:" + ret + ",msg:" + msg + ",result:"
					+ bean.getF().size());
		else {
			LogUtil.w("BackgroundNetApi ret:" + ret + ",msg:" + msg + "," + bean);
		}
		// The slot is freed before posting, so a new request may start while this result waits to
		// run.
		fragment.requestIdle = true;
		fragment.uiHandler.post(new BackgroundResultTask(this, ret,bean));
	}
}
