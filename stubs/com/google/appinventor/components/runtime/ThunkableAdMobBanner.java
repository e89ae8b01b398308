// Stand-in for the AdMob banner component, an ad service that is not rebuilt here: it keeps the
// properties the screen sets, serves no ad, and logs each LoadAd request.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ThunkableAdMobBanner implements Component {
   private String adUnitId;
   private boolean testMode;

   public ThunkableAdMobBanner(HorizontalArrangement container) {
   }

   public void AdUnitID(String id) {
      adUnitId = id;
   }

   public String AdUnitID() {
      return adUnitId;
   }

   public void TestMode(boolean testMode) {
      this.testMode = testMode;
   }

   public boolean TestMode() {
      return testMode;
   }

   public void LoadAd() {
      Log.i("ThunkableAdMobBanner", "LoadAd AdUnitID=" + adUnitId + " TestMode=" + testMode + " (stand-in: no ad served)");
   }
}
