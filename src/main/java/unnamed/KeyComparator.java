/*
 * Gives MessageHeaderBase its MIME type resolution by passing both content types to
 * MimePart2.mimeTypeOf.
 */
package unnamed;

public class KeyComparator extends MessageHeaderBase {

	@Override
	protected String resolveMimeType(ContentType3 newType, ContentType3 oldType) {
		return MimePart2.mimeTypeOf(newType, oldType);
	}

}
