/*
 * Base for chunks that hold encoded and decoded byte forms plus two keys; subclasses fill the
 * arrays and implement writeTo.
 */
package unnamed;

abstract class ChunkBase
{
	protected byte[] decoded;

	protected byte[] encoded;

	  ChunkBase(byte[] primaryKey, byte[] secondaryKey)
	{
		// Arrays are stored and returned as given, not copied.
		this.keyA = primaryKey;
		this.keyB = secondaryKey;
	}

	public abstract void writeTo(EventArg eventOut);

	public final byte[] getEncoded()
	{
		return encoded;
	}

	public final byte[] getDecoded()
	{
		return decoded;
	}

	protected final byte[] keyA;
	protected final byte[] keyB;

}
