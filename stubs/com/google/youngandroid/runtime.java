// Replaces App Inventor's YAIL runtime module (the part Screen1 calls): component properties and
// methods by name, coercion to the blocks' types, the number primitives, and the globals and
// components of the current form, kept in its form$Mnenvironment and global$Mnvar$Mnenvironment.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
   /** TRUE while the screen runs in live (REPL) mode. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;
   public static Object $Stthe$Mnnull$Mnvalue$St;

   public static final Procedure atan2$Mndegrees = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return DFloNum.make(Math.toDegrees(Math.atan2(number(args[0]), number(args[1]))));
      }
   };
   public static final Procedure sin$Mndegrees = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return DFloNum.make(Math.sin(Math.toRadians(number(args[0]))));
      }
   };
   public static final Procedure cos$Mndegrees = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return DFloNum.make(Math.cos(Math.toRadians(number(args[0]))));
      }
   };
   public static final Procedure yail$Mndivide = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return DFloNum.make(number(args[0]) / number(args[1]));
      }
   };
   /** Rounds half to even, to an exact integer. */
   public static final Procedure yail$Mnround = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return IntNum.make((long) Math.rint(number(args[0])));
      }
   };

   /** The module body binds *this-form* to the form being created. */
   @Override
   public void run() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   /** Java numbers from components become Kawa numbers. */
   public static Object sanitizeComponentData(Object data) {
      // Java collections and arrays pass through unchanged here, while App Inventor's runtime
      // turns them into YAIL lists.
      if (data instanceof Float || data instanceof Double) {
         return DFloNum.make(((Number) data).doubleValue());
      } else if (data instanceof Integer || data instanceof Long) {
         return IntNum.make(((Number) data).longValue());
      }
      return data;
   }

   public static Object setAndCoerceProperty$Ex(Symbol component, Symbol property, Object value, Symbol type) throws Throwable {
      Object coerced = coerce(value, type, component + "." + property);
      return member(component, property).apply1(coerced);
   }

   public static Object getProperty$1(Symbol component, Symbol property) throws Throwable {
      return sanitizeComponentData(member(component, property).apply0());
   }

   public static Object callComponentMethod(Symbol component, Symbol method, LList args, LList types) throws Throwable {
      Object[] values = coerceArgs(args, types, component + "." + method);
      return sanitizeComponentData(member(component, method).applyN(values));
   }

   public static Object callYailPrimitive(Object procedure, LList args, LList types, String name) throws Throwable {
      return ((Procedure) procedure).applyN(coerceArgs(args, types, name));
   }

   public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
      Environment globals = environment("global$Mnvar$Mnenvironment");
      return globals.isBound(name) ? globals.get(name) : defaultValue;
   }

   public static Object signalRuntimeError(Object message, Object errorType) {
      throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
   }

   public static String getDisplayRepresentation(Object value) {
      return String.valueOf(value);
   }

   public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      environment("global$Mnvar$Mnenvironment").put(name, value);
      return null;
   }

   public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      environment("form$Mnenvironment").put(name, value);
      return null;
   }

   /** Live mode: makes the component in its container, stores and binds it, and applies its defaults. */
   public static Object addComponentWithinRepl(Symbol containerName, Object type, Symbol name, Object defaults) throws Throwable {
      Object component = Invoke.make.apply2(type, component(containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
      addToCurrentFormEnvironment(name, component);
      if (defaults != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(defaults);
      }
      return null;
   }

   private static Environment environment(String field) throws Throwable {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
   }

   /** The component bound under the name; the form's own name gives the form while it is not yet bound. */
   private static Object component(Symbol name) throws Throwable {
      Environment components = environment("form$Mnenvironment");
      if (!components.isBound(name) && name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
         return $Stthis$Mnform$St;
      }
      return components.get(name);
   }

   /** The named property or method of the component, as a procedure. */
   private static Procedure member(Symbol component, Symbol name) throws Throwable {
      return (Procedure) GetNamedPart.getNamedPart.apply2(component(component), name);
   }

   private static Object[] coerceArgs(LList args, LList types, String operation) {
      Object[] values = args.toArray();
      Object[] typeNames = types.toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], typeNames[i], operation);
      }
      return values;
   }

   /** Coerces to "number", "text" or "boolean"; a value that does not coerce signals a YailRuntimeError. */
   private static Object coerce(Object value, Object type, String operation) {
      // Only number, text and boolean coerce here. App Inventor's runtime also coerces to types
      // such as list, component and any, which in this stub always signal an error.
      switch (type.toString()) {
         case "text":
            return getDisplayRepresentation(value);
         case "number":
            Object number = value instanceof CharSequence ? parseNumber(value.toString().trim()) : value;
            if (number instanceof Number) {
               return number;
            }
            break;
         case "boolean":
            if (value instanceof Boolean) {
               return value;
            }
            break;
      }
      return signalRuntimeError(operation + " expects a " + type + ", but was given " + getDisplayRepresentation(value), "Bad arguments to " + operation);
   }

   /** Text that reads as a number gives that number, exact where it is an integer; other text gives null. */
   private static Number parseNumber(String text) {
      try {
         return IntNum.make(Long.parseLong(text));
      } catch (NumberFormatException notInteger) {
         try {
            return DFloNum.make(Double.parseDouble(text));
         } catch (NumberFormatException notNumber) {
            return null;
         }
      }
   }

   private static double number(Object value) {
      return ((Number) value).doubleValue();
   }
}
