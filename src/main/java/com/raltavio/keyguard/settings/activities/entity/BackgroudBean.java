/*
 * Serializable holder for the online background list as received: a list of items and a count,
 * stored as given, with no check that the two agree.
 */
package com.raltavio.keyguard.settings.activities.entity;

import java.io.Serializable;
import java.util.List;

// The online background list: f = pictures, n = count.
public class BackgroudBean implements Serializable {
	private List<BackgroudItem> f;
	private int n;

	public List<BackgroudItem> getF() {
		return f;
	}

	public void setF(List<BackgroudItem> f) {
		this.f = f;
	}

	public int getN() {
		return n;
	}

	public void setN(int n) {
		this.n = n;
	}
}
