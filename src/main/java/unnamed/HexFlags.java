/*
 * Wraps an int parsed from hexadecimal text. Null text leaves it 0, unparsable text is logged and
 * also gives 0, and toString prints at least two uppercase digits, e.g. "a" gives 10 and "0A".
 */
package unnamed;

public final class HexFlags {
   private final int flags;

   private HexFlags(String text) {
      int parsed = 0;
      if (text != null) {
         try {
            parsed = Integer.parseInt(text, 16);
         } catch (NumberFormatException e) {
            Log.logThrowable(e);
         }
      }

      this.flags = parsed;
   }

   public static HexFlags parseHex(String text) {
      return new HexFlags(text);
   }

   public final int getFlags() {
      return this.flags;
   }

   @Override
   public String toString() {
      return String.format("%02X", this.flags);
   }
}
