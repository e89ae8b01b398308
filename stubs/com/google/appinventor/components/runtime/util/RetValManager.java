// Stand-in for App Inventor's RetValManager, the channel back to the live-preview companion, which
// is not part of this app: sendError logs the text it is given.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
   public static void sendError(String error) {
      Log.e("RetValManager", "sendError: " + error);
   }
}
