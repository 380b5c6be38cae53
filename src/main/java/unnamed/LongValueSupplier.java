/*
 * Supplies a fixed long as the root value, wrapping its encoded bytes in a new DataValue on every
 * getRoot call.
 */
package unnamed;

class LongValueSupplier extends NdrSerializer
{

    private final long rawValue;

    LongValueSupplier(long rawValue)
    {
        this.rawValue = rawValue;
    }

    @Override
    public TypedBase getRoot()
    {
        return new DataValue(ByteEncoder.longToBytes(rawValue));
    }
}
