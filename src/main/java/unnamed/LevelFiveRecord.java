/*
 * Decodes a record from a byte array: it passes the bytes and 5 to the LevelRecord constructor,
 * then reads nine values, each at the position nextOffset gives. Five values are indexes that the
 * name, description, type, category and extra getters turn into text through getString on every
 * call.
 */
package unnamed;

public class LevelFiveRecord extends LevelRecord {
	private final long firstLong;
	private final int nameIndex;
	private final int descriptionIndex;
	private final int typeIndex;
	private final int categoryIndex;
	private final int extraIndex;
	private final long startTime;
	private final long endTime;
	private final long modifiedTime;

	protected LevelFiveRecord(byte[] b) {
		super(b, 5);
		// Each read asks nextOffset for its position, so the order of these statements decides
		// which bytes fill which field.
		firstLong = LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		// The cast from long to int keeps only the low 32 bits of the value read.
		nameIndex = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		descriptionIndex = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		typeIndex = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		categoryIndex = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		extraIndex = (int) LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		startTime = LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		endTime = LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
		modifiedTime = LittleEndianCodec.readUnsignedIntAt(b, nextOffset());
	}

	public final long getFirstLong() {
		return firstLong;
	}

	public final String getDescription() {
		return getString(descriptionIndex);
	}

	public final String getType() {
		return getString(typeIndex);
	}

	public final String getCategory() {
		return getString(categoryIndex);
	}

	public final String getExtra() {
		return getString(extraIndex);
	}

	public final String getName() {
		return getString(nameIndex);
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}
}
