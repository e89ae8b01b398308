// Replaces Kawa's kawa.standard.Scheme (the part Screen1 calls): the language, and the procedures
// that apply a procedure to arguments.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.Arrays;

public class Scheme extends Language {
   private static final Scheme instance = new Scheme();

   /** (procedure arg ...) */
   public static final Procedure applyToArgs = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
      }
   };

   /** (apply procedure argument-list) */
   public static final Procedure apply = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         // Only the second argument is spread as the list; Kawa's apply also passes arguments
         // between the procedure and the final list.
         return ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
      }
   };

   public static Scheme getInstance() {
      return instance;
   }
}
