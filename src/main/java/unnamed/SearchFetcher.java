/*
 * Static helpers. One asks ServiceManager for a list of names, retrying a bounded number of times,
 * and wraps each name as a FileLocator. The other serializes a header of six shorts followed by
 * the encoded bytes of each ChunkSerializer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class SearchFetcher {

    public static final Collection fetchItems(NamedItem doc, int type, long id, int maxRetries) {
	Collection<FileLocator> items = null;
	// The loop stops after maxRetries attempts, or as soon as ServiceManager reports it is not
	// running; with maxRetries of zero or less nothing is fetched.
	for (int i = 0; (i < maxRetries) && (ServiceManager.isRunning()); ++i) {
	    try {
		Collection coll = ServiceManager.search(doc, type, id);
		// A null or empty result counts as a miss and the loop tries again; the first non-empty
		// result ends it.
		if ((coll != null) && (coll.size() > 0)) {
		    items = new ArrayList<FileLocator>();
		    for (String name : (Collection<String>) coll) {
			items.add(new FileLocator(name));
		    }
		    break;
		}
	    } catch (IOException e) {
		Log.logThrowable(e);
	    }
	}
	// Null when no attempt produced names, never an empty collection.
	return items;
    }

    public static final Collection fetchItemsOfType(NamedItem doc, long id, int maxRetries) {
	return fetchItems(doc, 3, id, maxRetries);
    }

    static byte[] buildRecordBytes(int flag, ChunkSerializer[] entries, boolean recursionDesired, boolean broadcast) throws IOException {
	final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	try {
	    final DataWriter writer = new DataWriter(buffer, false);
	    writer.writeShort(flag);
	    // The bits combine independently: both flags true gives 0x110, only broadcast gives 0x10, neither
	    // gives 0.
	    short subflag = 0;
	    if (recursionDesired) {
		subflag |= 0x100;
	    }
	    if (broadcast) {
		subflag |= 0x10;
	    }
	    writer.writeShort(subflag);
	    int numEntries = entries.length;
	    writer.writeShort(numEntries);
	    // Three zero shorts finish the header, so entry data always starts after six shorts.
	    writer.writeShort(0);
	    writer.writeShort(0);
	    writer.writeShort(0);
	    for (int i = 0; i < entries.length; ++i) {
		ChunkSerializer e = entries[i];
		byte[] ebytes = e.toByteArray();
		writer.write(ebytes);
	    }
	    buffer.flush();
	} finally {
	    try {
		buffer.close();
	    } catch (IOException e) {
		Log.logThrowable(e);
	    }
	}
	// Read after the finally block; closing a ByteArrayOutputStream leaves its content readable.
	return buffer.toByteArray();
    }

}
