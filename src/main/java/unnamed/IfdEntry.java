package unnamed;

/**
 * This class represents an entry in an Image File Directory.  It specifies the
 * tag, type of the data, number of values and the value(s) itself.
 */
public class IfdEntry {
	int count;
	Object data;
	int tag;
	int type;

	IfdEntry() {
	}

	public IfdEntry(int tag, int type, int count, Object data) {
		this.tag = tag;
		this.type = type;
		this.count = count;
		this.data = data;
	}

	public byte[] getBytes() {
		return (byte[]) data;
	}

	public char[] getChars() {
		return (char[]) data;
	}

	public long[] getLongs() {
		return (long[]) data;
	}

	public long[][] getLongMatrix() {
		return (long[][]) data;
	}

	public int getType() {
		return type;
	}

	/** Returns one of the values as an integer. */
	public int getIntAt(int index) {
		// The array that data holds must match type, or the cast throws ClassCastException.
		int ret;
		switch (type) {
			case 1:
			case 7:
				// Types 1 and 7 are read as unsigned bytes, so byte -1 becomes 255.
				ret = ((byte[]) data)[index] & 255;
				break;
			case 3:
				ret = ((char[]) data)[index] & 65535;
				break;
			case 6:
				// Type 6 keeps the sign, so byte -1 stays -1.
				ret = ((byte[]) data)[index];
				break;
			case 8:
				ret = ((short[]) data)[index];
				break;
			case 9:
				ret = ((int[]) data)[index];
				break;
			// Type 4 is left out here; only getLongAt reads long[] data.
			default:
				throw new ClassCastException();
		}
		return ret;
	}

	/** Returns one of the values as a long. */
	public long getLongAt(int index) {
		long ret;
		switch (type) {
			case 1:
			case 7:
				ret = ((byte[]) data)[index] & 255;
				break;
			case 3:
				ret = ((char[]) data)[index] & 65535;
				break;
			case 4:
				// Type 4 is the one case that needs a long result and has no int form here.
				ret = ((long[]) data)[index];
				break;
			case 6:
				ret = ((byte[]) data)[index];
				break;
			case 8:
				ret = ((short[]) data)[index];
				break;
			case 9:
				ret = ((int[]) data)[index];
				break;
			default:
				throw new ClassCastException("Unexpected data type");
		}
		return ret;
	}
}
