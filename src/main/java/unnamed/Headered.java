/*
 * A MIME entity, a message or one of its parts: a header, the list of its fields, and a body that
 * holds the content. TreeBuilder fills both while it reads a message.
 */
package unnamed;

public interface Headered extends Disposable {
    ListenerCollection getHeader();

    void setHeader(ListenerCollection header);

    ShadingHolder getContent();

    void setBody(ShadingHolder body);

    boolean isMultipart();
}
