package com.raltavio.keyguard.settings.activities.fragments;

import android.util.Log;
import android.view.View;

import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;

/**
 * Applies a loader result on the handler's thread: code 0 stores the bean and redisplays it, and
 * any other code hides the tips view.
 */
final class BackgroundResultTask implements Runnable {

	
	final int ret;
	final BackgroudBean bean;
	final BackgroundNetListener parent;

	BackgroundResultTask(BackgroundNetListener parent, int ret, BackgroudBean bean) {
		this.parent = parent;
		this.ret = ret;
		this.bean = bean;
	}
	@Override
	public void run() {
		if (ret == 0) {
			// Set before applyBackground because fillPageItems reads the field, not the argument;
			// a null bean here sends applyBackground down its cache-and-network path.
			parent.fragment.background = bean;
			parent.fragment.applyBackground(bean);
		} else if (ret == -11) // 请求失败
		{
			Log.i(parent.fragment.tag, "网络请求失败");
			parent.fragment.tipsView.setVisibility(View.GONE);
		} else {
			Log.e(parent.fragment.tag, "onResponse() -- 请求背景失败,myApiResult 为null");
			parent.fragment.tipsView.setVisibility(View.GONE);
		}
		
	}
}
