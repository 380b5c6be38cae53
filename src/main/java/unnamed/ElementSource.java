package unnamed;

public interface ElementSource {
    void reset();

    ResourceRef getNext() throws BaseException;

    GrowableByteBuffer getCurrent();

    void setHandler(GrowableByteBuffer growableByteBuffer) throws ElementException;
}
