/*
 * Builds an ordered list of up to four encoded children, each wrapped in an WrappedStreamPart whose
 * AsnTag carries its fixed number 1 to 4.
 */
package unnamed;

/**
 * A list of up to four encoded child elements.
 */
public class ElementList3 extends Sequence {

	/**
	 * Create the element list; null children are skipped, and the last one is
	 * only added when it is true.
	 */
	public ElementList3(final StringElement nameDoc, final DocumentSource altTextDoc, final ByteArrayDocument labelDoc,
		final BooleanValue nameAttribute) {
		super(4);
		if (nameDoc != null) {
			addElement(new WrappedStreamPart(new AsnTag(2, false, 1), nameDoc, false));
		}
		if (altTextDoc != null) {
			addElement(new WrappedStreamPart(new AsnTag(2, false, 2), altTextDoc, false));
		}
		// labelDoc is always added; the others keep their numbers in AsnTag even when an earlier
		// child is skipped.
		addElement(new WrappedStreamPart(new AsnTag(2, false, 3), labelDoc, false));
		if (nameAttribute != null && nameAttribute.booleanValue()) {
			addElement(new WrappedStreamPart(new AsnTag(2, false, 4), nameAttribute, false));
		}
	}

}
