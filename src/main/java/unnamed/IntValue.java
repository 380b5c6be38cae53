/*
 * Record holding one integer, decoded from its first four bytes in a way chosen by the record
 * type.
 */
package unnamed;

/**
 * A TypedRecord containing a single integer value.
 *
 */
public class IntValue extends ByteArrayBase {

	/**
	 * @param data extracted bytes
	 * @param type type of the record, as defined in the base class 
	 */
	protected IntValue(byte[] data, int type) {
		super(data, type);

		// Only types 4 and 5 are accepted. The check runs after super(...) because Java requires
		// the super call first.
		if (type != 4 && type != 5) {
			throw new IllegalArgumentException(
					"Invalid type for this class");
		}
		
	}

	/**
	 * Returns the parsed value as an integer.
	 * 
	 * @return the parsed value
	 */
	public long getValue() {
		
		long ret = 0;
		
		// Null data or data shorter than four bytes yields 0. Type 4 uses LittleEndianCodec.readInt and
		// type 5 uses BigEndianCodec.readUnsignedInt.
		if (data != null && data.length > 3) {
			if (type == 4) {
				ret = LittleEndianCodec.readInt(data);
			} else if (type == 5) {
				ret = BigEndianCodec.readUnsignedInt(data);
			}
		}
		
		return ret;
		
	}

}
