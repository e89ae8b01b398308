/*
 * Checks Screen1 end to end on Robolectric, driving it through the same paths a phone uses: a
 * simulated GPS fix, orientation sensor events, main-looper time for the clock, and direct
 * EventDispatcher calls. setUpDevice grants fine location and adds an orientation sensor before
 * each test, and only then does launch build the activity, so the components find both. Results
 * are read back from component properties, the bitmaps Canvas1 draws, the latest dialog and the
 * Android log. Tests that change static runtime state, such as the live-mode flag, restore it in
 * finally so later tests start from the default.
 */
package com.galberen.compass;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** Screen1 launched on Robolectric, with a location fix and orientation readings as a phone gives them. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   /**
    * JUnit makes a new instance for each test, so these are taken from that test's application.
    * The one orientation sensor object is both added to the manager and named in every event sent.
    */
   private final Context context = RuntimeEnvironment.getApplication();
   private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
   private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

   /**
    * Runs before each test body, so the permission and the sensor exist by the time launch builds
    * the components.
    */
   @Before
   public void setUpDevice() {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      shadowOf(sensors).addSensor(orientation);
   }

   /**
    * Each call builds a new activity; earlier ones in the same test are not destroyed and stay
    * registered for events.
    */
   private static Screen1 launch() {
      return Robolectric.buildActivity(Screen1.class).setup().get();
   }

   /**
    * Idling the main looper delivers the simulated fix to listeners before this method returns.
    */
   private void fix(double latitude, double longitude) {
      Location location = new Location(LocationManager.GPS_PROVIDER);
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
      shadowOf(getMainLooper()).idle();
   }

   /**
    * Sends one reading [azimuth, 0, 0]. The listener dispatches OrientationChanged on the calling
    * thread, so no looper idle is needed before checking the result.
    */
   private void azimuth(float azimuth) {
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(orientation).setValues(new float[] {azimuth, 0, 0}).build());
   }

   /**
    * Counts log lines with the banner's tag, one per LoadAd call. Robolectric clears the log
    * between tests, so every test starts at 0.
    */
   private static int loadAdRequests() {
      return ShadowLog.getLogsForTag("ThunkableAdMobBanner").size();
   }

   /**
    * Tolerance 0, so positions must match exactly: a 320-wide canvas and a 300-wide rose give X =
    * (320 − 300) / 2.0 = 10, and the 40-wide arrow gives 140.
    */
   private static void assertCentred(Screen1 screen, ImageSprite sprite) {
      assertEquals((screen.Canvas1.Width() - sprite.Width()) / 2.0, sprite.X(), 0);
      assertEquals((screen.Canvas1.Height() - sprite.Height()) / 2.0, sprite.Y(), 0);
   }

   /** The pictures Canvas1 draws, in order: the last is on top. */
   private static void assertArrowDrawnOverTheRose(Screen1 screen) {
      // Draws Canvas1 into a recording Canvas that keeps each bitmap given to the four-argument
      // drawBitmap, the overload the sprites call.
      List<Bitmap> drawn = new ArrayList<>();
      screen.Canvas1.draw(new android.graphics.Canvas() {
         @Override
         public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            drawn.add(bitmap);
         }
      });
      // The rose is 300 tall and the arrow 200, so the height of the last bitmap drawn shows which
      // sprite ended on top.
      assertEquals(2, drawn.size());
      assertEquals(screen.Image_Sprite_arrow.Height(), drawn.get(1).getHeight());
   }

   private static void assertBuilt(Screen1 screen) {
      assertEquals("Screen1", screen.Title());
      assertEquals(300, screen.Image_Sprite_winrose.Width());
      assertEquals(300, screen.Image_Sprite_winrose.Height());
      assertEquals(40, screen.Image_Sprite_arrow.Width());
      assertEquals(200, screen.Image_Sprite_arrow.Height());
      // 0x00FFFFFF has alpha 0, a fully transparent canvas; 0xFF000000 is opaque black.
      assertEquals(0x00FFFFFF, ((ColorDrawable) screen.Canvas1.getBackground()).getColor());
      assertEquals(0xFF000000, ((ColorDrawable) screen.Horizontal_Arrangement1.getBackground()).getColor());
      assertEquals("YOUR_ADMOB_AD_UNIT_ID", screen.AdMob_Banner1.AdUnitID());
      assertFalse(screen.AdMob_Banner1.TestMode());
      assertNotNull(screen.Orientation_Sensor1);
      assertNotNull(screen.Location_Sensor1);
      assertNotNull(screen.Clock1);
   }

   @Test
   public void launchBuildsEveryComponentWithItsDesignProperties() {
      assertBuilt(launch());
   }

   @Test
   public void initializeCentresTheRoseAndTheArrowOnTheCanvas() {
      Screen1 screen = launch();
      assertEquals(320, screen.Canvas1.Width());
      assertCentred(screen, screen.Image_Sprite_winrose);
      assertCentred(screen, screen.Image_Sprite_arrow);
   }

   @Test
   public void orientationReadingTurnsTheRoseAndPointsTheArrowToTheKaaba() {
      Screen1 screen = launch();
      fix(51.5074, -0.1278);
      azimuth(10);
      // Heading 251.01 and bearing 119 fit one bearing of about 118.99 degrees: a
      // counter-clockwise turn of 360 − (118.99 − 10) = 251.01 puts the arrow 108.99 degrees
      // clockwise, and 118.99 rounds to 119.
      assertEquals(10, screen.Image_Sprite_winrose.Heading(), 0);
      assertEquals(251.01, screen.Image_Sprite_arrow.Heading(), 0.01);
      assertEquals("azimuth=10bearing=119", screen.Title());
      assertArrowDrawnOverTheRose(screen);

      // a screen started again, as on rotation, points from the fix the phone already has
      screen = launch();
      // No fix is sent here: the new screen's location sensor starts from the last known location
      // kept from the earlier simulateLocation. The first screen is still registered, so it gets
      // this reading too.
      azimuth(10);
      assertEquals("azimuth=10bearing=119", screen.Title());
   }

   @Test
   public void firstClockTickLoadsTheBannerOnce() {
      Screen1 screen = launch();
      assertEquals(0, loadAdRequests());
      // One second reaches the first 1000 ms tick. TimerEnabled false afterwards shows the Timer
      // handler switched the clock off, so the next 5 s add no request.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertFalse(screen.Clock1.TimerEnabled());
      assertEquals(1, loadAdRequests());
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertEquals(1, loadAdRequests());

      // a screen re-created before its first tick, as on rotation, loads the banner once too
      ActivityController<Screen1> rotated = Robolectric.buildActivity(Screen1.class).setup();
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
      // recreate destroys the first rotated activity, which removes it from EventDispatcher, and
      // builds a new one with its own clock. The old clock's queued tick still fires, but no live
      // form binds that clock under Clock1, so only the new screen's first tick loads: 2 in all.
      rotated.recreate();
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertEquals(2, loadAdRequests());
   }

   @Test
   public void failingHandlerShowsTheRuntimeErrorDialogWhoseButtonEndsTheScreen() {
      Screen1 screen = launch();
      // "north" cannot coerce to a number when the handler sets the rose's Heading, so the runtime
      // signals an error whose type becomes the dialog title. The dispatch then reports the event
      // as not handled.
      assertFalse(EventDispatcher.dispatchEvent(screen.Orientation_Sensor1, "OrientationChanged", "north", 0f, 0f));
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertEquals("Bad arguments to Image_Sprite_winrose.Heading", shadowOf(dialog).getTitle().toString());
      assertTrue(shadowOf(dialog).getMessage().toString().contains("north"));
      assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // The button click reaches its listener through the main looper, so idling is what runs
      // finish.
      shadowOf(getMainLooper()).idle();
      assertTrue(screen.isFinishing());

      // an error that is not the runtime's: the handler takes three arguments, not two
      assertFalse(EventDispatcher.dispatchEvent(screen.Orientation_Sensor1, "OrientationChanged", 10f, 0f));
      assertEquals("Runtime Error", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

      screen.sendError("lost");
      // get(0) holds because this is the first RetValManager line logged in this test.
      assertEquals("sendError: lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
   }

   @Test
   public void eventsForUnboundNamesOrFromOtherInstancesAreNotHandled() {
      Screen1 screen = launch();
      // Registers a pair whose component name is bound to nothing in the form, so the form
      // declines the Tick event.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Tick");
      assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Tick"));
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Clock1);
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Tick"), screen.Screen1$Initialize);
      assertFalse("unregistered once its name was unbound", EventDispatcher.dispatchEvent(screen.Clock1, "Tick"));

      // A second Clock made by the screen but bound under no name, so its Timer finds no handler.
      // The 0 banner requests confirm Clock1's Timer handler never ran.
      assertFalse(EventDispatcher.dispatchEvent(new Clock(screen), "Timer"));
      assertEquals(0, loadAdRequests());
   }

   @Test
   public void liveModeBuildsTheSameScreen() throws Throwable {
      // The flag is a static field of the runtime and outlives this test, hence the reset in
      // finally. Set to TRUE, the screen is launched in live mode.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         Screen1 screen = launch();
         assertBuilt(screen);
         // In live mode the global p$procedure holds a ModuleMethod. Selector 19 is the one
         // Screen1$frame.apply0 sends to bearingFormulaRepl.
         assertEquals(19, ((ModuleMethod) runtime.lookupGlobalVarInCurrentFormEnvironment(misc.string$To$Symbol("p$procedure"), null)).selector);
         assertCentred(screen, screen.Image_Sprite_winrose);
         assertCentred(screen, screen.Image_Sprite_arrow);
         fix(51.5074, -0.1278);
         azimuth(10);
         assertEquals("azimuth=10bearing=119", screen.Title());
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
   }

   @Test
   public void symbolAppendJoinsSymbolNamesIntoOneInternedSymbol() throws Throwable {
      // Symbols are interned, so the same name gives the same object and assertSame can check the
      // result. A plain String element instead of a symbol gives WrongType.
      SimpleSymbol joined = Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("bc")});
      assertSame(misc.string$To$Symbol("abc"), joined);
      assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), "bc"}));
   }
}
