/*
 * Routes calls on Screen1's ModuleMethod objects to Java code by the integer selector each one
 * carries: each applyK switches on the selector and calls either a static Screen1 method or an
 * instance method of the form held in $main. The no-argument cases cover selectors 15 to 35 except
 * 34, which is the only three-argument one. The lower selectors take one, two or four arguments.
 * Arguments arrive as plain Objects, so a case that needs a Symbol, Component or Object[] casts it
 * and turns a failed cast into a Kawa WrongType naming the procedure and the argument position.
 * Any selector not matched here goes on to ModuleBody's own applyK.
 */
package com.galberen.compass;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

/**
 * The module frame that every ModuleMethod of Screen1 is bound to. Applying a method calls applyK
 * here, which runs the Screen1 method of that selector on $main, the form instance. The selectors
 * and arities are those given in Screen1's constructor.
 */
public class Screen1$frame extends ModuleBody {
   /**
    * The form whose instance methods the non-static cases call. It must be set before any such
    * selector is applied, or those cases throw NullPointerException; the static cases never read
    * it.
    */
   public Screen1 $main;

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 15: return Screen1.nullValue();
         // Void Java methods such as $define give the caller null, as every void case below does.
         case 16: $main.$define(); return null;
         case 17: return Screen1.gNameValue();
         case 18: return Screen1.gName2Value();
         case 19: return Screen1.bearingFormulaRepl();
         case 20: return Screen1.bearingFormula();
         case 21: return Screen1.getBearingFormulaThunk();
         case 22: return Screen1.screenPropertiesBody();
         case 23: return $main.Screen1$Initialize();
         case 24: return Screen1.canvasReplDefaults();
         case 25: return Screen1.canvasDefaults();
         case 26: return Screen1.arrowReplDefaults();
         case 27: return Screen1.arrowDefaults();
         case 28: return Screen1.winroseReplDefaults();
         case 29: return Screen1.winroseDefaults();
         case 30: return Screen1.horizontalArrangementReplDefaults();
         case 31: return Screen1.horizontalArrangementDefaults();
         case 32: return Screen1.admobBannerReplDefaults();
         case 33: return Screen1.admobBannerDefaults();
         case 35: return $main.Clock1$Timer();
         default: return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      switch (method.selector) {
         case 1: $main.androidLogForm(arg1); return null;
         // The string passed to symbol is only the procedure name that a WrongType reports; it
         // does not affect the lookup.
         case 3: return $main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"));
         case 5: return $main.isBoundInFormEnvironment(symbol(arg1, "is-bound-in-form-environment"));
         case 10: $main.addToFormDoAfterCreation(arg1); return null;
         case 11: $main.sendError(arg1); return null;
         case 12: $main.processException(arg1); return null;
         default: return super.apply1(method, arg1);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      switch (method.selector) {
         case 2: $main.addToFormEnvironment(symbol(arg1, "add-to-form-environment"), arg2); return null;
         // Selector 3 is also handled in apply1, so the same procedure accepts one argument, and
         // is then called without the second, or two, with the second passed on.
         case 3: return $main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"), arg2);
         case 6: $main.addToGlobalVarEnvironment(symbol(arg1, "add-to-global-var-environment"), arg2); return null;
         case 7: $main.addToEvents(arg1, arg2); return null;
         case 9: $main.addToGlobalVars(arg1, arg2); return null;
         case 14: return $main.lookupHandler(arg1, arg2);
         default: return super.apply2(method, arg1, arg2);
      }
   }

   @Override
   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      // The three arguments are handed on as they come, without any cast; any conversion happens
      // inside the handler.
      if (method.selector == 34) {
         return $main.Orientation_Sensor1$OrientationChanged(arg1, arg2, arg3);
      }
      return super.apply3(method, arg1, arg2, arg3);
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch (method.selector) {
         case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return null;
         case 13:
            Component component;
            Object[] args;
            try {
               // Each cast is checked on its own, so the WrongType names the exact position: a
               // Component in arg1 but a String in arg4 gives WrongType for position 4.
               component = (Component) arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }
            try {
               args = (Object[]) arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }
            // Both names go through toString, so a Kawa symbol or a Java String gives the same
            // Java String; a null name stays null rather than becoming "null".
            return $main.dispatchEvent(component, arg2 == null ? null : arg2.toString(), arg3 == null ? null : arg3.toString(), args);
         default: return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }

   /**
    * Always reports position 1, which fits every caller here because each passes its own first
    * argument.
    */
   private static Symbol symbol(Object arg, String procedure) {
      try {
         return (Symbol) arg;
      } catch (ClassCastException e) {
         throw new WrongType(e, procedure, 1, arg);
      }
   }
}
