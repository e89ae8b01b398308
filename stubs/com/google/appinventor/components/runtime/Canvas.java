// Replaces App Inventor's Canvas (the part Screen1 calls): a view in the form that draws its sprites,
// the first one made on top.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import java.util.ArrayList;
import java.util.List;

public class Canvas extends View implements Component {
   /** In drawing order: the newest first. */
   final List<ImageSprite> sprites = new ArrayList<>();

   public Canvas(Form container) {
      super(container);
      container.layout.addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
   }

   public void BackgroundColor(int argb) {
      setBackgroundColor(argb);
   }

   /** -2 is fill parent; other values are pixels. */
   public void Width(int width) {
      // An App Inventor -1 (automatic) arrives here as Android's MATCH_PARENT, also -1, and fills
      // the parent instead.
      getLayoutParams().width = width == -2 ? LayoutParams.MATCH_PARENT : width;
      requestLayout();
   }

   public void Height(int height) {
      getLayoutParams().height = height == -2 ? LayoutParams.MATCH_PARENT : height;
      requestLayout();
   }

   /** The laid-out width. */
   public int Width() {
      return getWidth();
   }

   public int Height() {
      return getHeight();
   }

   @Override
   protected void onDraw(android.graphics.Canvas graphics) {
      for (ImageSprite sprite : sprites) {
         sprite.draw(graphics);
      }
   }
}
