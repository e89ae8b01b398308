// Replaces Kawa's gnu.kawa.functions.MultiplyOp (the part Screen1 calls): the product of its
// arguments, exact when all are IntNums.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

public class MultiplyOp {
   public static final Procedure $St = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         boolean exact = true;
         long exactProduct = 1;
         double product = 1;
         for (Object arg : args) {
            Number factor = (Number) arg;
            exact &= factor instanceof IntNum;
            // The long product wraps on overflow, where Kawa's IntNum grows without limit.
            exactProduct *= factor.longValue();
            product *= factor.doubleValue();
         }
         return exact ? IntNum.make(exactProduct) : DFloNum.make(product);
      }
   };
}
