/*
 * Turns a bit count into a byte count and reads unsigned big-endian integers of a given byte width
 * from a stream.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil
{
    private static long counter = 0L;

    public static int bitsToBytes(int i)
    {
        // Rounds up: 13 bits is one full byte plus a partial one, so the result is 2.
        int j = i / 8;
        if(i % 8 > 0)
            return j + 1;
        else
            return j;
    }

    public static long readBigEndianLong(InputStream in, int i)
        throws IOException
    {
        long l = 0L;
        for(int j = 0; j < i; j++)
        {
            int k = in.read();
            // A stream that ends early raises EOFException instead of returning a partial value.
            if(k < 0)
                throw new EOFException();
            l <<= 8;
            l |= (long)k & 255L;
        }

        return l;
    }

    public static int readBigEndianInt(InputStream in, int i)
        throws IOException
    {
        int j = 0;
        for(int k = 0; k < i; k++)
        {
            int l = in.read();
            if(l < 0)
                throw new EOFException();
            // With more than four bytes, only the last four remain after the shifts.
            j <<= 8;
            j |= l & 0xff;
        }

        return j;
    }

    /**
     * Closes the stream or package, if any, and only logs a failure.
     */
    public static void closeQuietly(java.io.Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (IOException e)
            {
                Logger2.logException(e);
            }
        }
    }
}
