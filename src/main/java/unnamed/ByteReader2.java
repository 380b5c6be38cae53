/*
 * Static helpers forwarding to ByteUtils.readShortAt; readUnsignedShortAfter reads the short two
 * bytes past idx and masks it to 0–65535.
 */
package unnamed;

public class ByteReader2 {

   public static short readShort(final byte[] bb) {
      return ByteUtils.readShortAt(bb, 0);
   }

   public static short readShortAt(final byte[] bb, int index) {
      return ByteUtils.readShortAt(bb, index);
   }

   public static int readUnsignedShortAfter(final byte[] bb, final int idx) {
      return ByteUtils.readShortAt(bb, idx + 2) & 0xffff;
   }
}
