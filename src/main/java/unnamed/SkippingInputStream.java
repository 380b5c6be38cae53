/*
 * Wraps another stream, forwards every call except skip unchanged, and implements skip by reading
 * and discarding bytes. All instances share one 8192-byte buffer, created on first use, and the
 * bytes read into it are never looked at.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SkippingInputStream extends InputStream
{
    private InputStream delegate;
    private static byte[] BUFFER;

    public SkippingInputStream(InputStream delegate)
    {
        this.delegate = delegate;
    }

    private static final byte[] getBuffer()
    {
        if (BUFFER == null)
            BUFFER = new byte[8192];
        return BUFFER;
    }

    public int available() throws IOException
    {
        return delegate.available();
    }

    public void close() throws IOException
    {
        delegate.close();
    }

    public void mark(int readLimit)
    {
        delegate.mark(readLimit);
    }

    public boolean markSupported()
    {
        return delegate.markSupported();
    }

    public int read() throws IOException
    {
        return delegate.read();
    }

    public int read(byte b[]) throws IOException
    {
        return delegate.read(b);
    }

    public int read(byte b[], int off, int len) throws IOException
    {
        return delegate.read(b, off, len);
    }

    public void reset() throws IOException
    {
        delegate.reset();
    }

    /**
     * Skips by reading into a shared buffer; returns -1 if the end of the
     * stream is reached before anything was skipped.
     */
    public long skip(long n) throws IOException
    {
        long result = 0;
        if (n > 0)
        {
            byte[] buffer = SkippingInputStream.getBuffer();
            do
            {
                // At most 8192 bytes are requested per call, so the cast to int cannot overflow.
                // Example: skipping 10000 reads up to 8192 bytes, then the remaining 1808.
                int y = delegate.read(buffer, 0, (int)Math.min(n, buffer.length));
                if (y < 0)
                {
                    // Once some bytes have been skipped, the shorter count is returned, so -1
                    // means that nothing at all was skipped.
                    if (result == 0)
                        return -1;
                    return result;
                }
                n -= y;
                result += y;
            }
            while (n > 0);
        }
        return result;
    }
}
