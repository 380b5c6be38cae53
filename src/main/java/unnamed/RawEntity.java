/*
 * Single-step entity that exposes its input stream as it is. advance moves the state from
 * T_RAW_ENTITY to T_END_OF_STREAM and returns null, so no entity follows.
 */
package unnamed;

import java.io.InputStream;

public class RawEntity implements EntityStream {

    private final InputStream stream;
    private EntityType state;

    RawEntity(InputStream is) {
        this.stream = is;
        state = EntityType.T_RAW_ENTITY;
    }

    @Override
    public EntityStream advance() {
        state = EntityType.T_END_OF_STREAM;
        return null;
    }

    @Override
    public InputStream getRawStream() {
        return this.stream;
    }

    @Override
    public InputStream getDecodedStream() {
        // Only the raw form exists, so callers must use getRawStream; this method always throws.
        throw new IllegalStateException("Raw entity does not support stream decoding");
    }

    @Override
    public void accept(EntityVisitor visitor) {
    }

    @Override
    public EntityType getState() {
        return state;
    }

    @Override
    public Context2 getContext() {
        return null;
    }

    @Override
    public HeaderField getResourceRef() {
        return null;
    }
}
