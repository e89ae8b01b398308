// Replaces App Inventor's Clock (the part Screen1 calls): a timer on the main thread, on from the
// start, that dispatches Timer every 1000 ms while it is enabled.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
   /**
    * Fixed here; App Inventor's Clock also starts at 1000 ms but lets TimerInterval change it.
    */
   private static final int INTERVAL = 1000;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private boolean enabled;

   public Clock(Form container) {
      TimerEnabled(true);
   }

   public void TimerEnabled(boolean enabled) {
      this.enabled = enabled;
      handler.removeCallbacks(this);
      if (enabled) {
         handler.postDelayed(this, INTERVAL);
      }
   }

   public boolean TimerEnabled() {
      return enabled;
   }

   /** One tick: the next is queued first, so a Timer handler that turns the timer off cancels it. */
   @Override
   public void run() {
      handler.postDelayed(this, INTERVAL);
      EventDispatcher.dispatchEvent(this, "Timer");
   }
}
