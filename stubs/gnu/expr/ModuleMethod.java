// Replaces Kawa's gnu.expr.ModuleMethod (the part Screen1 calls): a procedure of a module, known
// by its selector. numArgs packs the arity as min | max << 12 (max -1: no limit).
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
   public final ModuleBody module;
   public final int selector;
   private final Object name;
   private final int numArgs;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      int max = numArgs >> 12;
      if (args.length < (numArgs & 0xFFF) || max >= 0 && args.length > max) {
         // Kawa reports a wrong count with a WrongArguments exception, not this
         // IllegalArgumentException.
         throw new IllegalArgumentException("call to " + name + " with " + args.length + " arguments");
      }
      return module.applyN(this, args);
   }
}
