/*
 * Wraps byte data of type 4 or 5, rejecting any other type at construction. It decodes the value
 * with LittleEndianCodec for type 4 and ByteCodec for type 5.
 */
package unnamed;

public class NumberTag extends ByteArrayBase {
  protected NumberTag(byte[] b, int type) {
    super (b, type);
    if (type != 4 && type != 5)
      throw new RuntimeException ("Invalid type for this class");
  }
  public long getValue() {
	  long longValue=0;
    // Null data or fewer than four bytes yields 0 instead of an exception.
    if (data != null && data.length > 3) { // prevent array index problem.
      if (type == 4) {
    	  longValue = LittleEndianCodec.readUnsignedInt(data);
      } else if (type == 5) {
    	  longValue = ByteCodec.readUnsignedInt (data);
      }
    }
    return longValue;
  }
}
