/*
 * Keeps a string-keyed map of records, each holding an int and a long, and persists it in a
 * private app file. The constructor starts a background thread over this instance. Every getter
 * and putRecord first calls waitForLoader, so the map is not read or changed while that thread
 * runs. load and save share one binary layout: an int format version of 0, an int entry count,
 * then for each entry a UTF key, an int and a long.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TestedPrintersFile implements PreferenceStore {
    /**
     * Raw map from String key to StoredPair, filled by load and putRecord and read by the
     * getters.
     */
    private final Map entries;
    private final String fileName;
    private final Context context;
    /**
     * Set by the constructor and cleared to null once joined, so later calls skip the join.
     */
    private Thread loader;

    public TestedPrintersFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        this.entries = new HashMap();
        loader = new Thread(new OwnerRunnable(this));
        loader.start();
    }

    // Blocks until the background load has finished.
    private void waitForLoader() {
        Thread thread = loader;
        if (thread != null) {
            // Synchronizing on the thread makes concurrent first callers join one after another; a
            // join on a finished thread returns at once.
            synchronized (thread) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                }
                loader = null;
            }
        }
    }

    final void load() {
        FileInputStream stream = null;
        try {
            // The map is cleared first, so a missing file or a file with another version leaves it
            // empty. Entries read before a failure partway through the file stay in it.
            entries.clear();
            stream = context.openFileInput(fileName);
            DataInputStream input = new DataInputStream(stream);
            // only format version 0 is read
            if (input.readInt() == 0) {
                int count = input.readInt();
                // Reads exactly the count that save wrote; a file shorter than that count ends in
                // an IOException, which is swallowed below.
                for (int i = 0; i < count; i++) {
                    String key = input.readUTF();
                    int intValue = input.readInt();
                    long longValue = input.readLong();
                    StoredPair record = new StoredPair();
                    record.intValue = intValue;
                    record.longValue = longValue;
                    entries.put(key, record);
                }
            }
            stream.close();
        } catch (IOException e) {
            // a missing or damaged file is ignored
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public int getInt(String key) {
        waitForLoader();
        StoredPair record = (StoredPair) entries.get(key);
        // A missing key gives 0; getLong does the same with 0L.
        return record != null ? record.intValue : 0;
    }

    @Override
    public long getLong(String key) {
        waitForLoader();
        StoredPair record = (StoredPair) entries.get(key);
        return record != null ? record.longValue : 0L;
    }

    @Override
    public boolean getBoolean(String key) {
        waitForLoader();
        // Returns whether the key had an entry and removes that entry, so a second call for the
        // same key gives false.
        return entries.remove(key) != null;
    }

    @Override
    public void putRecord(String key, int intValue, long longValue) {
        waitForLoader();
        StoredPair record = new StoredPair();
        record.intValue = intValue;
        record.longValue = longValue;
        // Replaces any entry already under the key; nothing reaches the file until save is called.
        entries.put(key, record);
    }

    @Override
    public void save() {
        waitForLoader();
        FileOutputStream stream = null;
        try {
            // MODE_PRIVATE replaces the file's previous contents rather than appending to them.
            stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            DataOutputStream output = new DataOutputStream(stream);
            int count = entries.size();
            // format version, then the entry count
            output.writeInt(0);
            output.writeInt(count);
            // Entries are written in the map's iteration order; load does not depend on that
            // order.
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                output.writeUTF((String) entry.getKey());
                StoredPair record = (StoredPair) entry.getValue();
                output.writeInt(record.intValue);
                output.writeLong(record.longValue);
            }
            output.close();
        } catch (IOException e) {
            // a file that cannot be written is ignored
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The two values stored under one key.
     */
    private static class StoredPair {
        int intValue;
        long longValue;
    }
}
