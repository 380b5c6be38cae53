/*
 * Composite node with a length value followed by a file header payload; getChildren exposes both
 * in that order, while toByteArray returns only the payload bytes.
 */
package unnamed;

public class BinaryPayload2 extends CompositeNode {
	private final DataValue length = new DataValue(ByteEncoder.longToBytes(0L));
	private final FileHeader payload = new FileHeader();
	private final TypedBase[] blocks = { length, payload };

	public final byte[] toByteArray() {
		return payload.toByteArray();
	}

	public final int getLength() {
		// The int cast keeps the low 32 bits, so lengths of 2^31 or more come back negative.
		return (int) (length.getUnsignedInt32() & ~0L);
	}

	@Override
	public TypedBase[] getChildren() {
		return blocks;
	}
}
