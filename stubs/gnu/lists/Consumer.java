// Replaces Kawa's gnu.lists.Consumer (the part Screen1 calls): where a module writes its values.
package gnu.lists;

public interface Consumer {
   void writeObject(Object value);
}
