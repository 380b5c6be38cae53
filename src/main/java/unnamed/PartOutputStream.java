/*
 * Collects written bytes in a ThresholdOutputStream and hands them to a StreamBackedPart's source
 * on flush and on close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class is an output stream that buffers the data in an underlying
 * byte output stream. When flushed/closed, the buffered data is passed to
 * the stream backed part as an input stream.
 *
 */
public final class PartOutputStream
    extends OutputStream
{
    private StreamBackedPart target;
    private ThresholdOutputStream buffer;

    public PartOutputStream(StreamBackedPart target)
    {
        this.target = target;
        buffer = new ThresholdOutputStream();
    }

    /**
     * The first apply creates target.source from the buffered data. Later calls pass the data to
     * the existing source's readFrom.
     */
    private void apply()
        throws IOException
    {
        buffer.flush();
        InputStream data = buffer.getInputStream();
        if (target.source != null) {
            target.source.readFrom(data);
        }
        else {
            target.source = new ThresholdOutputStream(data);
        }
        data.close();
    }

    @Override
    public void close()
        throws IOException
    {
        // close hands over any pending bytes before releasing the buffer.
        apply();
        buffer.close();
    }

    @Override
    public void flush()
        throws IOException
    {
        apply();
        buffer.close();
        // A fresh buffer means the next flush hands over only the bytes written after this one.
        buffer = new ThresholdOutputStream();
    }

    @Override
    public void write(int b)
        throws IOException
    {
        buffer.write(b);
    }

    @Override
    public void write(byte b[])
        throws IOException
    {
        buffer.write(b);
    }

    @Override
    public void write(byte b[], int off, int len)
        throws IOException
    {
        buffer.write(b, off, len);
    }
}
