/*
 * Maps two-letter printer status tags to fixed severity, code, level and text values that applyTo
 * copies into a StreamHandle. fromTag returns the constant whose tag equals the given string and
 * falls back to UK when none does, including for null.
 */
package unnamed;

public enum PrinterStatusCode {

   PR("PR", 1, 20001, 5, "Printing"),
   LD("LD", 1, 20001, 5, "Feeding paper"),
   EJ("EJ", 1, 20001, 5, "Ejecting paper"),
   ID("ID", 1, 507, 5, "Idling"),
   CC("CC", 1, 20001, 5,
         "The print job is being cancelled by the use of the operation panel."),
   WP("WP", 1, 20001, 5, "Pre-print cleaning"),
   DM("DM", 1, 20001, 5, "Page-to-page delay"),
   SD("SD", 1, 20001, 5, "Smear delay"),
   DC("DC", 1, 20001, 5, "Dot count-based purging"),
   TW("TW", 1, 20001, 5, "Waiting before reversing paper"),
   TC("TC", 1, 20001, 5, "Discarding data for the back side of paper"),
   TO("TO", 1, 20001, 5, "Delay during duplex printing"),
   NO("NO", 1, 507, 0, "No operation"),
   UK("UK", 1, 507, 0, "Unknown");

   private final String tag;
   private final int type;
   private final int code;
   private final int level;
   private final String description;

   private PrinterStatusCode(final String tag, final int type, final int code, final int level,
         final String description) {
      this.tag = tag;
      this.type = type;
      this.code = code;
      this.level = level;
      this.description = description;
   }

   /**
    * Returns a fresh array on each call, so callers can change it without affecting other lookups.
    */
   public static PrinterStatusCode[] allValues() {
      return values().clone();
   }

   /**
    * Linear search in declaration order with exact, case-sensitive matching, e.g. "pr" gives UK.
    */
   static PrinterStatusCode fromTag(final String tag) {
      PrinterStatusCode result = UK;
      final PrinterStatusCode[] codes = allValues();
      final int count = codes.length;

      for (int i = 0; i < count; ++i) {
         final PrinterStatusCode chr = codes[i];
         if (chr.matchesTag(tag)) {
            result = chr;
            break;
         }
      }

      return result;
   }

   private boolean matchesTag(final String str) {
      return this.tag.equals(str);
   }

   public final void applyTo(final StreamHandle handle) {
      handle.severity = this.type;
      handle.code = this.code;
      handle.subcode = this.level;
      // The tag is appended to the text, e.g. ID yields "Idling (Code: ID)".
      handle.description = this.description + " (Code: " + this.tag + ")";
   }

   @Override
   public String toString() {
      return this.tag;
   }
}
