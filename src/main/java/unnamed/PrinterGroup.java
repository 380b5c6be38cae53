/*
 * Maps printer group tags to constants. fromTag does an exact, case-sensitive match against each
 * tag and falls back to UK for unknown or null input, so it never returns null. toString gives the
 * tag back.
 */
package unnamed;

public enum PrinterGroup {
   GAL("GAL"),
   IPG("IPG"),
   UK("UK");

   private final String tag;

   private PrinterGroup(String value) {
      this.tag = value;
   }

   static PrinterGroup fromTag(String value) {
      PrinterGroup result = UK;
      PrinterGroup[] values = getValues();
      int length = values.length;

      for(int i = 0; i < length; ++i) {
         PrinterGroup element = values[i];
         if (element.matchesTag(value)) {
            result = element;
            break;
         }
      }

      return result;
   }

   public static PrinterGroup[] getValues() {
      // Hands out a separate copy of the constants array, so a caller that changes it does not
      // affect fromTag.
      return values().clone();
   }

   private boolean matchesTag(String value) {
      return tag.equals(value);
   }

   @Override
   public String toString() {
      return this.tag;
   }
}
