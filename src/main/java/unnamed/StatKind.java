/*
 * Maps fixed lowercase tokens to statistic kinds and back from text, rejecting anything else.
 */
package unnamed;

public enum StatKind {
   CNT("cnt"),
   POS("pos"),
   REV_POS("revPos"),
   POS_EVEN("posEven"),
   POS_ODD("posOdd"),
   VAR("var"),
   DEPTH("depth"),
   MAX_DEPTH("maxDepth");

   private final String value;

   private StatKind(String value) {
      this.value = value;
   }

   public static StatKind[] valuesCopy() {
      return values().clone();
   }

   /**
    * The scan compares exact, case-sensitive text, so "CNT" or null finds no match and throws
    * IllegalArgumentException.
    */
   public static StatKind fromValue(String value) {
      StatKind[] kinds = valuesCopy();

      for (int i = 0; i < kinds.length; ++i) {
         if (kinds[i].value.equals(value)) {
            return kinds[i];
         }
      }

      throw new IllegalArgumentException(value);
   }
}
