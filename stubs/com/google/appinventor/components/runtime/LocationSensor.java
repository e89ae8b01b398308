// Replaces App Inventor's LocationSensor (the part Screen1 calls): the latest GPS fix from
// Android's LocationManager, starting from the one it already has; 0 while it has none.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationSensor implements Component, LocationListener {
   private Location fix;

   public LocationSensor(Form container) {
      LocationManager locations = (LocationManager) container.getSystemService(Context.LOCATION_SERVICE);
      fix = locations.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      locations.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
   }

   public double Latitude() {
      return fix == null ? 0 : fix.getLatitude();
   }

   public double Longitude() {
      return fix == null ? 0 : fix.getLongitude();
   }

   @Override
   public void onLocationChanged(Location location) {
      fix = location;
   }
}
