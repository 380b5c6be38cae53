/*
 * Enum mapping the XML strings stretch, stack and stackScale to constants; fromValue compares
 * exactly and case-sensitively, and any other text, including null, ends in
 * IllegalArgumentException carrying that text.
 */
package unnamed;

public enum StackMode {
   STRETCH("stretch"),
   STACK("stack"),
   STACK_SCALE("stackScale");

   private final String value;

   private StackMode(String value) {
      this.value = value;
   }

   public static StackMode fromValue(String text) {
      StackMode[] modes = copyValues();

      for(int i = 0; i < modes.length; ++i) {
         if(modes[i].value.equals(text)) {
            return modes[i];
         }
      }

      throw new IllegalArgumentException(text);
   }

   public static StackMode[] copyValues() {
      return values().clone();
   }
}
