/*
 * Maps each bracket style to a text token. fromString returns the constant whose token equals the
 * text exactly and throws IllegalArgumentException carrying the text otherwise.
 */
package unnamed;

public enum BracketStyle {
   NONE("none"),
   ROUND("round"),
   SQUARE("square"),
   ANGLE("angle"),
   CURLY("curly");

   private final String value;

   private BracketStyle(String value) {
      this.value = value;
   }

   public static BracketStyle[] cloneValues() {
      return values().clone();
   }

   public static BracketStyle fromString(String text) {
      BracketStyle[] styles = cloneValues();

      for(int i = 0; i < styles.length; ++i) {
         if(styles[i].value.equals(text)) {
            return styles[i];
         }
      }

      throw new IllegalArgumentException(text);
   }
}
