/*
 * Tagged record whose body is a raw byte block: readBody reads a short count from the wire reader
 * and then fills a new array of exactly that many bytes, which encodeBody hands back as is.
 */
package unnamed;

import java.io.EOFException;

public class BinaryBlock3
    extends TaggedRecord
{

    private byte data[];

    protected BinaryBlock3(final String sTagName, final int iTagClass, final int iTagDataType, final int iAccessFlags)
    {
        super(sTagName, iTagClass, iTagDataType, iAccessFlags);
    }

    @Override
    protected byte[] encodeBody() { return data; }

    @Override
    protected void readBody(final WireReader rcReader)
        throws EOFException
    {
        final int iCount;
        iCount = rcReader.readShort();
        data = new byte[iCount];
        rcReader.copyTo(data);
    }
}
