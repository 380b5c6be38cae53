/*
 * Concrete BlockBase subclass whose constructor passes every argument straight to the base.
 */
package unnamed;

public class ByteBlock extends BlockBase {
   protected ByteBlock(byte type, byte subType, int value, short size, byte[] bytes) {
      super(type, subType, value, size, bytes);
   }
}
