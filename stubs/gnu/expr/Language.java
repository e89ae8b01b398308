// Replaces Kawa's gnu.expr.Language (the part Screen1 calls): the language that code runs in.
package gnu.expr;

public abstract class Language {
   private static Language defaults;

   /**
    * Only records the language in a field that nothing here reads; Kawa's setDefaults also makes
    * it the current language.
    */
   public static void setDefaults(Language language) {
      defaults = language;
   }
}
