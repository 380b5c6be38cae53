/*
 * Describes a stored file entry that reports its length and existence, can be touched, created or
 * deleted, and opens byte streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileNode extends StorageEntry
{
	long length() throws IOException;

	void touch() throws IOException;

	void create() throws IOException;

	void delete() throws IOException;

	boolean exists();

	InputStream openInputStream() throws IOException;

	OutputStream openOutputStream() throws IOException;
}
