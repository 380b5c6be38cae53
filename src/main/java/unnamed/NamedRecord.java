/*
 * Record that reads two unsigned ints after its base fields, a name offset and a value offset, and
 * resolves the name on each call.
 */
package unnamed;

public class NamedRecord extends LevelRecord {

	private final int nameOffset;
	private final int valueOffset;

	protected NamedRecord(byte[] b) {
		super(b, 7);

		nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		valueOffset = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());

	}

	public final String getName() {
		return getString(nameOffset);
	}

	/**
	 * Returns the value associated with this table record.
	 *
	 * @return Returns the value associated with this table record.
	 */
	public int getValueOffset() {
		return valueOffset;
	}

}
