/*
 * Presents a region of a byte array, wrapped in an NdrBuffer and then a wrapper, as the root object
 * that getRoot returns.
 */
package unnamed;

public class ByteArrayInput extends NdrSerializer {
    private final SimpleWrapper source;

    public ByteArrayInput(byte[] buffer) {
        // A null buffer gives length 0 here instead of failing on buffer.length.
        this(buffer, 0, buffer != null?buffer.length:0);
    }

    public ByteArrayInput(byte[] buffer, int offset, int length) {
        this.source = new SimpleWrapper(new NdrBuffer(buffer, offset, length));
    }

    @Override
    public TypedBase getRoot() {
        return this.source;
    }
}
