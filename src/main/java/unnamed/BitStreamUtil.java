/*
 * Reads fixed-length big-endian integers from an InputStream, and converts a bit count into the
 * number of whole bytes needed to hold it. Each reader pulls one byte per step and throws
 * EOFException if the stream ends early.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BitStreamUtil
{
    private static long cachedValue = 0L;

    /**
     * Rounds up to whole bytes: 9 bits gives 1 remainder 1, so 2 bytes; 16 bits gives exactly 2.
     */
    public static int bytesForBits(int i)
    {
        int j = i / 8;
        return i % 8 > 0 ? j + 1 : j;
    }

    /**
     * The first byte read ends up most significant, so bytes 0x01 0x02 give 258; beyond 8 bytes
     * the earliest bytes are shifted out.
     */
    public static long readLong(InputStream inputstream, int i)
        throws IOException
    {
        long l = 0L;
        for (int k = 0; k < i; k++)
        {
            int j = inputstream.read();
            if (j < 0)
            {
                throw new EOFException();
            }
            l = l << 8 | j & 0xffL;
        }
        return l;
    }

    /**
     * Same big-endian assembly as readLong, in an int, so at most 4 bytes fit before earlier bytes
     * are shifted out.
     */
    public static int readUnsignedInt(InputStream inputstream, int i)
        throws IOException
    {
        int k = 0;
        for (int j = 0; j < i; j++)
        {
            int l = inputstream.read();
            if (l < 0)
            {
                throw new EOFException();
            }
            k = k << 8 | l & 0xff;
        }
        return k;
    }
}
