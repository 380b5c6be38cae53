/*
 * Provides a sequence-of type bound to one fixed tag: it is either empty, built from an int, or
 * filled by decoding len bytes from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SequenceOfElement extends BaseSequenceType {
	public static final AsnTag TAG = new AsnTag(0, true, 16);
	
	public SequenceOfElement() {
		super(TAG);
	}

	public SequenceOfElement(int source) {
		super(TAG, source);
	}

	public SequenceOfElement(AsnDecoder context, InputStream stream, int len) throws IOException {
		super(TAG);
		readElements(context, stream, len);
	}

	/**
	 * Labels the base class's text output as a sequence-of.
	 */
	@Override
	public String toString() {
		return super.toString("SEQUENCE OF: { ");
	}
}
