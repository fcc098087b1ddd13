/*
 * Registers a listener on the default proximity sensor as soon as it is constructed and turns each
 * reading into a picked-up flag. The flag is stored in pickedUp and pushed to the optional
 * PickupListener. Nothing is registered when no sensor manager is available.
 */
package com.app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * 检测作用范围距离传感器的检测器类
 *
 */
public class PickupDetector {

	public interface PickupListener {
		void onPickupChanged(boolean isPickup);
	}

	public SensorManager sensorManager;// 声明传感器管理
	public PickupListener listener;

	public PickupDetector(Context context) {

		// 创建监听对象，稍后注册到距离传感器
		final SensorEventListener sensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				float[] repVal = event.values;
				// A reading below the sensor's maximum range means something is near; for example
				// 0 against a maximum of 5 gives true, while 5 gives false.
				pickedUp = repVal[0] < event.sensor.getMaximumRange();// 检测到有物品阻挡在一定范围内
				Log.i("sz", "" + pickedUp);

				// The listener is a public field that may be set after construction, so it is
				// checked on every event.
				if (listener != null) {
					listener.onPickupChanged(pickedUp);
				}

			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};

		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			// Register the listener for proximity readings.
			sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
					SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	public boolean pickedUp;

}
