// Replaces App Inventor's Form (the part Screen1 and the components call): the screen activity.
// It lays its components out in a vertical layout, runs the screen's $define, and once the screen
// is laid out dispatches its own Initialize event. Once destroyed it handles no more events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   LinearLayout layout;
   private String aboutScreen;
   private String appName;
   private String icon;
   private String sizing;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      activeForm = this;
      $define();
      layout.post(() -> EventDispatcher.dispatchEvent(this, "Initialize"));
   }

   @Override
   protected void onDestroy() {
      EventDispatcher.removeDispatchDelegate(this);
      super.onDestroy();
   }

   public static Form getActiveForm() {
      return activeForm;
   }

   public abstract void $define();

   /** Runs the component's own Initialize step, where it has one, once its properties are set. */
   public void callInitialize(Object component) throws Throwable {
      for (Method method : component.getClass().getMethods()) {
         if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
            method.invoke(component);
         }
      }
   }

   Bitmap asset(String name) throws IOException {
      try (InputStream in = getAssets().open(name)) {
         return BitmapFactory.decodeStream(in);
      }
   }

   /**
    * AboutScreen, AppName, Icon and Sizing only store their value in this stub; App Inventor's
    * Form shows the about text and scales the screen by Sizing.
    */
   public void AboutScreen(String text) {
      aboutScreen = text;
   }

   /** 1 top, 2 centre, 3 bottom. */
   public void AlignVertical(int alignment) {
      layout.setGravity(alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP);
   }

   public void AppName(String name) {
      appName = name;
   }

   public void BackgroundColor(int argb) {
      getWindow().getDecorView().setBackgroundColor(argb);
   }

   public void BackgroundImage(String path) throws IOException {
      layout.setBackground(new BitmapDrawable(getResources(), asset(path)));
   }

   public void Icon(String path) {
      icon = path;
   }

   public void Sizing(String mode) {
      sizing = mode;
   }

   public void Title(String title) {
      setTitle(title);
   }

   public String Title() {
      return getTitle().toString();
   }
}
