// Replaces Kawa's gnu.kawa.functions.AddOp (the part Screen1 calls): subtraction, exact on IntNums.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

public class AddOp {
   public static final Procedure $Mn = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Number left = (Number) args[0];
         Number right = (Number) args[1];
         if (left instanceof IntNum && right instanceof IntNum) {
            // Only two arguments are used and the long difference wraps on overflow; Kawa's - also
            // negates one argument and keeps integers of any size.
            return IntNum.make(left.longValue() - right.longValue());
         }
         return DFloNum.make(left.doubleValue() - right.doubleValue());
      }
   };
}
