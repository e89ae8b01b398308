// Replaces Kawa's kawa.standard.require (the part Screen1 calls): finds a module's single instance,
// making and registering it the first time.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
   public static Object find(String className) throws Throwable {
      Object module = ModuleInfo.instances.get(className);
      if (module == null) {
         module = Class.forName(className).getDeclaredConstructor().newInstance();
         ModuleInfo.register(module);
      }
      return module;
   }
}
