/*
 * A resettable source that gives HeaderField items one at a time and exposes the current buffer.
 */
package unnamed;

public interface ElementSource {
    void reset();

    HeaderField getNext() throws BaseException;

    GrowableByteBuffer getCurrent();

    void setHandler(GrowableByteBuffer growableByteBuffer) throws PrintException;
}
