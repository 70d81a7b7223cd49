package com.raltavio.keyguard.settings.activities.entity;

import java.io.Serializable;

// One online background; n is the picture URL.
public class BackgroudItem implements Serializable {
	private String n;

	public String getN() {
		return n;
	}

	public void setN(String n) {
		this.n = n;
	}
}
