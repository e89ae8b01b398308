// Replaces Kawa's kawa.lib.lists (the part Screen1 calls): list access and building.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
   public static final Procedure car = new Walk(0, true);
   public static final Procedure cdr = new Walk(1, false);
   public static final Procedure cadr = new Walk(1, true);
   public static final Procedure caddr = new Walk(2, true);
   public static final Procedure cadddr = new Walk(3, true);

   public static Pair cons(Object car, Object cdr) {
      return Pair.make(car, cdr);
   }

   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
         reversed = cons(((Pair) rest).getCar(), reversed);
      }
      return reversed;
   }

   /** Steps down the list's cdrs, then gives the element there or the rest of the list. */
   private static final class Walk extends Procedure {
      private final int steps;
      private final boolean element;

      Walk(int steps, boolean element) {
         this.steps = steps;
         this.element = element;
      }

      @Override
      public Object applyN(Object[] args) {
         Object list = args[0];
         for (int i = 0; i < steps; i++) {
            list = ((Pair) list).getCdr();
         }
         return element ? ((Pair) list).getCar() : list;
      }
   }
}
