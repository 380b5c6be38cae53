/*
 * Base for sections written as an unsigned type, then an unsigned size from getSize, then the body
 * from the subclass's write(DataWriter).
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BinarySection {

	long headerType = 0;

	public BinarySection(int type) {
		headerType = type;
	}

	public abstract long getSize(); 

	public abstract void write(DataWriter dataOut) throws IOException;

	public void write(OutputStream outStream) throws IOException {
		DataWriter dataOut = new DataWriter (outStream);
		dataOut.writeUnsignedInt (headerType);
		// getSize is called before the body is written, so subclasses must know their size up
		// front.
		dataOut.writeUnsignedInt (getSize());
		write(dataOut);
	}
}
