package unnamed;

/**
 * Builds an ASN.1 sequence with context tags 1 to 4 in fixed order; tag 3 is always present.
 */
public class RenderSettings2 extends SequenceNode {

	/**
	 * Optional components are only added when present; the last one only when it is true.
	 */
	public RenderSettings2(DocumentSource startPage, PartReader endPage, OctetString preRenderedImage, BooleanValue enabled) {
		super(4);
		if (startPage != null) {
			addChild(new WrappedStreamPart(new AsnTag(2, false, 1), startPage, false));
		}
		if (endPage != null) {
			addChild(new WrappedStreamPart(new AsnTag(2, false, 2), endPage, false));
		}
		addChild(new WrappedStreamPart(new AsnTag(2, false, 3), preRenderedImage, false));
		// A false or null flag is left out entirely instead of written as false.
		if ((enabled != null) && enabled.booleanValue()) {
			addChild(new WrappedStreamPart(new AsnTag(2, false, 4), enabled, false));
		}
	}
}
