package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream over a FileStore entry that tracks how many bytes have been consumed against the length
 * known when it was opened.
 */
public final class ManagedInputStream extends InputStream
{
    private int pos;
    private int handle;
    private InputStream source;
    private int count;

    public ManagedInputStream(int num)
    {
        if (num < 0) throw new IllegalArgumentException();

        this.handle = num;
        this.source = FileStore.openInput(this.handle);
        // The length is narrowed to int, so entries of 2 GiB or more do not fit.
        this.count = (int) FileStore.getLength(this.handle);
    }

    public int available()
    {
        // Remaining bytes are the length at open minus the bytes counted so far.
        return this.count - this.pos;
    }

    /**
     * Can be called more than once: the store flag is set only while a handle is held. After
     * close, reads fail because the source is null.
     */
    public void close()
    {
        this.pos = 0;
        this.count = 0;
        if (this.handle != -1)
        {
            FileStore.setFlag(this.handle, true);
            this.handle = -1;
            this.source = null;
        }
    }

    public int read() throws IOException
    {
        int res = this.source.read();
        if (res != -1)
        {
            this.pos++;
        }
        return res;
    }

    public int read(byte[] input) throws IOException
    {
        return read(input, 0, input.length);
    }

    public int read(byte[] input, int pos, int l) throws IOException
    {
        int res = this.source.read(input, pos, l);
        // A return of -1 at end of stream and 0 are not counted.
        if (res > 0)
        {
            this.pos += res;
        }
        return res;
    }

    public long skip(long n)
    {
        long res = 0L;
        if (n > 0L)
        {
            int tmp = this.pos;
            // Capped at the recorded length. For example, pos 90, count 100 and n 50 gives pos 100
            // and a return of 10.
            try
            {
                this.pos += (int)this.source.skip(Math.min(n, (long)(this.count - this.pos)));
            }
            catch (IOException e)
            {
                // nothing skipped
            }
            res = this.pos - tmp;
        }
        return res;
    }
}
