/*
 * Serializer that builds a new UniqueFilter on every getRoot call. All of these filters share one
 * DataValue made from the given long's bytes.
 */
package unnamed;

class PreparedStreamFactory extends NdrSerializer {
    private final DataValue source;
    
    PreparedStreamFactory(long value) {
        this.source = new DataValue(ByteEncoder.longToBytes(value));
    }

    @Override
    public TypedBase getRoot() {
        return new UniqueFilter(this.source, true, false);
    }
}
