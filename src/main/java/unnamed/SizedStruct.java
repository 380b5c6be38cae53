/*
 * Writes a record as a header value and its size, each written with writeLongAsInt, then a body
 * supplied by the subclass.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SizedStruct {

	long headerValue = 0;

	public SizedStruct(int headerValue) {
		this.headerValue = headerValue;
	}

	public abstract void writeBody(EndianDataWriter writer) throws IOException;

	public abstract long getSize();

	/**
	 * getSize is called before writeBody, so a subclass must know its size before writing the
	 * body.
	 */
	public void write(OutputStream out) throws IOException {
		EndianDataWriter writer = new EndianDataWriter(out);
		writer.writeLongAsInt(headerValue);
		writer.writeLongAsInt(getSize());
		writeBody(writer);
	}
}
