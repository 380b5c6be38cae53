/*
 * Byte array wrapper whose constructor passes the bytes and 11 to ByteArrayBase.
 */
package unnamed;

public class FixedLengthBlock extends ByteArrayBase {
	
	protected FixedLengthBlock(byte[] b)
	{
		super(b, 11);
	}
}
