/*
 * Maps the six text values of a date-time grouping attribute, year through second, to enum
 * constants.
 */
package unnamed;

public enum DateTimeGrouping {
   YEAR("year"),
   MONTH("month"),
   DAY("day"),
   HOUR("hour"),
   MINUTE("minute"),
   SECOND("second");

   private final String value;

   private DateTimeGrouping(String value) {
      this.value = value;
   }

   /**
    * Linear, case-sensitive scan over the constants; an unknown string, or null, throws
    * IllegalArgumentException carrying that value.
    */
   public static DateTimeGrouping fromValue(String value) {
      DateTimeGrouping[] enums = valuesCopy();

      for(int i = 0; i < enums.length; ++i) {
         if(enums[i].value.equals(value)) {
            return enums[i];
         }
      }

      throw new IllegalArgumentException(value);
   }

   /**
    * Returns a new array on each call, so a caller can change it without affecting other callers.
    */
   public static DateTimeGrouping[] valuesCopy() {
      return values().clone();
   }
}
