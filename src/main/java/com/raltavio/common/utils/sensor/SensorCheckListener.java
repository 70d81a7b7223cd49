/*
 * Callbacks from SensorChecker as the cover closes, reopens and the test ends.
 */
package com.raltavio.common.utils.sensor;

public interface SensorCheckListener {
	void hidePage();

	void openPage();

	void onCheckComplated(boolean sensor_proxy_ok, boolean sensor_magnet_ok);
}
