/*
 * Holds one value initialised from a zero long, reads it back as an unsigned 32-bit number, and
 * hands the serializer a wrapper around it as its root.
 */
package unnamed;

public class ValueHolder4 extends NdrSerializer {

    private final DataValue value = new DataValue(ByteEncoder.longToBytes(0L));

    private final SimpleWrapper valueView = new SimpleWrapper(value);

    public final long getValue() {
        return this.value.getUnsignedInt32();
    }

    @Override
    public TypedBase getRoot() {
        return this.valueView;
    }
}
