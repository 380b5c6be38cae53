/*
 * Six chart line and marker styles keyed by string codes; lookup is exact and case-sensitive.
 */
package unnamed;

public enum ChartStyle {
   NONE("none"),
   LINE("line"),
   LINE_MARKER("lineMarker"),
   MARKER("marker"),
   SMOOTH("smooth"),
   SMOOTH_MARKER("smoothMarker");

   private final String value;

   ChartStyle(String value) {
      this.value = value;
   }

   /**
    * Null or unmatched text throws IllegalArgumentException carrying that text.
    */
   public static ChartStyle fromValue(String text) {
      ChartStyle[] all = copyValues();

      for(int i = 0; i < all.length; ++i) {
         if(all[i].value.equals(text)) {
            return all[i];
         }
      }

      throw new IllegalArgumentException(text);
   }

   /**
    * Returns a separate array, so changes to it don't reach other callers.
    */
   public static ChartStyle[] copyValues() {
      return values().clone();
   }
}
