/*
 * Two constants, each tied to a lowercase text value used to look it up.
 */
package unnamed;

public enum Side {
   FRONT("front"),
   BACK("back");

   private final String value;

   private Side(String value) {
      this.value = value;
   }

   public static Side[] values2() {
      return values().clone();
   }

   /**
    * Exact, case-sensitive match; any other text, null included, throws IllegalArgumentException
    * carrying that text.
    */
   public static Side fromValue(String text) {
      Side[] sides = values2();

      for(int i = 0; i < sides.length; ++i) {
         if(sides[i].value.equals(text)) {
            return sides[i];
         }
      }

      throw new IllegalArgumentException(text);
   }
}
