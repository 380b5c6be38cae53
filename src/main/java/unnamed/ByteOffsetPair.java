/*
 * Immutable pair of one byte value and an int offset, both set once by the constructor.
 */
package unnamed;

class ByteOffsetPair
{

    final int offset;
    final byte value;

    ByteOffsetPair(final byte value, final int offset)
    {
        super();
        this.value = value;
        this.offset = offset;
    }
}
