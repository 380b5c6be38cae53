/*
 * Serializes a byte array as a length-prefixed stream. The constructor writes the length into the
 * DataValue, wraps the value and bytes in a SizedBuffer, and layers a UniqueFilter over that;
 * getRoot returns the filter.
 */
package unnamed;

public class DataStreamObject extends NdrSerializer 
{
    private final SizedBuffer byteStream;
    private final UniqueFilter streamFilter;

    public DataStreamObject(DataValue data, byte[] theValue)
    {
        super();
        // the length is written first; a missing value counts as length 0
        if(theValue != null)
            data.setData(ByteEncoder.longToBytes(theValue.length));
        else
            data.setData(ByteEncoder.longToBytes(0L));
        byteStream = new SizedBuffer(data, theValue);
        // The last flag is true only when no array was given, matching the zero length written
        // above.
        streamFilter = new UniqueFilter(byteStream, true, theValue == null);
    }

    @Override
    public TypedBase getRoot()
    {
        return streamFilter;
    }

}
