/*
 * Resolves a MIME type by passing both content types to MimePart2.mimeTypeOf.
 */
package unnamed;

public class CollatorComparator extends HeaderStore {

	@Override
	protected String resolveMimeType(ContentType3 contentType, ContentType3 namedContentType) {
		return MimePart2.mimeTypeOf(contentType, namedContentType);
	}
}
