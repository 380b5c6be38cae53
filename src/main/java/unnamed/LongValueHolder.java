/*
 * Wraps a long, turned into bytes by ByteEncoder.longToBytes, in a DataValue that serves as the
 * serializer's root; the default is 0.
 */
package unnamed;

public class LongValueHolder extends NdrSerializer {

	public final DataValue raw;

	public LongValueHolder() {
		this(0L);
	}

	public LongValueHolder(long value) {
		raw = new DataValue(ByteEncoder.longToBytes(value));
	}

	@Override
	public TypedBase getRoot() {
		return raw;
	}
}
