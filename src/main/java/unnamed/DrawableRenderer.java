package unnamed;

import java.io.IOException;

/**
 * Interface for renderers that identify themselves with getID and report through isSupported which
 * parameter values they handle. They offer three render overloads with different argument sets,
 * each returning an int and allowed to throw IOException, and attach ties a CacheKey to the
 * renderer.
 */
public interface DrawableRenderer {

    public int getID();

    public boolean isSupported(int param);

    public int render(Orderable data, int source, int index, int length, byte[] bytes, int size, Context4 pdu, boolean param,
                      CacheKey cacheEntry, Orderable out, ByteBufferOutputStream bout) throws IOException;

    public int render(int source, int index, int length, byte[] bytes, int offset, Context4 pdu, int param,
                      CacheEntry cacheKey, ErrorStatus orderable, ByteBufferOutputStream bout) throws IOException;

    void attach(CacheKey key);

    public int render(ProtocolRegistry registry, Orderable data, Frame frame, ObjectKey firstKey, ObjectKey secondKey, UserName userName, ObjectKey thirdKey, SerializableHolder holder, CacheKey cacheKey, ObjectKey fourthKey, ErrorStatus status, RenderTarget target) throws IOException;
}
