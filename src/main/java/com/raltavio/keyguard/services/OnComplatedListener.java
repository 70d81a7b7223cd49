/*
 * One callback method that hands its caller a single boolean.
 */
package com.raltavio.keyguard.services;

public interface OnComplatedListener {
	void onComplated(boolean enable);
}
