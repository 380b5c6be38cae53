/*
 * Lists text alignment codes and converts between each constant and its attribute spelling.
 */
package unnamed;

public enum TextAlignment {
   L("l"),
   CTR("ctr"),
   R("r"),
   JUST("just"),
   JUST_LOW("justLow"),
   DIST("dist"),
   THAI_DIST("thaiDist");

   private final String value;

   private TextAlignment(String v) {
      this.value = v;
   }

   public static TextAlignment[] copyValues() {
      return values().clone();
   }

   public String value() {
      return this.value;
   }

   /**
    * Compares exactly against each spelling, so "CTR" or null throws IllegalArgumentException
    * instead of returning a constant.
    */
   public static TextAlignment fromValue(String v) {
      TextAlignment[] alignments = copyValues();

      for(int i = 0; i < alignments.length; ++i) {
         TextAlignment c = alignments[i];
         if (c.value.equals(v)) {
            return c;
         }
      }

      throw new IllegalArgumentException(v);
   }
}
