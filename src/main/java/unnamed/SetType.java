/*
 * Represents an ASN.1 SET on top of BaseSequenceType with the universal constructed tag 17. One
 * constructor makes an empty set, the other reads elements from a stream through an
 * AsnDecoder, and toString labels the debug dump.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * ASN.1 <b>set</b> type: universal, constructed, type code 17.
 */
public class SetType extends BaseSequenceType {

	/**
	 * The tag for universal sets: universal, constructed, 17 (0x31)
	 */
	public static final AsnTag TYPE = new AsnTag(
			0, true, 17);

	/**
	 * Construct an empty (new) set.
	 */
	public SetType() {
		super(TYPE);
	}

	/**
	 * Construct a set by reading its elements from the given input.
	 * 
	 * @param source
	 *            the element decoder
	 * @param stream
	 *            the input data
	 * @param length
	 *            the length to parse
	 */
	public SetType(AsnDecoder source,
			InputStream stream, int length)
			throws IOException {
		super(TYPE);
		// Element reading is left to the superclass; an IOException from the stream propagates out
		// of the constructor.
		readElements(source, stream,
				length);
	}

	/**
	 * for dump/debugging display
	 */
	public String toString() {
		// Only the label is given here; the superclass formatter builds the rest of the dump.
		return super.toString("SET: { ");
	}
}
