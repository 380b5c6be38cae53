package unnamed;

/**
 * A source of content streams that keeps a replaceable context.
 */
public interface ContentSource {

    HeaderField openStream() throws DocumentException2;

    GrowableBuffer getContext();

    void setContext(GrowableBuffer context) throws PrintException;

    void reset();
}
