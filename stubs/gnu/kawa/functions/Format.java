// Replaces Kawa's gnu.kawa.functions.Format (the part Screen1 calls): formats with ~A directives.
package gnu.kawa.functions;

import java.util.Arrays;

public class Format {
   /** args[0] is the format; each ~A in it takes the next argument as display text. */
   public static String formatToString(int column, Object... args) {
      // Only uppercase ~A is replaced and the column is ignored; Kawa's format also knows other
      // directives.
      String format = args[0].toString().replace("%", "%%").replace("~A", "%s");
      return String.format(format, Arrays.copyOfRange(args, 1, args.length));
   }
}
