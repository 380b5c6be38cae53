package unnamed;

/**
 * Driver file table entry: name index, file type and size.
 */
public class DriverFileEntry extends StringTableBase {

	/**
	 * Indexed by file type 0 to 4. Index 4 also serves every unknown type.
	 */
	private static final String[] TYPE_DESCRIPTIONS = {
			"The file is a rendering driver module executable.",// 0
			"The file is a configuration module executable.",// 1
			"The file is a driver data file.", // 2
			"The file is a driver help file.", //3
			"The file is a dependent file with a type other than the preceding filetypes.", // 4
	};

	private final int nameIndex;// index of name string
	private final long type;
	private final long size;
	
	/**
	 * Each entry is three little-endian unsigned 32-bit fields, at offsets 0, 4 and 8 from
	 * aOffset.
	 */
	DriverFileEntry(final byte theTable[], final int aOffset) {
		super(theTable);
		nameIndex = (int) (LittleEndianCodec.readUnsignedIntAt(theTable, aOffset));
		type = LittleEndianCodec.readUnsignedIntAt(theTable, aOffset + 4);
		size = LittleEndianCodec.readUnsignedIntAt(theTable, aOffset + 8);
	}

	/** @return the file name of the driver data. (with case)
	 */
	public final String getName() {
		return getString(nameIndex);
	}

	/**
	 * @return the file type; 0 to 4 index the type descriptions.
	 */
	public final int getType() {
		// Narrows the unsigned value, so types above Integer.MAX_VALUE become negative and fall
		// through to the default case.
		return (int) type;
	}

	/**
	 * @return description of the type of driver file
	 */
	@Override
	public final String toString() {
		final String lVal;
		switch (getType()) {
		case 0: // 0: rendering driver module executable.
		case 1: // 1: configuration module executable.
		case 2: // 2:data file.
		case 3: // 3: help file.
		case 4: // 4: dependent file with a type other than the preceding filetypes. 
			lVal = TYPE_DESCRIPTIONS[getType()];
			break;
		default:
			// An out-of-range type is described as the "other" type rather than throwing.
			lVal = TYPE_DESCRIPTIONS[4];
			break;
		}
		return lVal;
	}

	/**
	 * @return the size of the file in bytes.
	 */
	public final long getSize() {
		return size;
	}
}
