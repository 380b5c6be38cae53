package unnamed;

/**
 * Opens a ResourceRef into a Listener; open may throw BaseException.
 */
public interface ReadableSource {

    Listener open(ResourceRef ref) throws BaseException;
    Context2 getProperties();
    ReadableSource duplicate();
    void reset();
}
