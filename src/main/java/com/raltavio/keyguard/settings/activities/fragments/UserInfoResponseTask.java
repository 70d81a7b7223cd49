/*
 * Applies a user-info response: result type 1 with a MyApiResult of code 0 stores the data as
 * userInfo on the listener's owner and calls loadUserInfo. Every other outcome is only logged, and
 * the stored info is left unchanged.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.util.Log;

import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.utils.http.entity.MyApiResult;
import com.raltavio.keyguard.settings.activities.entity.UserInfoEntity;

final class UserInfoResponseTask implements Runnable {
	
	final int resultType;
	final Object response;
	final DataResponseListener owner;
	
	UserInfoResponseTask(DataResponseListener owner, int resultType, Object response) {
		this.owner = owner;
		this.resultType = resultType;
		this.response = response;
	}
	
	@Override
	public void run() {
		// Type 1 means success; any other type, or a null response, is treated as a network
		// failure.
		if (resultType == 1 && response != null) { // 请求数据成功
			MyApiResult myApiResult = (MyApiResult) response;
			if (myApiResult != null) {
				int ret = myApiResult.getRet();
				if (ret == 0) {
					owner.owner.userInfo = (UserInfoEntity) myApiResult.getData();
					owner.owner.loadUserInfo();
				} else {
					Log.e(owner.owner.tag, "onResponse() -- 请求用户信息,错误码:" + ret);
				}
			} else {
				LogUtil.i("onResponse() -- 请求用户信息,myApiResult 为null");
			}
		} else { // 请求数据失败
			LogUtil.i("网络请求失败");
		}
	}
}
