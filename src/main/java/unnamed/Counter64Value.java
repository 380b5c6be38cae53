package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * A type used to represent 64-bit counters
 */
public class Counter64Value extends AsnValue {
	/*
	 * Static members
	 */
	private static final long serialVersionUID = 8741539680564150071L;

	/*
	 * Expose the underlying value
	 */
	private long value = 0;

    /**
     * Constructor. Sets the value to 0
     */
    public Counter64Value() {
    }

    /**
     * Constructor.
     *
     * @param value
     */
    public Counter64Value( final long value ) {
        setValue( value );
    }

    @Override
    public int getSyntax() {
        return 70;
    }

    @Override
    public Object copy() {
        return new Counter64Value( this.value );
    }

    /**
     * Decode the value tag and length from the stream
     *
     * @param stream to read
     * @throws IOException if reading or decoding failed
     */
    @Override
    public void decode( final BerInput stream ) throws IOException {
        ByteHolder tagHandler = new ByteHolder();
        // The tag is read along with the value and checked against 70, so a value of another type
        // is rejected.
        long l = BerCodec.decodeLong( stream, tagHandler );
        if ( tagHandler.getValue() != 70 ) throw new IOException( "Wrong type encountered when decoding Counter64: " + ( int ) tagHandler.getValue() );
        setValue( l );
    }

    /**
     * Encode the tag and value onto the stream in ASN.1 encoding.
     *
     * @param stream stream to write to.
     */
    @Override
    public void encode( final OutputStream stream ) throws IOException {
        BerCodec.encodeLong( stream, ( byte ) 70, this.value );
    }

    /**
     * @return the number of bytes needed to encode the value
     */
    @Override
    public int getEncodedLength() {
        // Byte count per range: below 128 gives 3, below 2^15 gives 4, 2^23 gives 5, 2^31 gives 6,
        // 2^39 gives 7, 2^47 gives 8, 2^55 gives 9, otherwise 10. Any negative value gives 11.
        return ( this.value < 0 ) ? 11
                : ( this.value < 2147483648L ) ? ( this.value < 32768L ) ? ( this.value < 128L ) ? 3 : 4 : ( this.value < 8388608L ) ? 5 : 6
                : ( this.value < 140737488355328L ) ? ( this.value < 549755813888L ) ? 7 : 8 : ( this.value < 36028797018963968L ) ? 9 : 10;
    }

    /**
     * Compares the values as unsigned 64-bit numbers
     */
    @Override
    public int compareTo( final Object o ) {
        final long value2 = ( ( Counter64Value ) o ).value;
        // Compares bit by bit from the top, so -1 (all bits set) ranks above Long.MAX_VALUE, as an
        // unsigned counter should.
        for ( int i = 63; i >= 0; i-- ) {
            if ( ( ( this.value >> i ) & 1 ) != ( ( value2 >> i ) & 1 ) ) {
                return ( ( ( this.value >> i ) & 1 ) != 0 ) ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * @param value The value to set.
     */
    public void setValue( final long value ) {
        this.value = value;
    }

    @Override
    public boolean equals( final Object other ) {
        return ( other instanceof Counter64Value ) && ( ( ( Counter64Value ) other ).value == this.value );
    }

    /**
     * @return Returns the value.
     */
    public long getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits. Equal values still hash alike, but values differing only in
        // the high half collide.
        return ( int ) this.value;
    }

    /**
     * @return the lower 4 bytes of the counter
     */
    @Override
    public final int toInt() {
        long l = getValue();
        return ( int ) l;
    }

    /**
     * @return the stringified value, treated as unsigned
     */
    @Override
    public String toString() {
        // Non-positive values (and Long.MAX_VALUE) go through BigInteger as unsigned. For example,
        // -1 prints as 18446744073709551615 and 0 prints as "0".
        if ( ( this.value <= 0 ) || ( this.value >= Long.MAX_VALUE ) ) {
            final byte[] b = new byte[8];
            for ( int i = 0; i < 8; i++ )
                b[i] = ( byte ) ( ( this.value >> ( ( 7 - i ) * 8 ) ) & 255 );
            return new BigInteger( 1, b ).toString();
        }
        return Long.toString( this.value );
    }

	
}
