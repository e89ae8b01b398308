// Replaces App Inventor's ImageSprite (the part Screen1 calls): a picture on a canvas at X, Y,
// turned by Heading degrees counter-clockwise about its centre; its size is its picture's.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import java.io.IOException;

public class ImageSprite implements Component {
   private final Canvas canvas;
   private Bitmap picture;
   private double x;
   private double y;
   private double heading;

   public ImageSprite(Canvas container) {
      canvas = container;
      container.sprites.add(0, this);
   }

   public void Picture(String path) throws IOException {
      picture = ((Form) canvas.getContext()).asset(path);
      canvas.invalidate();
   }

   /**
    * Size here is always the picture's; App Inventor's ImageSprite also takes a set Width and
    * Height.
    */
   public int Width() {
      return picture == null ? 0 : picture.getWidth();
   }

   public int Height() {
      return picture == null ? 0 : picture.getHeight();
   }

   public void X(double x) {
      this.x = x;
      canvas.invalidate();
   }

   public double X() {
      return x;
   }

   public void Y(double y) {
      this.y = y;
      canvas.invalidate();
   }

   public double Y() {
      return y;
   }

   public void Heading(double heading) {
      this.heading = heading;
      canvas.invalidate();
   }

   public double Heading() {
      return heading;
   }

   void draw(android.graphics.Canvas graphics) {
      if (picture != null) {
         graphics.save();
         graphics.rotate((float) -heading, (float) x + Width() / 2f, (float) y + Height() / 2f);
         graphics.drawBitmap(picture, (float) x, (float) y, null);
         graphics.restore();
      }
   }
}
