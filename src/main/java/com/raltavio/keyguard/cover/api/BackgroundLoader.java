/*
 * Do requests the background list URL on a new thread and parses the JSON reply with fastjson. It
 * passes the reply's ret, its msg and its data as a BackgroudBean to the listener. setListener
 * must be called before Do.
 */
package com.raltavio.keyguard.cover.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltavio.common.utils.http.HttpUtils;
import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;

import java.io.IOException;

// Fetches the online background list on a background thread.
public class BackgroundLoader implements Runnable {
	private BackgroundRequestListener listener;

	/**
	 * The context is not kept.
	 */
	public BackgroundLoader(Context context) {
	}

	public void setListener(BackgroundRequestListener listener) {
		this.listener = listener;
	}

	public void Do() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			JSONObject reply = JSON.parseObject(HttpUtils.get(BackgroundUrls.getBackground()));
			listener.onComplated(reply.getIntValue("ret"), reply.getString("msg"),
					reply.getObject("data", BackgroudBean.class));
		} catch (IOException e) {
			listener.onComplated(-11, e.getMessage(), null);
		}
	}
}
