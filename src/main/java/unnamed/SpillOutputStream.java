/*
 * Buffers written bytes in memory until a write would push the running total past 8192 bytes. At
 * that point it moves everything to a SpoolOutputStream, and later writes go there too. spill acts
 * only once, because it nulls memoryStream, so at any time exactly one of the two streams is set.
 * getInputStream reads back whichever stream holds the data, and copyFrom fills this stream from
 * an InputStream in 1 KB chunks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Memory backed output stream that spills to a spool stream once more than 8k has been written.
 */
public final class SpillOutputStream
    extends OutputStream
{
    /**
     * Total bytes accepted since construction or the last close; it is checked against 8192 before
     * each write.
     */
    private int count;
    private byte[] copyBuffer;

    ByteArrayOutputStream memoryStream = new ByteArrayOutputStream(8 * 1024);
    SpoolOutputStream spillStream;

    public SpillOutputStream()
    {
    }

    public SpillOutputStream(InputStream inputStream)
        throws IOException
    {
        this.copyFrom(inputStream);
    }

    private void spill()
        throws IOException
    {
        if (memoryStream != null)
        {
            memoryStream.flush();
            memoryStream.close();

            // The bytes are taken out after closing, which loses nothing because closing a
            // ByteArrayOutputStream has no effect on its contents.
            byte[] bytes = memoryStream.toByteArray();

            memoryStream = null;

            spillStream = new SpoolOutputStream();
            spillStream.write(bytes);
        }
    }

    @Override
    public void close()
    {
        // Only the count is reset; in-memory data stays readable through getInputStream.
        count = 0;
        try
        {
            if (spillStream != null)
            {
                spillStream.close();
            }

            if (memoryStream != null)
            {
                memoryStream.close();
            }
        }

        catch (IOException ex)
        {
            Logger2.logException(ex);
        }
    }

    @Override
    public void flush()
    {
        try
        {
            if (memoryStream != null)
            {
                memoryStream.flush();
            }
            else if (spillStream != null)
            {
                spillStream.flush();
            }
        }

        catch (IOException ex)
        {
            Logger2.logException(ex);
        }
    }

    public void copyFrom(InputStream inputStream)
        throws IOException
    {
        if (inputStream == null)
        {
            throw new IllegalArgumentException();
        }

        if (copyBuffer == null)
        {
            copyBuffer = new byte[1024];
        }

        int readCount;

        while (true)
        {
            readCount = inputStream.read(copyBuffer);

            // A read that returns 0 ends the copy, just as -1 does at the end of the stream.
            if (readCount <= 0)
            {
                break;
            }

            // Each chunk goes through write, so a large input spills to the spool stream partway
            // through the copy.
            this.write(copyBuffer, 0, readCount);
        }
    }

    public InputStream getInputStream()
    {
        this.flush();

        InputStream inputStream = null;

        if (memoryStream != null)
        {
            // The memory case returns a copy of the buffered bytes; the spilled case wraps
            // whatever spillStream.copyToFile returns.
            inputStream = new ByteArrayInputStream(memoryStream.toByteArray());
        }
        else if (spillStream != null)
        {
            inputStream = new ManagedInputStream(spillStream.copyToFile());
        }

        return inputStream;
    }

    @Override
    public void write(int b)
        throws IOException
    {
        // Example: after 8192 bytes, a one-byte write gives 8193, which is above 8192, so the
        // spill happens before that byte is written.
        if ((count + 1) > (8 * 1024))
        {
            this.spill();
        }

        if (memoryStream != null)
        {
            memoryStream.write(b);
        }
        else if (spillStream != null)
        {
            spillStream.write(b);
        }
        else
        {
            throw new IOException("Not wrapping a stream");
        }

        ++count;
    }

    @Override
    public void write(byte[] bytes)
        throws IOException
    {
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int offset, int len)
        throws IOException
    {
        // The check uses the whole length, so a single 10000-byte write to an empty stream goes
        // straight to the spool stream. After that, count keeps growing, and later spill calls
        // find memoryStream already gone and do nothing.
        if ((count + len) > (8 * 1024))
        {
            this.spill();
        }

        if (memoryStream != null)
        {
            memoryStream.write(bytes, offset, len);
        }
        else if (spillStream != null)
        {
            spillStream.write(bytes, offset, len);
        }
        else
        {
            throw new IOException("Not wrapping a stream");
        }

        count += len;
    }
}
