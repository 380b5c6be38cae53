package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * FileResource defines a file or directory item.
 * 
 */
public interface FileResource extends ResourceHandle {

	/**
	 * File or directory resource; operations that touch storage report failure through
	 * IOException.
	 */
	public abstract long length();

	public abstract void flush() throws IOException;

	/**
	 * Creates this item.
	 * 
	 * @throws IOException
	 */
	public abstract void create() throws IOException;

	/**
	 * Deletes this item.
	 * 
	 * @throws IOException
	 */
	public abstract void delete() throws IOException;

	/**
	 * Returns true if this item exists.
	 * 
	 * @return
	 */
	public abstract boolean exists();

	/**
	 * Opens an InputStream for reading.
	 * 
	 * @return
	 * @throws IOException
	 */
	public abstract InputStream openInputStream() throws IOException;

	/**
	 * Opens an OutputStream for writing.
	 * 
	 * @return
	 * @throws IOException
	 */
	public abstract OutputStream openOutputStream() throws IOException;

}
