package unnamed;

/**
 * Enumerates nine tab alignment kinds, each paired with a string. fromString compares that string
 * exactly and case-sensitively and throws IllegalArgumentException when nothing matches, so null
 * or "Left" fails.
 */
public enum TabAlignment3 {
   CLEAR("clear"),
   START("start"),
   CENTER("center"),
   END("end"),
   DECIMAL("decimal"),
   BAR("bar"),
   NUM("num"),
   LEFT("left"),
   RIGHT("right");

   private final String value;

   private TabAlignment3(String v) {
      this.value = v;
   }

   public static TabAlignment3[] copyValues() {
      return values().clone();
   }

   public static TabAlignment3 fromString(String v) {
      TabAlignment3[] c = copyValues();

      for (int i = 0; i < c.length; i++) {
         if (c[i].value.equals(v)) {
            return c[i];
         }
      }

      throw new IllegalArgumentException(v);
   }
}
