/*
 * Maps each wrap mode to a text token. fromString returns the constant whose token equals the text
 * exactly and throws IllegalArgumentException carrying the text otherwise.
 */
package unnamed;

public enum WrapMode {
   PAGE("page"),
   COLUMN("column"),
   TEXT_WRAPPING("textWrapping");

   private final String value;

   private WrapMode(String value) {
      this.value = value;
   }

   public static WrapMode[] cloneValues() {
      return values().clone();
   }

   public static WrapMode fromString(String text) {
      WrapMode[] modes = cloneValues();

      for(int i = 0; i < modes.length; ++i) {
         if(modes[i].value.equals(text)) {
            return modes[i];
         }
      }

      throw new IllegalArgumentException(text);
   }
}
