/*
 * Maps four fixed string codes to enum constants and back.
 */
package unnamed;

public enum WmlValue {
   NEW_DOCUMENT("newDocument"),
   PRINTER("printer"),
   EMAIL("email"),
   FAX("fax");

   private final String value;

   WmlValue(String value) {
      this.value = value;
   }

   public static WmlValue[] copyValues() {
      return values().clone();
   }

   /**
    * Exact, case-sensitive match on the stored code; null or unknown text throws
    * IllegalArgumentException.
    */
   public static WmlValue fromValue(String text) {
      WmlValue[] all = copyValues();

      for(int i = 0; i < all.length; ++i) {
         if(all[i].value.equals(text)) {
            return all[i];
         }
      }

      throw new IllegalArgumentException(text);
   }
}
