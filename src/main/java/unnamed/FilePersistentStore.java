/*
 * Keeps a map from string keys to an int/long pair, loaded from an app-private file on a thread
 * started by the constructor. Each accessor and flush first waits for that thread through
 * awaitLoad, so no access overlaps the load. flush writes the whole map in the layout loadFromFile
 * reads: an int 0, an entry count, then for each entry a UTF key, an int and a long.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FilePersistentStore implements SettingsStore {
    private final Context context;
    private final Map entries;
    private final String fileName;
    private Thread loadThread;

    public FilePersistentStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        this.entries = new HashMap();
        this.loadThread = new Thread(new LoadFileRunnable(this));
        this.loadThread.start();
    }

    /**
     * Joins the load thread and then drops the reference, so later calls return at once; an
     * interrupt during the join is ignored and the reference is still dropped.
     */
    private void awaitLoad() {
        Thread thread = this.loadThread;
        if (thread != null) {
            synchronized (thread) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                }
                this.loadThread = null;
            }
        }
    }

    final void loadFromFile() {
        FileInputStream fileInputStream = null;
        try {
            // Cleared first so entries from before the load never mix with those read from the
            // file.
            this.entries.clear();
            fileInputStream = this.context.openFileInput(this.fileName);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            // Only a leading int of 0 is accepted; any other value skips the entries and leaves
            // the map empty.
            if (dataInputStream.readInt() == 0) {
                int readInt = dataInputStream.readInt();
                for (int i = 0; i < readInt; i++) {
                    String readUTF = dataInputStream.readUTF();
                    int readInt2 = dataInputStream.readInt();
                    long readLong = dataInputStream.readLong();
                    IntLongPair intLongPair = new IntLongPair();
                    intLongPair.count = readInt2;
                    intLongPair.offset = readLong;
                    this.entries.put(readUTF, intLongPair);
                }
            }
            fileInputStream.close();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e2) {
            // A missing file is not treated as an error: the map simply stays empty.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                }
            }
        } catch (IOException e4) {
            // Other read failures, such as a truncated file, keep the entries read before the
            // failure.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e5) {
                }
            }
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e6) {
                }
            }
            throw th;
        }
    }

    @Override
    public int getIntSetting(String str) {
        awaitLoad();
        IntLongPair intLongPair = (IntLongPair) this.entries.get(str);
        // A missing key reads as 0 here and in getLongSetting.
        return intLongPair != null ? intLongPair.count : 0;
    }

    @Override
    public long getLongSetting(String str) {
        awaitLoad();
        IntLongPair intLongPair = (IntLongPair) this.entries.get(str);
        return intLongPair != null ? intLongPair.offset : 0;
    }

    // Removes the entry and tells whether it was present
    @Override
    public boolean getBooleanSetting(String str) {
        awaitLoad();
        return this.entries.remove(str) != null;
    }

    @Override
    public void putSetting(String str, int i, long j) {
        awaitLoad();
        IntLongPair intLongPair = new IntLongPair();
        intLongPair.count = i;
        intLongPair.offset = j;
        this.entries.put(str, intLongPair);
    }

    @Override
    public void flush() {
        awaitLoad();
        FileOutputStream fileOutputStream = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so the file is replaced rather than appended to.
            fileOutputStream = this.context.openFileOutput(this.fileName, 0);
            DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
            int size = this.entries.size();
            // The 0 marker is written before the count because loadFromFile accepts only that
            // value.
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(size);
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                dataOutputStream.writeUTF((String) entry.getKey());
                IntLongPair intLongPair = (IntLongPair) entry.getValue();
                dataOutputStream.writeInt(intLongPair.count);
                dataOutputStream.writeLong(intLongPair.offset);
            }
            dataOutputStream.close();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e2) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                }
            }
        } catch (IOException e4) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e5) {
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e6) {
                }
            }
            throw th;
        }
    }
}
