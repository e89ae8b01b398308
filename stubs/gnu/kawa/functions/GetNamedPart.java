// Replaces Kawa's gnu.kawa.functions.GetNamedPart (the part Screen1 and the runtime call): the
// named public method of an object, as a procedure. Numbers and strings are converted to the
// method's parameter types.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Object target = args[0];
         String name = args[1].toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] values) throws Throwable {
               for (Method method : target.getClass().getMethods()) {
                  // Takes the first public method with the right count, in whatever order
                  // getMethods gives; Kawa picks the most specific applicable overload instead.
                  if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                     Class<?>[] types = method.getParameterTypes();
                     Object[] converted = new Object[values.length];
                     for (int i = 0; i < values.length; i++) {
                        converted[i] = convert(values[i], types[i]);
                     }
                     try {
                        return method.invoke(target, converted);
                     } catch (InvocationTargetException e) {
                        throw e.getCause();
                     }
                  }
               }
               throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + values.length + " arguments");
            }
         };
      }
   };

   private static Object convert(Object value, Class<?> type) {
      if (type == int.class) {
         return ((Number) value).intValue();
      } else if (type == double.class) {
         return ((Number) value).doubleValue();
      } else if (type == float.class) {
         return ((Number) value).floatValue();
      } else if (type == String.class && value != null) {
         return value.toString();
      }
      return value;
   }
}
