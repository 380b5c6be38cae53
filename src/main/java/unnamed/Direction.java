/*
 * Two rotation directions, each tied to a lower-case text value; fromValue maps text back to a
 * constant by a linear search over a copy of values().
 */
package unnamed;

public enum Direction {
   CW("cw"),
   CCW("ccw");

   private final String value;

   private Direction(String value) {
      this.value = value;
   }

   /**
    * Matching is exact and case-sensitive, so "CW", or null, throws IllegalArgumentException
    * carrying the given string.
    */
   public static Direction fromValue(String s) {
      Direction[] directions = copyValues();
      int i = 0;

      Direction result;
      while(true) {
         int length = directions.length;
         if(i >= length) {
            throw new IllegalArgumentException(s);
         }

         Direction direction = directions[i];
         if(direction.value.equals(s)) {
            result = direction;
            break;
         }

         ++i;
      }

      return result;
   }

   public static Direction[] copyValues() {
      return values().clone();
   }
}
