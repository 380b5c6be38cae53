/*
 * Serves bytes from an in-memory array, with each position equal to its array index.
 */
package unnamed;

public class ByteArrayInput2 extends TileIndex
{
    private byte data[];

    ByteArrayInput2(byte bytes[])
    {
        data = bytes;
    }

    @Override
    public int readByte(int i)
    {
        // The mask yields 0 to 255 instead of a negative byte.
        return data[i] & 0xff;
    }

    @Override
    int offsetOf(int i)
    {
        return i;
    }
}
