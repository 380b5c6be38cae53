/*
 * Index-based contract over stored entries: findIndex maps an entry name to the index that the
 * stream, size, name, path, flag and delete methods take.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface EntryStorage {
	public int findIndex(String zipEntryName);
	public OutputStream openOutput(int index);
	public InputStream openInput(int index);
	public String getName(int entryIndex);
	public long getSize(int entryIndex);
	public void delete(int index);
	public String getPath(int entryIndex);
	public void closeEntry(int entryIndex);
	public void flushEntry(int entryIndex);
	public void setFlag(int index, boolean on);
	public int newTempFile();
	public String getDescription();
}
