/*
 * Section that passes 32 to the AbstractSection constructor. When given a DataReader, it reads
 * dataLength / 6 AddressRecord entries into nodes. toString appends one line per node after the
 * base text.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

class NetBiosNodeStatus extends AbstractSection {

	private final Vector nodes;

	NetBiosNodeStatus(final NetBiosName compressedList, final int offset,
			final int length) {
		super(compressedList, 32, offset, length);
		nodes = new Vector();
	}

	/**
	 * Returns the live vector rather than a copy, so callers see records added later.
	 */
	public Collection getNodes() {
		return nodes;
	}

	@Override
	protected void readData(final DataReader dreader) throws IOException {
		// A length that is not a multiple of 6 only logs a warning. The leftover bytes are not
		// read; for example, length 14 gives two records and leaves two bytes unread.
		if (dataLength % 6 != 0) {
			Log.logWarn("Unexpected data length in NetBIOS name record");
		}
		for (int length = dataLength / 6; length > 0; length--) {
			nodes.add(new AddressRecord(dreader));
		}
	}

	@Override
	public String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(super.toString());
		final Iterator iterator = nodes.iterator();
		while (iterator.hasNext()) {
			final AddressRecord addressRecord = (AddressRecord) iterator
					.next();
			stringBuilder.append(String.format(
					"\nNode address: %s", addressRecord.toString()));
		}
		return stringBuilder.toString();
	}
}
