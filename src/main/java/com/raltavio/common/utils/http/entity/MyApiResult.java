package com.raltavio.common.utils.http.entity;

/** The API server's reply: ret 0 is success, data its payload. */
public class MyApiResult {
	private final int ret;
	private final Object data;

	public MyApiResult(int ret, Object data) {
		this.ret = ret;
		this.data = data;
	}

	public int getRet() {
		return ret;
	}

	public Object getData() {
		return data;
	}
}
