// Replaces App Inventor's OrientationSensor (the part Screen1 calls): each reading of the device's
// orientation sensor becomes an OrientationChanged(azimuth, pitch, roll) event.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements Component, SensorEventListener {
   public OrientationSensor(Form container) {
      SensorManager sensors = (SensorManager) container.getSystemService(Context.SENSOR_SERVICE);
      // Reads the orientation sensor directly; App Inventor derives the angles from accelerometer
      // and magnetic-field readings.
      sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      EventDispatcher.dispatchEvent(this, "OrientationChanged", event.values[0], event.values[1], event.values[2]);
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
