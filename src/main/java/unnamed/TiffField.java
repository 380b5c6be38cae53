/*
 * Stores a directory field's tag, type code, count and untyped data array, and returns the data as
 * a whole array or as one widened element. The array's class must agree with the type code, or the
 * casts throw ClassCastException.
 */
package unnamed;

/**
 * One field of a TIFF directory.
 */
public class TiffField {
	int tag;
	int type;
	int count;
	Object data;

	TiffField() {
	}

	public TiffField(final int tag, final int type, final int count,
			final Object data) {
		this.tag = tag;
		this.type = type;
		this.count = count;
		this.data = data;
	}

	public byte[] getBytes() {
		return (byte[]) this.data;
	}

	public char[] getChars() {
		return (char[]) this.data;
	}

	public long[] getLongs() {
		return (long[]) this.data;
	}

	public long[][] getLongMatrix() {
		return (long[][]) this.data;
	}

	public int getType() {
		return this.type;
	}

	public int getIntValue(final int index) {
		// Short to unsigned short and Byte to unsigned byte
		int result;
		switch (this.type) {
		case 1:
		case 7:
			// Types 1 and 7 are masked to 0 to 255 and type 3 to 0 to 65535, while 6, 8 and 9 keep
			// their sign; a byte of -1 gives 255 under type 1 but -1 under type 6.
			result = (0xff) & ((byte[]) this.data)[index];
			break;
		case 6:
			result = ((byte[]) this.data)[index];
			break;
		case 8:
			result = ((short[]) this.data)[index];
			break;
		case 3:
			result = ((char[]) this.data)[index] & 0xffff;
			break;
		case 9:
			result = ((int[]) this.data)[index];
			break;
		default:
			throw new ClassCastException();
		}
		return result;
	}

	public long getLongValue(final int index) {
		long result;
		switch (this.type) {
		case 1:
		case 7:
			// Byte to unsigned byte
			result = (0xff) & ((byte[]) this.data)[index];
			break;
		case 6:
			result = ((byte[]) this.data)[index];
			break;
		case 8:
			result = ((short[]) this.data)[index];
			break;
		case 3:
			// Short to unsigned short
			result = ((char[]) this.data)[index] & 0xffff;
			break;
		case 9:
			result = ((int[]) this.data)[index];
			break;
		// Unlike getIntValue, type 4 is accepted here and read from a long array; any other code
		// throws ClassCastException.
		case 4:
			result = ((long[]) this.data)[index];
			break;
		default:
			throw new ClassCastException("Unexpected data type");
		}
		return result;
	}

}
