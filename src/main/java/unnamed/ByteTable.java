/*
 * Holds a table of long values plus header fields, some read from a stream, and pulls single bytes
 * out of a table entry by position.
 */
package unnamed;

import java.io.IOException;

class    ByteTable
{
    protected   long[]      values;
    protected   long creationTime, modificationTime;
    protected   byte        reserved;
    protected   byte        flags;
    protected   long        declaredLength;
    protected   byte        version;

    protected ByteTable(final byte v) { this.version = v; }

    /**
     * Reads four chars in order: creation time, modification time, flags, then reserved, and fixes
     * the version at 1.
     */
    protected
    ByteTable (final DataStream   stream ) throws IOException, DataFormatException2 {

        this.version = 1;
        this.creationTime = stream.readChar();
        this.modificationTime = stream.readChar();

        this.flags = (byte) stream.readChar();
        this.reserved = (byte) stream.readChar();
    }

    public int
    byteAt (final int offset, final int which)
    {
        // A declared length of zero means the whole array is used.
        final int count = ( this.declaredLength == 0 ? values.length : (int)this.declaredLength );
        int t = -1;

        // An offset outside the range returns -1. A `which` value other than 0, 1 or 2 leaves -1,
        // and masking turns that into 255.
        if ( offset >= 0 && count > offset ) {

            final long _val = this.values[offset];

            // 2 picks bits 0-7, 1 picks bits 8-15 and 0 picks bits 16-23. For a value of 0x123456,
            // these give 0x56, 0x34 and 0x12.
            switch ( which  ) {
            case 2: t =  ((int)(_val));  break;
            case 1: t =  ((int)(_val )) >>>  8 ; break;
            case 0: t =  ((int)(_val ))>>> 16; break;
            }
            t &= 0xff;
        }
        return t;
    }
}
