// Replaces Kawa's gnu.expr.ModuleBody (the part Screen1 and its frame call): a module whose
// ModuleMethods are applied through applyK, which the module overrides to switch on the selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
   public Object apply0(ModuleMethod method) throws Throwable {
      throw noSuchMethod(method, 0);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      throw noSuchMethod(method, 1);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      throw noSuchMethod(method, 2);
   }

   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      throw noSuchMethod(method, 3);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw noSuchMethod(method, 4);
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      switch (args.length) {
         case 0: return apply0(method);
         case 1: return apply1(method, args[0]);
         case 2: return apply2(method, args[0], args[1]);
         case 3: return apply3(method, args[0], args[1], args[2]);
         case 4: return apply4(method, args[0], args[1], args[2], args[3]);
         default: throw noSuchMethod(method, args.length);
      }
   }

   /** Puts the caller's consumer back and rethrows what the module body threw, if anything. */
   public static void runCleanup(CallContext context, Throwable error, Consumer saved) {
      context.consumer = saved;
      if (error != null) {
         // A checked throwable is rethrown as it is here, where Kawa wraps it in a
         // WrappedException.
         throw ModuleBody.<RuntimeException>rethrow(error);
      }
   }

   private static IllegalArgumentException noSuchMethod(ModuleMethod method, int count) {
      return new IllegalArgumentException(method.module.getClass().getName() + " has no selector " + method.selector + " taking " + count + " arguments");
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
