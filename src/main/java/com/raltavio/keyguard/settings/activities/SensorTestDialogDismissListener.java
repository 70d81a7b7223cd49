/*
 * When the sensor result dialog is dismissed, logs both results, marks the owner's test activity
 * as having shown its result and finishes it. The two results are fixed when the listener is
 * built.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.DialogInterface;

import com.raltavio.common.utils.LogUtil;

final class SensorTestDialogDismissListener implements DialogInterface.OnDismissListener {
	private final SensorTestResultListener owner;
	private final boolean proxyOk, magnetOk;

	SensorTestDialogDismissListener(SensorTestResultListener owner, boolean proxyOk, boolean magnetOk) {
		this.owner = owner;
		this.proxyOk = proxyOk;
		this.magnetOk = magnetOk;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		LogUtil.i("sensor test done, proximity:" + proxyOk + " magnet:" + magnetOk);
		owner.activity.resultShown = true;
		owner.activity.finish();
	}
}
