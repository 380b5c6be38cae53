/*
 * Reads the header once, in the constructor, and exposes whether it passed plus one unsigned field
 * from it. Passing requires a full 14-byte read with both signature bytes matching. Read failures
 * are logged and leave the header invalid, so callers check isValid instead of catching
 * exceptions.
 */
package unnamed;

import java.io.IOException;

/**
  Reads the 14-byte file header and checks its two signature bytes.
 */
class HeaderReader2
{
    private byte[] header  =  new byte[14];
    private boolean valid  = false;
    
    HeaderReader2(ByteReader rdr)
    {
        try
        {
            if (false)
            {
                throw (TableIndexException) null;
            }
            if (false)
            {
                throw (EndOfDataException) null;
            }
            // A short read fails the length test, so the signature comparison only runs on a
            // completely filled header.
            valid =  (rdr.readFully(header) == header.length);
            if (valid)
            {
                valid =  (header[0] == BmpImageReader.BMP_SIGNATURE[0] 
                    && header[1] == BmpImageReader.BMP_SIGNATURE[1]); 
            }
        }
        catch (TableIndexException tie)
        {
            Log.logThrowable(tie);
        }
        catch (EndOfDataException eode)
        {
            Log.logThrowable(eode);
        }
        catch (IOException ie)
        {
            Log.logThrowable(ie);
        }
    }

    final boolean isValid()
    {
        return valid;
    }

    /**
     * Unsigned value read at offset 10 of the header, or 0 if the header is invalid.
     */
    final long getSize()
    {
        return (valid)? LittleEndianCodec.readUnsignedIntAt(header, 10) : 0;
    }
}
