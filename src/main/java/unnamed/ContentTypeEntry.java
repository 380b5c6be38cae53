/*
 * One entry of a package's content-types part: the content type of a file extension (kind "E",
 * a Default element) or of one part name (kind "P", an Override element).
 */
package unnamed;

public class ContentTypeEntry {
    private final String contentType;
    private final String target;
    private final String kind;

    public ContentTypeEntry(String contentType, String target, String kind) {
        this.contentType = contentType;
        this.target = target;
        this.kind = kind;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * The extension or the part name that the content type applies to.
     */
    public String getTarget() {
        return target;
    }

    public String getKind() {
        return kind;
    }

    public boolean isDefault() {
        return "E".equals(kind);
    }
}
