/*
 * Maps each axis kind to a text token. fromString scans a copy of the constants and returns the
 * one whose token equals the text exactly, with case counting.
 */
package unnamed;

public enum AxisKind {
   AXIS_ROW("axisRow"),
   AXIS_COL("axisCol"),
   AXIS_PAGE("axisPage"),
   AXIS_VALUES("axisValues");

   private final String value;

   private AxisKind(String value) {
      this.value = value;
   }

   public static AxisKind fromString(String text) {
      AxisKind[] kinds = cloneValues();

      for(int i = 0; i < kinds.length; ++i) {
         if(kinds[i].value.equals(text)) {
            return kinds[i];
         }
      }

      // Text that matches no token, null included, ends here with the text as the exception
      // message.
      throw new IllegalArgumentException(text);
   }

   public static AxisKind[] cloneValues() {
      return values().clone();
   }
}
