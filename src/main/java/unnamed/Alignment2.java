/*
 * Maps alignment keywords such as "centerGroup" to constants. fromValue matches exactly and
 * case-sensitively. It throws IllegalArgumentException with the input as the message when nothing
 * matches, including for null.
 */
package unnamed;

public enum Alignment2 {
   LEFT("left"),
   RIGHT("right"),
   CENTER("center"),
   CENTER_GROUP("centerGroup");

   private final String name;

   private Alignment2(String name) {
      this.name = name;
   }

   public static Alignment2[] copyValues() {
      return values().clone();
   }

   public static Alignment2 fromValue(String value) {
      Alignment2[] values = copyValues();

      for(int i = 0; i < values.length; ++i) {
         if (values[i].name.equals(value)) {
            return values[i];
         }
      }

      throw new IllegalArgumentException(value);
   }
}
