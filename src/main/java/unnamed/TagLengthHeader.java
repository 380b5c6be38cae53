/*
 * Holds a tag, count, long value and size as one record. reset zeroes the numbers for a given tag,
 * readFrom fills them from a stream, and set assigns all four at once.
 */
package unnamed;

import java.io.IOException;

public class TagLengthHeader {

	/**
	 * A -1 in every field marks a header that has not yet been reset, read or set.
	 */
	private int tag = -1;
	private int count = -1;
	private long value = -1;
	private int size = -1;

	final void reset(int tag_) {
		tag = tag_;
		count = 0;
		value = 0;
		size = 0;
	}

	final void readFrom(int id, DataStream dataStream) {
		// Errors are logged, not thrown. Fields read before a failure are updated and the rest
		// keep their old values.
		try {
			tag = id;
			count = dataStream.readInt();
			value = dataStream.readLong();
			size = dataStream.readInt();
		} catch (DataFormatException2 e) {
			Logger2.logException(e);
		} catch (IOException e) {
			Logger2.logException(e);
		} catch (FormatException2 e) {
			Logger2.logException(e);
		}
	}

	public final int getCount() {
		return count;
	}

	public final long getLongValue() {
		return value;
	}

	public final void set(int id, int count_, long value_, int size_) {
		tag = id;
		count = count_;
		value = value_;
		size = size_;
	}

	public final int getSize() {
		return size;
	}

	public final int getTag() {
		return tag;
	}
}
