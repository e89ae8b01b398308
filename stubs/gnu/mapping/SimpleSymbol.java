// Replaces Kawa's gnu.mapping.SimpleSymbol (the part Screen1 calls): a symbol that readResolve
// interns, so that one name is one object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   public Object readResolve() {
      SimpleSymbol known = interned.putIfAbsent(getName(), this);
      return known == null ? this : known;
   }
}
