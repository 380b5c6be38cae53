/*
 * Contract for objects that report a size and a count and write themselves to an EncodeBuffer or an
 * OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Writable
{
	int getSize();
	void writeTo(EncodeBuffer out) throws IOException;
	void writeTo(OutputStream out) throws IOException;
	int getCount();
}
