// Replaces App Inventor's HorizontalArrangement (the part Screen1 calls): a row in the form.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends LinearLayout implements Component {
   public HorizontalArrangement(Form container) {
      super(container);
      container.layout.addView(this);
   }

   public void BackgroundColor(int argb) {
      setBackgroundColor(argb);
   }
}
