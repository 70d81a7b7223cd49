package com.raltavio.common.utils.http;

/** state 1: the server answered and response is a MyApiResult; 0: the request failed. */
public interface ResponseListener {
	void onResponse(String url, int state, Object response, int what);
}
