/*
 * Maps lowercase strings to constants; fromValue scans a copy of values() for an exact,
 * case-sensitive match.
 */
package unnamed;

/**
 * 输出模式
 * @className: OutputMode
 */
public enum OutputMode {
   EMAIL("email"),
   SCREEN("screen"),
   PRINT("print"),
   HQPRINT("hqprint"),
   NONE("none");
   private final String value;

   private OutputMode(String value) {
      this.value = value;
   }

   public static OutputMode fromValue(String value) {
      //复制枚举集合
      OutputMode[] arrayOfOutputMode = copyValues();
      for (int i = 0; i < arrayOfOutputMode.length; i++) {
         if ((arrayOfOutputMode[i]).value.equals(value))
            return arrayOfOutputMode[i];
      }
      // A null or unknown value, such as "Print", throws IllegalArgumentException with that value
      // as its message.
      throw new IllegalArgumentException(value);
   }

   public static OutputMode[] copyValues() {
      return values().clone();
   }
}
