/*
 * Read-only sequence of bytes accessed by index and length; EMPTY is one shared instance.
 */
package unnamed;

public interface ByteSequence
{
	public static final ByteSequence EMPTY = new EmptyByteSequence();

	public abstract byte byteAt(int i);

	public abstract int length();
}
