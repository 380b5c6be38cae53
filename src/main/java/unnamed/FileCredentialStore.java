/*
 * Saves a table of String keys to SignedBlobRecord values in an app-private file using
 * ObjectPersister, and loads it back. The file holds a header, a record count, then key/value
 * pairs. readProperties merges the file into the caller's table without replacing existing keys.
 * writeProperties deletes the file and rewrites it. commit just deletes it. Table access is
 * synchronized on the table object.
 */
package unnamed;

import android.content.Context;

import com.syveza.motoprint.mobile.R;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * File-based credential store.
 *
 */
public class FileCredentialStore implements PropertySource {
	private final Context context;

	public FileCredentialStore(final Context context) {
		this.context = context;
	}

	@Override
	public void readProperties(HashMap table) {
		FileInputStream in = null;
		// A missing file throws FileNotFoundException, which is swallowed, so the table is left
		// unchanged.
		try {
			in = context.openFileInput(context.getString(R.string.credentials_data_file));
			// Without the expected header nothing is read and the table stays as it was.
			if (ObjectPersister.hasMagic(in)) {
				Object countObject = ObjectPersister.readObject(in);

				// The count must be exactly an Integer; any other first object ends the read with
				// nothing added.
				if (countObject != null && countObject.getClass() == Integer.class) {
					int count = ((Integer) countObject).intValue();
					Object keyObject;
					Object valueObject;
					String key;
					SignedBlobRecord value;

					for (int x=0; x<count; x++) {
						keyObject = ObjectPersister.readObject(in);
						if (keyObject != null && keyObject.getClass() == String.class) {
							key = (String) keyObject;
							valueObject =  ObjectPersister.readObject(in);
							if (valueObject != null && valueObject.getClass() == SignedBlobRecord.class) {

								value = (SignedBlobRecord) valueObject;
								synchronized(table) {
									// Entries already in the table win over the file. If the table
									// holds key "a", the file's "a" is dropped.
									if (!table.containsKey(key))
										table.put(key, value);
								}
							}
						}
					}
				}
			}
		}
		catch (final FileNotFoundException fnfe) {
			// ignored
		} finally {
			// in is still null when opening failed; closeQuietly accepts that.
			closeQuietly(in);
		}
	}

	@Override
	public void writeProperties(HashMap table) {
		FileOutputStream out = null;

		// The old file is deleted before counting. An empty table, or one with only null values,
		// therefore ends with no file at all.
		try {
			// remove existing file
			context.deleteFile(context.getString(R.string.credentials_data_file));

			// serialize all records in the table
			synchronized (table) {
				final Set keys = table.keySet();
				// This count is written before the loop, so it counts only the keys whose values
				// are not null, matching the pairs written.
				int count = 0;
				for (final Iterator i = keys.iterator(); i.hasNext();) {
					if (table.get(i.next()) != null)
						count++;
				}
				if (count > 0) {
					out = context.openFileOutput(context.getString(R.string.credentials_data_file), Context.MODE_PRIVATE);

					// write header
					ObjectPersister.writeHeader(out);

					// write number of records
					ObjectPersister.writeIntTo(count, out);

					// write key-value pairs
					String key;
					// Both passes run under the same lock on the table, so writers that also lock
					// it cannot change the key set between counting and writing.
					for (final Iterator i = keys.iterator(); i.hasNext();) {
						key = (String) i.next();
						if ((SignedBlobRecord) table.get(key) != null) {
							ObjectPersister.writeStringTo(key, out);
							// Each stored value must implement Streamable, or this cast throws
							// ClassCastException.
							ObjectPersister.writeObjectTo((Streamable) table.get(key), out);
						}
					}
				}

			}
		}
		catch (final FileNotFoundException fnfe) {
			// Only FileNotFoundException is caught and logged here.
			Logger2.logException(fnfe);
		} finally {
			closeQuietly(out);
		}

	}


	@Override
	public void commit() {
		// With a null context nothing is deleted.
		if (context != null)
			context.deleteFile(context.getString(R.string.credentials_data_file));
	}

	/**
	 * Tolerates null and logs close failures instead of throwing, so cleanup in finally cannot
	 * replace an earlier outcome.
	 */
	private static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (final IOException io) {
			Logger2.logException(io);
		}
	}


}
