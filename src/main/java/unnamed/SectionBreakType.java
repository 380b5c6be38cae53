/*
 * Maps the three section break spellings, newPage, newSection and continuous, to constants.
 */
package unnamed;

public enum SectionBreakType {
   NEW_PAGE("newPage"),
   NEW_SECTION("newSection"),
   CONTINUOUS("continuous");

   private final String value;

   private SectionBreakType(String v) {
      this.value = v;
   }

   /**
    * Matching is exact and case-sensitive; an unknown or null string throws
    * IllegalArgumentException.
    */
   public static SectionBreakType parse(String v) {
      SectionBreakType[] types = copyValues();

      for(int i = 0; i < types.length; ++i) {
         SectionBreakType c = types[i];
         if (c.value.equals(v)) {
            return c;
         }
      }

      throw new IllegalArgumentException(v);
   }

   public static SectionBreakType[] copyValues() {
      // Returns a fresh copy, so callers may modify it.
      return values().clone();
   }
}
