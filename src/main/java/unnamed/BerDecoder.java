/*
 * Decodes BER-encoded ASN.1 elements, each a tag, then a length, then contents. decodeElement
 * reads the tag and length into the shared AsnTag and BerLength fields, then builds an object
 * for a universal tag. Each built object receives this decoder, the stream and the content length.
 * The numeric, octet-string and boolean helpers read exactly the given number of content bytes.
 * Because the tag and length fields are reused on every call, one instance must not decode two
 * elements concurrently.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BerDecoder
implements AsnDecoder
{
    /**
     * Reused for every element. Non-universal tags are cloned before being handed on, because the
     * next read overwrites this object.
     */
    private AsnTag tag = new AsnTag();
    private BerLength length = new BerLength();

    public BerDecoder()
    {
    }

    /**
     * Any IOException, including an unknown tag or truncated input, is swallowed and the result is
     * null.
     */
    public Atom decode(byte data[])
    {
        Atom obj = null;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
        try
        {
            obj = decodeStream(bytearrayinputstream);
        }
        catch(IOException e) { }
        return obj;
    }

    public Atom decodeStream(InputStream inputstream)
        throws IOException
    {
        // Single-slot out parameter; the consumed count is discarded by this caller.
        int consumed[] = new int[1];
        return decodeElement(inputstream, consumed);
    }

    @Override
    public Atom decodeElement(InputStream inputstream, int consumed[])
        throws IOException
    {
        tag.readFrom(inputstream);
        length.readFrom(inputstream);
        int len = length.getLength();
        // Total encoded size of the element. If the tag and length each take one byte and there
        // are 5 content bytes, this is 1 + 1 + 5 = 7.
        consumed[0] = tag.getEncodedSize() + length.getEncodedSize() + len;
        Atom obj;
        if(tag.isUniversal())
        {
            // The standard ASN.1 universal numbers are 1 BOOLEAN, 2 INTEGER, 4 OCTET STRING, 5
            // NULL, 10 ENUMERATED, 16 SEQUENCE and 17 SET. The NULL case reads no contents. Any
            // other universal tag is reported as an EOFException.
            switch(tag.getTag())
            {
            case 1:
                obj = new BooleanValue(this, inputstream, len);
                break;

            case 5:
                obj = new NullPdfObject();
                break;

            case 2:
                obj = new AsnInteger(this, inputstream, len);
                break;

            case 4:
                obj = new OctetString(this, inputstream, len);
                break;

            case 16:
                obj = new Sequence(this, inputstream, len);
                break;

            case 10:
                obj = new EnumeratedValue(this, inputstream, len);
                break;

            case 17:
                obj = new SetType(this, inputstream, len);
                break;

            default:
                throw new EOFException("Unknown tag");
            }
        } else
        {
            // Context, application and private tags are wrapped together with a copy of the tag.
            obj = new WrappedStreamPart(this, inputstream, len, (AsnTag)tag.clone());
        }
        return obj;
    }

    @Override
    public final Object decodeNumeric(InputStream inputstream, int i)
        throws IOException
    {
        long l = 0L;
        int j = inputstream.read();
        if(j < 0)
            throw new EOFException("LBER: NUMERIC: decode error: EOF");
        // sign-extend from the first byte
        l = (j & 128) != 0 ? 0xffffffffffffffffL : 0L;
        // Two's-complement decoding of bytes FF 38: the sign fill gives -1, then (-1 << 8) | 0xFF
        // = -1, then in the loop (-1 << 8) | 0x38 = -200.
        l = l << 8 | (long)j;
        for(int k = 1; k < i; k++)
        {
            j = inputstream.read();
            if(j < 0)
                throw new EOFException("LBER: NUMERIC: decode error: EOF");
            l = l << 8 | (long)j;
        }

        return new Long(l);
    }

    @Override
    public final Object decodeOctetString(InputStream inputstream, int i)
        throws IOException
    {
        if(i < 0)
            throw new IOException("LBER: OCTET STRING: decode error: invalid length");
        // Reads in chunks of at most 8192 bytes, so a large declared length does not allocate that
        // much up front. Short reads loop until all i bytes have arrived.
        int chunk = Math.min(i, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
        byte buffer[] = new byte[chunk];
        for(int j = 0; j < i;)
        {
            int k = inputstream.read(buffer, 0, Math.min(i - j, buffer.length));
            if(k == -1)
                throw new EOFException("LBER: OCTET STRING: decode error: EOF");
            out.write(buffer, 0, k);
            j += k;
        }

        return out.toByteArray();
    }

    @Override
    public final Object decodeBoolean(InputStream inputstream, int i)
        throws IOException
    {
        // Every content byte is consumed to keep the stream aligned, but only the first decides
        // the result: 0 is false and any other value is true.
        if(i <= 0)
            throw new EOFException("LBER: BOOLEAN: decode error: EOF");
        int first = 0;
        for(int j = 0; j < i; j++)
        {
            int b = inputstream.read();
            if(b < 0)
                throw new EOFException("LBER: BOOLEAN: decode error: EOF");
            if(j == 0)
                first = b;
        }
        if(first == 0)
            return (Object)new Boolean(false);
        else
            return (Object)new Boolean(true);
    }
}
