/*
 * Reads an unsigned entry count, skips three reserved bytes, then reads that many TableRecord
 * entries in stream order into a list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class RecordList2 {
	private final ArrayList entries=new ArrayList();
	private final static byte[] reserved=new byte[3];
	
	public final void readEntries(DataReader r) throws IOException {		
		// Masking with 0xFF makes the count unsigned, so it ranges from 0 to 255.
		final int count=r.readByte()&0xFF;
        r.read(reserved);
		
		// Entries are added on each call and never cleared.
		for(int i=count;i-->0;) {
			final PositionedRecord table=new PositionedRecord();
			table.read(r);
			entries.add(table);
		}
	}
}
