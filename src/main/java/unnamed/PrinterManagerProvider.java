/*
 * Keeps the application's ObjectCache of printer credentials between runs, in the app's private
 * credentials file: the number of entries, then each key and its SignedBlobRecord, the credentials
 * that the screens keep (a key kept with no credentials, null, is not written). An unreadable entry
 * ends the load and keeps what was read; clear deletes the file.
 */
package unnamed;

import android.content.Context;

import com.syveza.motoprint.mobile.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PrinterManagerProvider implements CacheStore {
    private final Context context;

    public PrinterManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public void load(HashMap map) {
        InputStream in = null;
        try {
            in = context.openFileInput(context.getString(R.string.credentials_data_file));
            DataReader reader = new DataReader(in);
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                String key = reader.readString();
                SignedBlobRecord value = new SignedBlobRecord();
                value.readFrom(reader);
                synchronized (map) {
                    if (!map.containsKey(key)) {
                        map.put(key, value);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing stored yet.
        } catch (IOException e) {
            Log.error(e);
        } finally {
            close(in);
        }
    }

    @Override
    public void save(HashMap map) {
        OutputStream out = null;
        try {
            out = context.openFileOutput(context.getString(R.string.credentials_data_file), Context.MODE_PRIVATE);
            DataWriter writer = new DataWriter(out);
            synchronized (map) {
                HashMap kept = new HashMap(map);
                kept.values().removeAll(Collections.singleton(null));
                writer.writeInt(kept.size());
                for (Iterator it = kept.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    writer.writeString((String) entry.getKey());
                    ((SignedBlobRecord) entry.getValue()).writeTo(writer.toEndianWriter());
                }
            }
        } catch (IOException e) {
            Log.error(e);
        } finally {
            close(out);
        }
    }

    @Override
    public void clear() {
        context.deleteFile(context.getString(R.string.credentials_data_file));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.error(e);
            }
        }
    }
}
