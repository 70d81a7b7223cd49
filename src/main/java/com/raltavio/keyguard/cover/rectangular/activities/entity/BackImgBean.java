package com.raltavio.keyguard.cover.rectangular.activities.entity;

// A bundled background: its asset file name.
public class BackImgBean {
	private String url;
	private int position;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
