/*
 * A body part of a multipart entity: its own headers and body, with the MIME type taken from its
 * Content-Type, or defaulted from the enclosing multipart's type as MimePart2.mimeTypeOf does.
 */
package unnamed;

public class PartItem extends HeaderStore {

	@Override
	protected String resolveMimeType(ContentType3 ctype, ContentType3 parentCtype) {
		return MimePart2.mimeTypeOf(ctype, parentCtype);
	}

}
