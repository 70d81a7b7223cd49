package com.raltavio.keyguard.settings.activities.entity;

import java.io.Serializable;

/** User profile: i imei, d avatar name, n name, m phone, e email, a registration time (s), r registration code. */
public class UserInfoEntity implements Serializable {
	private String i, d, n, m, e, r;
	private long a;

	public String getI() { return i; }
	public void setI(String i) { this.i = i; }
	public String getD() { return d; }
	public void setD(String d) { this.d = d; }
	public String getN() { return n; }
	public void setN(String n) { this.n = n; }
	public String getM() { return m; }
	public void setM(String m) { this.m = m; }
	public String getE() { return e; }
	public void setE(String e) { this.e = e; }
	public long getA() { return a; }
	public void setA(long a) { this.a = a; }
	public String getR() { return r; }
	public void setR(String r) { this.r = r; }
}
