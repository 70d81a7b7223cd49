/*
 * Unpacks an HTTP response for BackgroundFragment. Only state 1 with a MyApiResult whose code is 0
 * reaches the data, which is stored and shown through applyBackground; every other outcome only
 * logs and hides the tips view.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.util.Log;
import android.view.View;

import com.raltavio.common.utils.http.entity.MyApiResult;
import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;

final class HttpResponseTask implements Runnable {
	final int state;
	final Object response;
	final HttpResponseListener parent;

	HttpResponseTask(HttpResponseListener parent, int state, Object response) {
		this.parent = parent;
		this.state = state;
		this.response = response;
	}

	@Override
	public void run() {
		// State 1 marks success; any other state, or a null response, is handled as a network
		// failure.
		if (state == 1 && response != null) // 请求数据成功
		{
			MyApiResult myApiResult = (MyApiResult) response;
			if (myApiResult != null) {
				int ret = myApiResult.getRet();
				if (ret == 0) {
					Log.i(parent.fragment.tag, "------data:"
							+ myApiResult.getData());
					// Stored in the field first, because applyBackground leaves a non-null bean
					// where it is and fillPageItems reads the field.
					parent.fragment.background = (BackgroudBean) myApiResult
							.getData();
					parent.fragment.applyBackground(parent.fragment.background);
				} else {
					Log.e(parent.fragment.tag, "onResponse() -- 请求背景失败,错误码:" + ret);
					parent.fragment.tipsView.setVisibility(View.GONE);
				}
			} else {
				Log.e(parent.fragment.tag, "onResponse() -- 请求背景失败,myApiResult 为null");
				parent.fragment.tipsView.setVisibility(View.GONE);
			}
		} else // 请求失败
		{
			Log.i(parent.fragment.tag, "网络请求失败");
			parent.fragment.tipsView.setVisibility(View.GONE);
		}
	}
}
