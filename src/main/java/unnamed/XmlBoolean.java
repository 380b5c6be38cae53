/*
 * Maps the four XML boolean spellings, t, true, f and false, to constants.
 */
package unnamed;

public enum XmlBoolean {
   T("t"),
   _TRUE_("true"),
   F("f"),
   _FALSE_("false");

   private final String value;

   private XmlBoolean(String v) {
      this.value = v;
   }

   /**
    * Matching is case-sensitive: "TRUE", "1" or null throw IllegalArgumentException.
    */
   public static XmlBoolean parse(String v) {
      XmlBoolean[] booleans = copyValues();

      for(int i = 0; i < booleans.length; ++i) {
         XmlBoolean c = booleans[i];
         if (c.value.equals(v)) {
            return c;
         }
      }

      throw new IllegalArgumentException(v);
   }

   public static XmlBoolean[] copyValues() {
      return values().clone();
   }
}
