/*
 * Maps seven one-letter lowercase codes to constants. fromCode compares each stored code with
 * equals, so only exact matches succeed: "m" gives M, while "M" throws IllegalArgumentException.
 */
package unnamed;

public enum CodeMode {
   M("m"),
   V("v"),
   S("s"),
   C("c"),
   R("r"),
   P("p"),
   K("k");

   private final String value;

   private CodeMode(String value) {
      this.value = value;
   }

   public static CodeMode fromCode(String code) {
      CodeMode[] modes = copyValues();

      for(int index = 0; index < modes.length; ++index) {
         if(modes[index].value.equals(code)) {
            return modes[index];
         }
      }

      throw new IllegalArgumentException(code);
   }

   public static CodeMode[] copyValues() {
      return values().clone();
   }
}
