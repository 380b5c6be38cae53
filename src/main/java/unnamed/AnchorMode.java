/*
 * Maps the strings "relative" and "fixed" to the two anchor modes and fails on any other text.
 */
package unnamed;

public enum AnchorMode {
   RELATIVE("relative"),
   FIXED("fixed");

   private final String value;

   private AnchorMode(String value) {
      this.value = value;
   }

   /**
    * Matches text case-sensitively against each constant's string, so null or unknown text falls
    * through to the IllegalArgumentException.
    */
   public static AnchorMode fromValue(String text) {
      AnchorMode[] modes = copyValues();

      for(int i = 0; i < modes.length; ++i) {
         if(modes[i].value.equals(text)) {
            return modes[i];
         }
      }

      throw new IllegalArgumentException(text);
   }

   public static AnchorMode[] copyValues() {
      return values().clone();
   }
}
