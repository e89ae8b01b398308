// Replaces Kawa's gnu.kawa.functions.DivideOp (the part Screen1 calls): floored modulo, whose
// result takes the sign of the divisor; exact on IntNums.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

public class DivideOp {
   public static final Procedure modulo = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Number dividend = (Number) args[0];
         Number divisor = (Number) args[1];
         if (dividend instanceof IntNum && divisor instanceof IntNum) {
            return IntNum.make(Math.floorMod(dividend.longValue(), divisor.longValue()));
         }
         double x = dividend.doubleValue();
         double y = divisor.doubleValue();
         return DFloNum.make(x - y * Math.floor(x / y));
      }
   };
}
