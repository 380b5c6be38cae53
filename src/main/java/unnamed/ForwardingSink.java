/*
 * Forwards each ByteSink call to an optional downstream sink and also copies every raw byte write
 * and flush to an optional OutputStream. The two targets are independent: delegate-only calls such
 * as moveTo, writeAttribute or writeString never reach the stream, while writeByte, both write
 * overloads and flush reach both. Nulling a field turns every later call on that target into a
 * no-op, which is how detachDelegate and close end forwarding.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class ForwardingSink implements ByteSink
{

    public ForwardingSink(ByteSink downLevel, OutputStream rawPacket)
    {
        this.delegate = downLevel;
        stream = rawPacket;
    }

    @Override
    public void moveTo(int x, int y)
    {
        // A null delegate means the sink was closed or detached, so the call is silently dropped
        // rather than failing.
        if(delegate != null)
            delegate.moveTo(x, y);
    }

    /**
     * Closes and drops the stream, then hands the delegate back to the caller without closing it,
     * leaving this object forwarding nothing afterwards.
     */
    public ByteSink detachDelegate()
    {
        try
        {
            if(stream != null)
            {
                stream.close();
                stream = null;
            }
            ByteSink byteSink = delegate;
            delegate = null;
            return byteSink;
        }
        catch(Throwable thrown)
        {
            // This method declares no checked exceptions, so an IOException from closing the
            // stream is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginWrite()
        throws IOException
    {
        if(delegate != null)
            delegate.beginWrite();
    }

    @Override
    public void writeAttribute(String value, String ns, CacheEntry3 binaryPayload)
        throws IOException
    {
        if(delegate != null)
            delegate.writeAttribute(value, ns, binaryPayload);
    }

    @Override
    public void writeNamedAttribute(String namespace, CacheEntry3 binaryPayload)
        throws IOException
    {
        if(delegate != null)
            delegate.writeNamedAttribute(namespace, binaryPayload);
    }

    @Override
    public void writeElement(PageLayout3 element)
        throws IOException
    {
        if(delegate != null)
            delegate.writeElement(element);
    }

    @Override
    public void endWrite()
        throws IOException
    {
        if(delegate != null)
            delegate.endWrite();
    }

    @Override
    public void writeByte(byte b)
        throws IOException
    {
        // The delegate receives the byte before the stream does, so if the delegate throws, the
        // stream never sees that byte.
        if(delegate != null)
            delegate.writeByte(b);
        if(stream != null)
            stream.write(b);
    }

    @Override
    public void close()
        throws IOException
    {
        // The stream is closed first, and the finally block still closes the delegate if that
        // throws; both fields are nulled so a second close does nothing.
        try
        {
            if(stream != null)
            {
                stream.close();
                stream = null;
            }
        }
        finally
        {
            if(delegate != null)
            {
                delegate.close();
                delegate = null;
            }
        }
    }

    @Override
    public void endDocument()
    {
        if(delegate != null)
            delegate.endDocument();
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        try
        {
            // Only the stream is closed here; the delegate is left open, and the field is not
            // nulled.
            if(stream != null)
                stream.close();
        }
        finally
        {
            super.finalize();
        }
    }

    @Override
    public void flush()
        throws IOException
    {
        // Flushes both targets in the same order as the writes, delegate first.
        if(delegate != null)
            delegate.flush();
        if(stream != null)
            stream.flush();
    }

    @Override
    public void writeString(String s)
        throws IOException
    {
        if(delegate != null)
            delegate.writeString(s);
    }

    @Override
    public void write(byte abyte0[])
    {
        try
        {
            // Like writeByte, this reaches both targets, but failures escape as unchecked because
            // no exception is declared.
            if(delegate != null)
                delegate.write(abyte0);
            if(stream != null)
                stream.write(abyte0);
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(byte abyte0[], int i)
        throws IOException
    {
        if(delegate != null)
            delegate.write(abyte0, i);
        // The count is taken from offset 0, so i = 3 sends bytes 0, 1 and 2 to the stream.
        if(stream != null)
            stream.write(abyte0, 0, i);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original checked throwable is thrown as-is;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    private ByteSink delegate;
    private OutputStream stream;
}
