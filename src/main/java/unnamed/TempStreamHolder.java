/*
 * Tees everything written through getStream into both head and a temporary file, so the captured
 * bytes can be replayed later into another stream with writeTo. dispose detaches the tee and
 * deletes the file, and finalize calls dispose as a fallback.
 */
package unnamed;

import java.io.InputStream;

public class TempStreamHolder
{
    /**
     * -1 marks that no temporary file is held.
     */
    private int tempId = -1;
    private TeeOutputSink teeSink;

    public TempStreamHolder(final OutputStreamHolder head)
    {
        tempId = FileFacade.availableSpace();
        
        teeSink = new TeeOutputSink(head, FileFacade.openOutput(tempId));
    }
    
    public void writeTo(OutputStreamHolder os)
    {
        try
        {
            final InputStream in = FileFacade.openInput(tempId);
            
            if (in != null)
            {
                try
                {
                    final byte[] buf = new byte[8192];
                    
                    // Copies in chunks of 8192 bytes and stops when read returns 0 or -1.
                    for (int sz; (sz = in.read(buf)) > 0; )
                    {
                        os.write(buf, sz);
                    }
                    
                }
                finally
                {
                    in.close();
                }
            }
        }
        catch (Exception e)
        {
            // Checked exceptions are rethrown unchecked, since the method declares none.
            throw sneakyThrow(e);
        }
    }
    
    public void dispose()
    {
        detachStream();

        // The guard makes dispose repeatable: a second call, such as the one from finalize,
        // deletes nothing.
        if (tempId != -1)
        {
            FileFacade.delete(tempId);
            tempId = -1;
        }
    }
    
    @Override	
    protected void finalize()
        throws Throwable
    {
        try
        {
            dispose();
        }
        finally
        {
            super.finalize();
        }
    }

    public OutputStreamHolder getStream()
    {
        return teeSink;
    }

    /**
     * Releases and returns the wrapped stream, then drops the tee. After that, getStream and
     * further calls to this method return null.
     */
    public OutputStreamHolder detachStream()
    {
        OutputStreamHolder ret = null;

        if (teeSink != null)
        {
            ret = teeSink.releaseDelegate();

            teeSink = null;
        }

        return ret;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        // The unchecked cast lets a checked exception escape as it is. The declared return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
