/*
 * Lists five value kinds, each with a short code. fromValue does a case-sensitive linear search
 * over a copy of values() and throws IllegalArgumentException for an unknown code.
 */
package unnamed;

public enum ValueKind {

   NIL("nil"),
   B("b"),
   N("n"),
   E("e"),
   STR("str");

   private final String value;

   ValueKind(String value) {
      this.value = value;
   }

   public static ValueKind[] copyValues() {
      return values().clone();
   }

   public static ValueKind fromValue(String value1) {
      ValueKind[] values = copyValues();

      for(int i = 0; i < values.length; ++i) {
         if(values[i].value.equals(value1)) {
            return values[i];
         }
      }

      throw new IllegalArgumentException(value1);
   }

}
