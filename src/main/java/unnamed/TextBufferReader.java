/*
 * Declares a serializable character Reader that adds positional access, bulk copying into a
 * StringBuffer, a character count and a settable encoding; subclasses supply the storage.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;

public abstract class TextBufferReader extends Reader implements Serializable {

	public abstract void readInto (StringBuffer buf, int start, int length) throws IOException;
	public abstract void destroy () throws IOException;
	public abstract String getEncoding ();
	public abstract String getString(int startIndex, int number) throws IOException;
	public abstract char charAt(int pos) throws IOException;
	public abstract void skipBuffer() throws IOException;
	public abstract int getCharCount();
	@Override
	public abstract int read()  throws IOException;
	public abstract void setEncoding (String value);
}
