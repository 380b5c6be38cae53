/*
 * Declares read access to a content type's MIME type, its parts, boundary, charset and parameters.
 */
package unnamed;

public interface ContentType3 extends SourceContext {
    String getMimeType();
    String getMediaType();
    String getSubType();
    String getCharset();
    String getBoundary();
    boolean isMultipart();
    boolean isMimeType(String mimeType);
    String getParameter(String name);
}
