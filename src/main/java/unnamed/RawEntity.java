/*
 * Single-step entity that exposes its input stream as it is. getParent moves the state from
 * T_RAW_ENTITY to T_END_OF_STREAM and returns null, so no entity follows.
 */
package unnamed;

import java.io.InputStream;

public class RawEntity implements PrintSource {

    private final InputStream stream;
    private MimeToken state;

    RawEntity(InputStream is) {
        this.stream = is;
        state = MimeToken.T_RAW_ENTITY;
    }

    @Override
    public PrintSource getParent() {
        state = MimeToken.T_END_OF_STREAM;
        return null;
    }

    @Override
    public InputStream openRawStream() {
        return this.stream;
    }

    @Override
    public InputStream openStream() {
        // Only the raw form exists, so callers must use openRawStream; this method always throws.
        throw new IllegalStateException("Raw entity does not support stream decoding");
    }

    @Override
    public void attach(ExpandMode mode) {
    }

    @Override
    public MimeToken getMimeToken() {
        return state;
    }

    @Override
    public MultipartBody getMultipartBody() {
        return null;
    }

    @Override
    public NamedBody getNamedBody() {
        return null;
    }
}
