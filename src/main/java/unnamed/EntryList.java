/*
 * Reads a list of VersionHeader entries from a DataReader, prefixed by a count byte, and replaces
 * whatever the list held before.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class EntryList {
	private final ArrayList entries= new ArrayList();
	
	public void readEntries(DataReader source) throws IOException {
		// Masking makes the count unsigned, from 0 to 255: a count byte of 0xFF yields 255
		// entries, not -1.
		int numEntries= source.readByte() & 0xff;
		
		entries.clear();
		while (numEntries-- > 0) {
			VersionHeader entry= new VersionHeader();
			entry.readVersion(source);
			entries.add(entry);
		}
	}
}
