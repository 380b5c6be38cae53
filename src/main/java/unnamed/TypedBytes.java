/*
 * Pairs a byte array with a one-byte type tag in public fields.
 */
package unnamed;

public final class TypedBytes {

	public byte[] data;

	public byte type;
   
   public TypedBytes(byte b, byte[] byteData) {
   	super();
      data = byteData;
      type = b;
   }

}
