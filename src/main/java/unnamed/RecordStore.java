/*
 * Keeps an ordered list of FontEntry2 records, each an integer code plus an optional name,
 * together with a public dirty flag, and persists them through DataWriter and DataReader. write
 * always emits a version tag and then the version 4 layout: an entry count, then for each entry
 * the code, a has-name boolean and the name, then the dirty flag. read checks the tag and hands
 * off to one of four readers, each of which replaces the current contents. add and contains lock
 * on the list; the loaders, clear, get and size do not.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 *
 * This class holds a list of entries, each with a code and an optional name
 *
 */
public class RecordStore {

    /**
     * Holds FontEntry2 objects in insertion order; write emits them in this order and the readers
     * rebuild it from stream order.
     */
    private final Vector entries;
    /**
     * Only the version 3 and 4 layouts save and restore this flag; version 1 data always leaves it
     * false.
     */
    public boolean dirty;

    /**
     * Creates a fresh record store (nothing inside, not dirty)
     */
    public RecordStore() {
        entries = new Vector();
        dirty = false;
    }

    /**
     * The version 1 layout matches version 3 except that no dirty flag follows the entries, so the
     * flag is forced to false.
     */
    private void readVersion1(DataReader reader) throws IOException {
        if (entries.size() > 0) {
            entries.removeAllElements();
        }
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            FontEntry2 entry = new FontEntry2();
            // read entry data from stream
            entry.code = reader.readInt();
            boolean haveName = reader.readBoolean();
            if (haveName) {
                entry.versionName = reader.readString();
            }
            entries.addElement(entry);
        }
        dirty = false;
    }

    /**
     * The dirty flag is read from the stream before filtering, so dropping entries does not change
     * it; for example, codes 3, 40 and 31 leave 3 and 31.
     */
    private void readVersion2(DataReader reader) throws IOException {
        // same layout as version 3, but only entries with a code below 32 are kept
        readVersion3(reader);
        Vector goodEntries = new Vector();
        for (FontEntry2 entry : (Vector<FontEntry2>) entries) {
            if (entry.getCode() < 32) {
                goodEntries.add(entry);
            }
        }
        // The kept entries are copied back into the same Vector because the field is final and is
        // also the lock used by add and contains.
        entries.removeAllElements();
        entries.addAll(goodEntries);
    }

    private void readVersion3(DataReader reader) throws IOException {
        if (entries.size() > 0) {
            entries.removeAllElements();
        }
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            FontEntry2 entry = new FontEntry2();
            entry.code = reader.readInt();
            boolean haveName = reader.readBoolean();
            if (haveName) {
                entry.versionName = reader.readString();
            }
            entries.addElement(entry);
        }
        // A boolean after the last entry restores the flag, so the stream must be positioned on it
        // when the loop ends.
        dirty = reader.readBoolean();
    }

    private void readVersion4(DataReader reader) throws IOException {
        if (entries.size() > 0) {
            entries.removeAllElements();
        }
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            FontEntry2 entry = new FontEntry2();
            entry.code = reader.readInt();
            boolean haveName = reader.readBoolean();
            if (haveName) {
                // Differs from version 3 only in reading names as null-terminated UTF-8, the form
                // that write produces.
                entry.versionName = reader.readNullTerminatedUtf8();
            }
            entries.addElement(entry);
        }
        dirty = reader.readBoolean();
    }

    /**
     * Returns the dirty flag
     *
     * @return true if set
     */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Save the entries
     *
     * @param writer
     * @throws java.io.IOException
     */
    public final void write(DataWriter writer) throws IOException {
        // Output always uses version 4, so anything written here is read back through
        // readVersion4; the tag must equal the one read checks.
        Serializer.writeHeader(1346653260, 4, writer);
        writer.writeInt(entries.size());
        Enumeration enu = entries.elements();
        while (enu.hasMoreElements()) {
            FontEntry2 e = (FontEntry2) enu.nextElement();
            writer.writeInt(e.code);
            writer.writeBoolean(e.versionName != null);
            if (e.versionName != null) {
                writer.writeNullTerminatedString(e.versionName);
            }
        }
        // Written last to match the trailing flag that readVersion3 and readVersion4 expect.
        writer.writeBoolean(dirty);
    }

    /**
     * Load the entries
     *
     * @param reader
     * @throws java.io.IOException
     */
    public final void read(DataReader reader) throws IOException {
        // 1. restore version
        VersionedTag tag = Serializer.readHeader(reader);
        // A wrong tag fails before any reader runs, so the current entries survive a rejected
        // stream.
        if (tag.tag != 1346653260) {
            // the tag does not match
            Log.logError("Version tag missmatch");
            throw new IOException();
        }
        // 1.2 load fields depending on version
        switch (tag.version) {
            case 1:
                readVersion1(reader);
                break;
            case 2:
                readVersion2(reader);
                break;
            case 3:
                readVersion3(reader);
                break;
            case 4:
                readVersion4(reader);
                break;
            // Any other version, such as 0 or 5, is logged and rejected, and the list is left as
            // it was.
            default:
                Log.logError("Cannot restore version: " + Integer.toString(1346653260) + "_" + Integer.toString(tag.version));
                throw new IOException();
        }
    }

    /**
     * Push an entry
     *
     * @param entry
     */
    public final void add(FontEntry2 entry) {
        if (entry == null) {
            return;
        }
        // Out-of-range codes such as -1 or 43 are dropped without notice; the loaders do not apply
        // this check, so a loaded list may hold other codes.
        if (entry.getCode() < 0 || entry.getCode() > 42) {
            // only codes from 0 to 42 are accepted
            return;
        }
        // Locking on the list pairs add with contains; the loaders and clear do not take this
        // lock.
        synchronized (entries) {
            entries.addElement(entry);
        }
    }

    /**
     * Does the list contain this entry in equal or newer version
     *
     * @param code
     * @param version
     * @param versionName
     * @return
     */
    public final boolean contains(int code, int version, String versionName) {
        // Matches on the exact code and treats version -1 and a null versionName as wildcards;
        // otherwise the entry needs an equal or higher version and a name ending with the given
        // text. For example, an entry with code 5, version 3 and name "font-b" matches contains(5,
        // 2, "-b") but not contains(5, 4, null).
        synchronized (entries) {
            for (FontEntry2 e : (Vector<FontEntry2>) entries) {
                if (e.getCode() == code && (version == -1 || e.getVersion() >= version) && (versionName == null || (e.versionName != null && e.versionName.endsWith(versionName)))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Clear the store
     */
    public void clear() {
        // Only the entries are removed; the dirty flag keeps its value.
        if (entries.size() > 0) {
            entries.removeAllElements();
        }
    }

    /**
     * The index is not checked here; Vector.get throws ArrayIndexOutOfBoundsException for an index
     * outside 0 to size()-1.
     */
    public FontEntry2 get(int index) {
        return (FontEntry2) entries.get(index);
    }

    public int size() {
        return entries.size();
    }


}
