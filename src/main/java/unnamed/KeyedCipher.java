/*
 * Byte cipher whose state lives in the key shared by subclasses.
 */
package unnamed;

public abstract class KeyedCipher {
   protected int key;

   // Rolling-key byte cipher; the key advances with the output byte.
   public byte cipherByte(byte input) {
      int mixed;
      byte result = (byte)((mixed = ByteUtils.toUnsignedByte(input) ^ this.key >> 8) & 255);
      // Because & binds looser than + and *, the whole sum is masked, keeping key within 0..65535.
      this.key = (this.key + mixed) * 52845 + 22719 & '\uffff';
      return result;
   }
}
