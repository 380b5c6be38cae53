/*
 * Serializes a tree of ASN.1 values to BER. Each write overload emits the identifier octets
 * through writeTag, then a definite length through writeTagLength, then the contents. Constructed
 * values (ContainerElement8, BaseSequenceType and pass-through WrappedStreamPart) first encode
 * their children into a ByteArrayOutputStream by calling encode(this, bout), so the total length
 * is known before any content is written. Each child calls back into the matching write overload,
 * so the recursion follows the value tree. Primitive values write their contents straight to the
 * output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Encodes ASN.1 values in BER form
public class BerWriter implements PartSerializer {

    
    /**
     * Writes a definite length. Values below 128 use the one-byte short form. Larger values use
     * the long form: 0x80 ORed with the count of length bytes, then those bytes most significant
     * first. For example, 300 = 0x012C is written as 0x82 0x01 0x2C. Callers pass byte-array and
     * buffer sizes.
     */
    private final void writeTagLength( final int length, final OutputStream out ) throws IOException{
        if ( length < 128 ) {
            out.write( length );
        } else {
            byte buf[] = new byte[4];
            int idx = 0;
            
            int len = length;
            
            // Collects the bytes least significant first; four slots hold any int.
            while ( len != 0 ) {
                buf[idx] = (byte)(len & 0xFF) ;
                len >>= 8 ;
                ++idx;
                idx = (byte) idx;
            }
            
            // idx now equals the number of length bytes that follow.
            out.write( 0x80 | idx );
            
            // buf is in little-endian order, so the bytes are emitted from the highest index down
            // to 0.
            --idx;
            while ( idx >= 0 ) {
                out.write( buf[ idx ] );
                --idx;
            }
        }
    }
    
    /**
     * Writes a high tag number as base-128 digits, most significant first, with bit 8 set on every
     * byte but the last. For example, 200 = 1*128 + 72 gives 0x81 0x48. Only called for tag
     * numbers above 30, so at least one digit is stored; five slots cover the 32 bits of an int.
     */
    private final void writeBase128( final int tag, final OutputStream out ) throws IOException{
        byte buf[] = new byte[5];
        
        int idx = 0;
        int t = tag;
        while ( t != 0 ) {
            buf[idx] = (byte)(t & 0x7F);
            t >>= 7;
            ++idx;
        }
        // idx now points at the most significant digit.
        --idx;
        
        while ( idx > 0 ) {
            out.write( 0x80 | buf[idx] );
            --idx;
        }
        // The last digit keeps bit 8 clear, which marks the end of the tag number.
        out.write(buf[0]);
    }
    
    /**
     * Primitive encoding: the length is the raw byte count, followed by the bytes unchanged.
     */
    @Override
    public final void write( final OctetString cn, final OutputStream out ) throws IOException{
        writeTag( cn.getTag(), out );
        writeTagLength( cn.byteValue().length, out );
        out.write( cn.byteValue() );
    }
    
    @Override
    public final void write( final ContainerElement8 flb, final OutputStream out ) throws IOException{
        // Children are encoded into a scratch buffer so their combined size can be written as the
        // length ahead of the content.
        writeTag( flb.getTag() ,out);
        Atom vec[] = flb.getChildren();
        
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        for( int i = 0; i < vec.length; ++i ) {
            vec[i].encode( this, bout );
        }
        writeTagLength( bout.size(), out );
        out.write( bout.toByteArray() );
    }
    
    @Override
    public final void write( final BaseSequenceType seq, final OutputStream out ) throws IOException{
        writeTag( seq.getTag() ,out);
        Atom vec[] = seq.getElements();
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        for( int i = 0; i < vec.length; ++i ) {
            vec[i].encode( this, bout );
        }
        writeTagLength( bout.size(), out );
        out.write( bout.toByteArray() );
    }
    
    /**
     * Builds the identifier octet: class in bits 8-7, 0x20 when constructed, and the number in the
     * low five bits. Numbers 0-30 fit directly; 31 and above set the low bits to 0x1F and follow
     * with base-128 digits. For example, class 2, constructed, tag 3 gives (2<<6)|0x20|3 = 0xA3.
     */
    public final void writeTag( final AsnTag tg, final OutputStream out ) throws IOException{
        int tclass = tg.getTagClass();
        int tagNumber = tg.getTag();
        byte ber = (byte)((tclass << 6 ) | ((tg.isConstructed()) ? 0x20 : 0x00) );
        
        if ( tagNumber <= 30 ) {
            out.write( ber | tagNumber );
        } else {
            out.write( ber | 0x1F );
            writeBase128( tagNumber, out );
        }
    }

    
    /**
     * Boolean content is always one octet: 0xFF for true, 0x00 for false.
     */
    @Override
    public void write(final BooleanValue gje, final OutputStream out) throws IOException {
        writeTag(gje.getTag(), out);
        out.write(1);
        out.write(gje.booleanValue() ? 0xFF : 0x00);
    }

    /**
     * Null is just the tag and a zero length, with no content.
     */
    @Override
    public final void write( final NullPdfObject hze, final OutputStream out ) throws IOException{
        writeTag( hze.getTag(), out );
        out.write( 0 );
    }
    
    /**
     * Encodes the long as the shortest big-endian two's-complement byte string. xprim is what
     * every remaining higher byte equals after sign extension (0 or -1), and signmask is the top
     * bit those bytes carry.
     */
    @Override
    public final void write( final NumericIdentifier xlc, final OutputStream out ) throws IOException{
        long x = xlc.longValue();
        byte[] buf = new byte[8];
        int pos = 0;

        long xprim = 0;
        if (x < 0) {
            xprim = -1;
        }
        long signmask = xprim & 0x80;
    
        // Keeps emitting bytes until the rest is pure sign extension and the last byte's top bit
        // matches the sign, so a decoder restores the same sign. For example, 128 needs 0x80 then
        // 0x00 (written 00 80), -128 is the single byte 0x80, and the pos==0 test makes zero
        // encode as one 00 byte.
        while (pos == 0 || x != xprim || (buf[pos - 1] & 0x80) != signmask ) {
            buf[ pos ] = (byte)(x & 0xFF);
            x >>= 8;
            ++pos;
            pos = (byte)pos;
        }
    
        //write out tag
        writeTag( xlc.getTag(), out );
        // The byte count is at most 8, so the short length form always applies.
        out.write( pos );
        
        // buf holds the bytes least significant first, so it is written backwards.
        for( int i = pos-1; i >= 0; --i) {
            out.write( buf[i] );
        }
    }
    
    /**
     * In pass-through mode the inner value is wrapped in this part's own tag and length. Otherwise
     * the inner encoding is written directly, with no tag or length of its own.
     */
    @Override
    public final void write( final WrappedStreamPart yac, final OutputStream out) throws IOException{
        if( yac.isPassThrough() ) {
            writeTag( yac.getTag(), out );
            
            //we need to know the length of this part,
            //so that we can correctly write out the length for this tag
            //so we need a temporary buffer to go to, so we can know when its been filled
    
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            yac.getWrapped().encode(this, bout);
            writeTagLength( bout.size(), out );
            out.write( bout.toByteArray() );
        } else {
            //if we are transparent,
            //don't write out anything for this part
            yac.getWrapped().encode( this, out );
        }
    }

}
