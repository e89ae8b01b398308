/*
 * Walks through one launch of Screen1 for a person to read rather than for a test runner to judge.
 * It prepares the device, builds the activity, feeds it one fix and the readings, advances the
 * clock, and prints the title, canvas size and both sprites' position, heading and size after each
 * step. Nothing is asserted; the printed lines are the whole result.
 */
package com.galberen.compass;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import com.google.appinventor.components.runtime.ImageSprite;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start: runs Screen1 on Robolectric as a phone would. It does only the host's and the
 * device's part (permission, orientation sensor, one location fix from -Dlatitude and -Dlongitude,
 * one reading for each -Dazimuth in a comma list, 2 s of clock) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Launch {
   @Test
   public void launch() {
      // Sends Android log lines, such as the banner's LoadAd requests, to standard output so they
      // interleave with the printed lines.
      ShadowLog.stream = System.out;
      Application application = RuntimeEnvironment.getApplication();
      shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      // The sensor must be added before the activity is built: the orientation component asks for
      // the default orientation sensor in its constructor, and without this one it would get none
      // to listen to.
      SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
      Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
      shadowOf(sensors).addSensor(orientation);

      Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
      System.out.println("title after launch: " + screen.Title());
      System.out.println("Canvas1: " + screen.Canvas1.Width() + " x " + screen.Canvas1.Height());
      print("Image_Sprite_winrose", screen.Image_Sprite_winrose);
      print("Image_Sprite_arrow", screen.Image_Sprite_arrow);

      Location fix = new Location(LocationManager.GPS_PROVIDER);
      // Missing properties fall back to 51.5074, -0.1278. A value that is not a number throws
      // NumberFormatException and ends the run before any fix is sent.
      fix.setLatitude(Double.parseDouble(System.getProperty("latitude", "51.5074")));
      fix.setLongitude(Double.parseDouble(System.getProperty("longitude", "-0.1278")));
      shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
      // Runs the queued location delivery, so the location sensor holds this fix before the first
      // reading arrives.
      shadowOf(getMainLooper()).idle();
      System.out.println("location fix: " + fix.getLatitude() + ", " + fix.getLongitude());

      // -Dazimuth=10,90 gives two readings, 10 then 90. Spaces around each value are trimmed, and
      // pitch and roll are always 0.
      for (String azimuth : System.getProperty("azimuth", "10").split(",")) {
         shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
               .setSensor(orientation).setValues(new float[] {Float.parseFloat(azimuth.trim()), 0, 0}).build());
         System.out.println("azimuth " + azimuth.trim() + " -> title: " + screen.Title());
         print("Image_Sprite_winrose", screen.Image_Sprite_winrose);
         print("Image_Sprite_arrow", screen.Image_Sprite_arrow);
      }

      // Two seconds cover at least the first 1000 ms tick of Clock1, so the printed TimerEnabled
      // shows the state that tick left.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
      System.out.println("after 2 s: Clock1 TimerEnabled=" + screen.Clock1.TimerEnabled());
   }

   /**
    * Sizes printed are the sprite's picture size, which is 0 x 0 while it has no picture.
    */
   private static void print(String name, ImageSprite sprite) {
      System.out.println(name + ": X=" + sprite.X() + " Y=" + sprite.Y() + " Heading=" + sprite.Heading()
            + " (" + sprite.Width() + " x " + sprite.Height() + ")");
   }
}
