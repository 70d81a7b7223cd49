package com.raltavio.keyguard.cover.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltavio.common.utils.http.HttpUtils;
import com.raltavio.common.utils.http.ResponseListener;
import com.raltavio.common.utils.http.StringUtils;
import com.raltavio.common.utils.http.entity.MyApiResult;
import com.raltavio.keyguard.settings.activities.entity.UserInfoEntity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Profile and avatar calls to the API server, run on a background thread. */
public class UserApi {
	public static void queryUserInfo(Context context, String imei, ResponseListener listener) {
		request(BackgroundUrls.queryUserInfo(imei), null, null, listener);
	}

	/** Uploads the file at local when it is not empty, else posts params. */
	public static void submitUserInfo(Context context, String local, Map params, ResponseListener listener) {
		if (StringUtils.isEmpty(local))
			request(BackgroundUrls.submitUserInfo(), params, null, listener);
		else
			request(BackgroundUrls.uploadUserHead(), null, local, listener);
	}

	private static void request(final String url, final Map params, final String local,
			final ResponseListener listener) {
		new Thread(new Runnable() {
			public void run() {
				String body;
				try {
					body = local != null ? HttpUtils.upload(url, new File(local))
							: params != null ? HttpUtils.post(url, params) : HttpUtils.get(url);
				} catch (IOException e) {
					listener.onResponse(url, 0, null, 0);
					return;
				}
				JSONObject reply = JSON.parseObject(body);
				Object data = reply.get("data");
				// A profile comes as an object; an upload's data stays the JSON string.
				if (data instanceof JSONObject)
					data = ((JSONObject) data).toJavaObject(UserInfoEntity.class);
				listener.onResponse(url, 1, new MyApiResult(reply.getIntValue("ret"), data), 0);
			}
		}).start();
	}
}
