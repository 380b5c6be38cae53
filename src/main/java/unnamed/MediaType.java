/*
 * Read-only view of a media type's charset, MIME type, subtype and content type.
 */
package unnamed;

public interface MediaType {
    String getCharset();

    String getMimeType();

    String getSubType();

    String getContentType();
}
