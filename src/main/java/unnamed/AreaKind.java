/*
 * Maps the labels "text", "margin" and "page" to constants. fromLabel scans a copy of values() for
 * an exact, case-sensitive match and throws IllegalArgumentException for any other label.
 */
package unnamed;

public enum AreaKind {
   TEXT("text"),
   MARGIN("margin"),
   PAGE("page");

   private final String value;

   private AreaKind(String value) {
      this.value = value;
   }

   public static AreaKind fromLabel(String label) {
      AreaKind[] kinds = copyValues();

      for(int index = 0; index < kinds.length; ++index) {
         if(kinds[index].value.equals(label)) {
            return kinds[index];
         }
      }

      throw new IllegalArgumentException(label);
   }

   public static AreaKind[] copyValues() {
      return values().clone();
   }
}
