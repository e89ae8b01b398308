// Replaces Kawa's gnu.kawa.reflect.SlotGet (the part Screen1 and the runtime call): reads the named
// public field of an object.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
   public static final Procedure field = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         // Only a public field is read; Kawa's field also tries a getter method.
         return args[0].getClass().getField(args[1].toString()).get(args[0]);
      }
   };
}
