/*
 * Tests a cover's sensors by listening to proximity and, when present, the magnetometer, from
 * start until the cover has closed and opened once. Proximity changes drive hidePage, then
 * openPage. Magnetometer readings count only while closed. Without a proximity sensor the check
 * ends at once with both results false.
 */
package com.raltavio.common.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Proximity near = cover closed, far again = opened: done; magnet ok = strong field while closed. */
public class SensorChecker implements SensorEventListener {
	private final SensorManager manager;
	private final SensorCheckListener listener;
	private Sensor proximity;
	/**
	 * closed is set on the first near reading; magnetSeen records a strong field seen while
	 * closed.
	 */
	private boolean closed, magnetSeen;

	public SensorChecker(Context context, SensorCheckListener listener) {
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void start() {
		proximity = manager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (proximity == null) {
			listener.onCheckComplated(false, false);
			return;
		}
		manager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
		Sensor magnet = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		if (magnet != null) {
			manager.registerListener(this, magnet, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop() {
		manager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			boolean near = v[0] < proximity.getMaximumRange();
			if (near && !closed) {
				closed = true;
				listener.hidePage();
			} else if (!near && closed) {
				// Listeners are removed before the callbacks so no later events arrive.
				stop();
				listener.openPage();
				listener.onCheckComplated(true, magnetSeen);
			}
		} else if (closed && v[0] * v[0] + v[1] * v[1] + v[2] * v[2] > 200 * 200) {
			magnetSeen = true; // over 200 µT: a magnet, not the earth
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
