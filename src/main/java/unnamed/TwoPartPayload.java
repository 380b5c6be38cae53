/*
 * Serializes a header followed by the encoded names of two documents, setting the header's length
 * to their combined byte count first.
 */
package unnamed;

import java.io.IOException;

public class TwoPartPayload extends ResponseHeader {
	private final NamedItem firstPart;
	private final NamedItem secondPart;

	TwoPartPayload(NamedItem firstPart, NamedItem secondPart) {
		super((byte)-127);
		this.firstPart = firstPart;
		this.secondPart = secondPart;
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		byte[] encodedName1 = firstPart.encodeName();
		byte[] encodedName2 = secondPart.encodeName();
		// The length must be set before the header is written.
		setLength(encodedName1.length + encodedName2.length);
		super.writeTo(out);
		out.write(encodedName1);
		out.write(encodedName2);
	}
}
