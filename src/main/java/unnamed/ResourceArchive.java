/*
 * A contract for a resource archive whose entries are addressed by index. Callers read the entry
 * count, then each index's path, name, type, title, data or stream. It also exposes archive-level
 * version, MIME type, comment, validity and encryption state, and resolves names by package and
 * pattern.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceArchive {

	public int getVersion();

	public boolean isOpen();

	public void addListener(PrintItem buf);

	public boolean isValid();

	public String getMimeType();

	public String getComment();

	public int getCount();

	public boolean containsResource(ServerEntry entry);

	/**
	 * Both entry accessors may throw IOException, unlike the name and path getters.
	 */
	public DataStream getEntryAt(int entryIndex) throws IOException;

	public InputStream openStreamAt(int entryIndex) throws IOException;

	public String getPathAt(int entryIndex);

	public String getNameAt(int entryIndex);

	public String resolveName(String packageName, String pattern, boolean prefer8Dot3) throws IOException;

	public String resolveLocation(String packageName, String pattern, int version, boolean useRecentVersion) throws IOException;

	public boolean isEncrypted();

	public java.lang.String getTypeAt(int index);

	public java.lang.String getTitleAt(int index);

	public java.lang.String getFileExtension();

	public java.lang.String getBaseName();
}
