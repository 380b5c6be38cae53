/*
 * Maps the three line-rule attribute strings to constants.
 */
package unnamed;

public enum LineRule {
   AUTO("auto"),
   EXACT("exact"),
   AT_LEAST("atLeast");

   private final String value;

   LineRule(String value) {
      this.value = value;
   }

   /**
    * Matches by exact, case-sensitive string, so "atleast" or null throws an
    * IllegalArgumentException carrying the text.
    */
   public static LineRule fromValue(String value) {
      LineRule[] values = values();

      for(int i = 0; i < values.length; ++i) {
         if (values[i].value.equals(value)) {
            return values[i];
         }
      }

      throw new IllegalArgumentException(value);
   }

   /**
    * Each caller gets its own array, so changing it affects no other caller.
    */
   public static LineRule[] copyValues() {
      return values().clone();
   }
}
