package unnamed;

/**
 * Enumerates two shape kinds, each tied to a lowercase string. fromString does an exact,
 * case-sensitive match on that string and throws IllegalArgumentException for anything else,
 * including null.
 */
public enum ShapeKind2 {
   NONE("none"),
   SQUARE("square");

   private final String value;

   private ShapeKind2(String v) {
      this.value = v;
   }

   public static ShapeKind2[] copyValues() {
      return values().clone();
   }

   public static ShapeKind2 fromString(String v) {
      ShapeKind2[] c = copyValues();

      for (int i = 0; i < c.length; i++) {
         if (c[i].value.equals(v)) {
            return c[i];
         }
      }

      throw new IllegalArgumentException(v);
   }

   public String value() {
      return this.value;
   }
}
