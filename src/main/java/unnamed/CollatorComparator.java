/*
 * Resolves a MIME type by passing both content types to MimePart2.mimeTypeOf.
 */
package unnamed;

public class CollatorComparator extends MimePart3 {

	@Override
	protected String resolveMimeType(ContentType contentType, ContentType namedContentType) {
		return MimePart2.mimeTypeOf(contentType, namedContentType);
	}
}
