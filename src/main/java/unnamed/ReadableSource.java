package unnamed;

/**
 * Opens a HeaderField into a NamedBody; open may throw BaseException.
 */
public interface ReadableSource {

    NamedBody open(HeaderField ref) throws BaseException;
    Context2 getProperties();
    ReadableSource duplicate();
    void reset();
}
