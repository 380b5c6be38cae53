/*
 * Parses each header field of one entity with the field parsers and describes the entity's body
 * from its Content-Type and Content-Disposition fields. A body without a usable Content-Type is
 * text/plain, or message/rfc822 inside a multipart/digest; a text body without a charset is
 * us-ascii. copy starts the description of a part enclosed by this entity.
 */
package unnamed;

import java.util.Locale;

class DefaultReadableSource implements ExtensionFactory {

    private final MultipartBody parent;
    private final Resolver2 fieldParser;
    private final Capability monitor;
    private ContentType3 contentType;
    private String disposition;

    DefaultReadableSource(MultipartBody parent, Resolver2 fieldParser, Capability monitor) {
        this.parent = parent;
        this.fieldParser = fieldParser;
        this.monitor = monitor;
    }

    @Override
    public MultipartBody getSettings() {
        String mimeType;
        if (contentType == null || contentType.getMimeType() == null
                || (contentType.isMultipart() && contentType.getBoundary() == null)) {
            mimeType = parent != null && "multipart/digest".equals(parent.getMimeType())
                    ? "message/rfc822" : "text/plain";
        } else {
            mimeType = contentType.getMimeType().toLowerCase(Locale.US);
        }
        int slash = mimeType.indexOf('/');
        String mediaType = mimeType.substring(0, slash);
        String subType = mimeType.substring(slash + 1);
        String boundary = mediaType.equals("multipart") ? contentType.getBoundary() : null;
        String charset = contentType != null ? contentType.getCharset() : null;
        if (charset == null && mediaType.equals("text")) {
            charset = "us-ascii";
        }
        return new MultipartContentType(mimeType, mediaType, subType, boundary, charset,
                disposition, -1);
    }

    @Override
    public ExtensionFactory copy() {
        return new DefaultReadableSource(getSettings(), fieldParser, monitor);
    }

    /**
     * The first Content-Type and Content-Disposition fields of the entity count.
     */
    @Override
    public NamedBody create(HeaderField header) throws DocumentException2 {
        SourceContext field = fieldParser.resolve(header, monitor);
        String name = header.getName().toLowerCase(Locale.US);
        if (name.equals("content-type") && contentType == null && field instanceof ContentType3) {
            contentType = (ContentType3) field;
        } else if (name.equals("content-disposition") && disposition == null) {
            disposition = MimeParser.INSTANCE.parseValueWithParams(header).getValue()
                    .toLowerCase(Locale.US);
        }
        return field;
    }

    @Override
    public void reset() {
        contentType = null;
        disposition = null;
    }
}
