/*
 * Reads a fixed run of little-endian 32-bit words out of a byte array, all in the constructor, and
 * keeps them in final fields. Most words are kept as int positions, which the string and list
 * getters pass to the inherited getString or getStrings, so text is resolved by those methods
 * whenever a getter runs rather than at construction. The remaining words are kept as long values
 * and returned as read. Every field is final, so the whole read sequence must complete inside the
 * constructor.
 */
package unnamed;

public class ArchiveHeader extends Codec {
	
	/* variables are final since they can be set in the constructor only */
	private final int typeOffset; // name type
	private final int field6Offset;
	/**
	 * The value fields and headerSize take the reader's result as a long with no narrowing, so no
	 * bits of the word are lost, unlike the int offset fields.
	 */
	private final long value1;
	private final long value2;
	
	private final long value3;
	private final long value4;
	private final long headerSize;
	private final int field3Offset;
	private final int field4Offset;
	private final int field1Offset;
	private final int field2Offset;
	private final int field5Offset;
	private final int nameOffset;
	private final int field7Offset;
	private final int field8Offset;
	private final int field13Offset;
	private final int list3Offset;
	private final int list2Offset;
	private final int field12Offset;
	private final int field11Offset;
	private final int listOffset;
	private final int providerOffset;
	private final int field10Offset;
	private final int field9Offset;
	
	private final long value5;
	private final long value6;
	private final long value7;
	private final long value8;
	private final long value9;

	/**
	 * Creates a new {@code ArchiveHeader} from the given data.
	 */
	protected ArchiveHeader(final byte[] data) {
		// super(data, 8) passes the array and the value 8 to Codec. Each read below takes its
		// position from its own nextOffset call, so the order of these statements fixes which word
		// goes into which field.
		super(data, 8);
		headerSize = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		// The (int) cast keeps only the low 32 bits of the long result. For example, a word of
		// 0x80000000 becomes -2147483648 here, while the same word stored in a value field stays
		// 2147483648.
		nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		typeOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field1Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field2Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field3Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field4Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		listOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field5Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field6Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field7Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value1 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value2 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		// The position this call returns is discarded, so no field is read from it.
		nextOffset();
		value3 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value4 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field8Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field9Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field10Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		providerOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field11Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field12Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		list2Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		field13Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value5 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		list3Offset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value6 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value7 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value8 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		value9 = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
	}
	
	/**
	 * Each string getter hands its stored position to the inherited getString every time it is
	 * called. This class caches no text.
	 */
	public final String getNameType() {
		return getString(typeOffset);
	}
	
	public final String getField6() {
		return getString(field6Offset);
	}
	
	public final String getField5() {
		return getString(field5Offset);
	}
	
	public final String getField8() {
		return getString(field8Offset);
	}
	
	public final String getField9() {
		return getString(field9Offset);
	}
	
	public final String getField10() {
		return getString(field10Offset);
	}
	
	public final String getField1() {
		return getString(field1Offset);
	}

	/**
	 * The value getters return the long read in the constructor with no further conversion.
	 */
	public long getValue1() {
		return value1;
	}
	
	public long getValue3() {
		return value3;
	}

	public long getValue2() {
		return value2;
	}
	
	public long getValue4() {
		return value4;
	}
	
	public long getValue5() {
		return value5;
	}

	public long getValue6() {
		return value6;
	}

	public long getValue7() {
		return value7;
	}

	public long getValue8() {
		return value8;
	}

	public long getValue9() {
		return value9;
	}
	
	public final String getName() {
		return getString(nameOffset);
	}
	
	public final String getProvider() {
		return getString(providerOffset);
	}
	
	/**
	 * headerSize is the first word read after the super call, and unlike the offsets it is kept as
	 * a long.
	 */
	public final long getHeaderSize() {
		return headerSize;
	}
	
	public final String getField2() {
		return getString(field2Offset);
	}
	
	public final String getField3() {
		return getString(field3Offset);
	}
	
	public final String getField4() {
		return getString(field4Offset);
	}
	
	public final String getField11() {
		return getString(field11Offset);
	}
	
	public final String getField13() {
		return getString(field13Offset);
	}
	
	public final String getField12() {
		return getString(field12Offset);
	}
	
	/**
	 * The list getters go through getStrings, and their numbers do not follow the field names:
	 * getList1 reads field7Offset, getList2 listOffset, getList3 list2Offset and getList4
	 * list3Offset.
	 */
	public final String[] getList1() {
		return getStrings(field7Offset);
	}
	
	public final String[] getList2() {
		return getStrings(listOffset);
	}
	
	public final String[] getList3() {
		return getStrings(list2Offset);
	}
	
	public final String[] getList4() {
		return getStrings(list3Offset);
	}
}
