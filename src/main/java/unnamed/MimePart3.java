/*
 * Base of a MIME entity: keeps its header, its body and the entity that holds it, finds a header field by name and works out
 * the entity's mime type from its Content-Type field. A subclass decides the type that applies
 * when the field is missing or unusable.
 */
package unnamed;

public abstract class MimePart3 implements Headered {
    private ListenerCollection header;
    private ShadingHolder body;
    private Headered parent;

    @Override
    public ListenerCollection getHeader() {
        return header;
    }

    @Override
    public void setHeader(ListenerCollection header) {
        this.header = header;
    }

    /**
     * The first field of that name, ignoring case, or null when there is no header or no such
     * field.
     */
    public NamedBody getHeader(String name) {
        return header == null ? null : header.find(name);
    }

    /**
     * The entity that holds this one as its body, or null for a top-level entity.
     */
    public Headered getShading() {
        return parent;
    }

    public void setShading(Headered parent) {
        this.parent = parent;
    }

    @Override
    public ShadingHolder getContent() {
        return body;
    }

    /**
     * A body belongs to one entity: the one that it is set on becomes its owner.
     */
    @Override
    public void setBody(ShadingHolder body) {
        if (this.body != null) {
            this.body.setShading(null);
        }
        this.body = body;
        if (body != null) {
            body.setShading(this);
        }
    }

    @Override
    public boolean isMultipart() {
        ContentType3 field = (ContentType3) getHeader("Content-Type");
        return field != null && field.isMultipart() && field.getBoundary() != null;
    }

    /**
     * The filename parameter of the Content-Disposition field, or null.
     */
    public String getFilename() {
        NamedBody field = getHeader("Content-Disposition");
        return field instanceof ParameterizedHeader ? ((ParameterizedHeader) field).getParameter("filename") : null;
    }

    public String getMimeType() {
        return resolveMimeType((ContentType3) getHeader("Content-Type"), null);
    }

    protected abstract String resolveMimeType(ContentType3 contentType, ContentType3 parentType);

    @Override
    public void dispose() {
        if (body != null) {
            body.dispose();
        }
    }
}
