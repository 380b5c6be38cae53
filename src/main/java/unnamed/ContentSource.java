/*
 * Interface for opening a HeaderField stream, with a settable buffer context and reset.
 */
package unnamed;

public interface ContentSource {

    HeaderField openStream() throws DocumentException2;

    GrowableByteBuffer getContext();

    void setContext(GrowableByteBuffer context) throws PrintException;

    void reset();
}
