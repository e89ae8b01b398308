// Replaces Kawa's gnu.expr.ModuleInfo (the part Screen1 calls): the registry of module instances,
// one per class, that kawa.standard.require finds.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
   public static final Map<String, Object> instances = new ConcurrentHashMap<>();

   public static void register(Object module) {
      instances.put(module.getClass().getName(), module);
   }
}
