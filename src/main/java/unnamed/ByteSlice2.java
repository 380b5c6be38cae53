/*
 * Describes a window into a byte array as an offset and a length.
 */
package unnamed;

public class ByteSlice2
{
    /**
     * The caller's array is stored by reference and is not copied; offset and length are not
     * checked against it.
     */
    public byte[] bytes;
    public int offset;
    public int length;

    public ByteSlice2()
    {
        // An empty slice has no array and zero offset and length.
        bytes = null;
        offset = 0;
        length = 0;
    }

    public ByteSlice2(byte[] bytes, int offset, int length)
    {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }
}
