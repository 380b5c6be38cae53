/*
 * Input stream over a store entry opened by integer key. It can close and reopen the entry to read
 * again from position zero; the key is kept in size for reopening.
 */
package unnamed;

import java.io.IOException;

class RestartableStream extends BaseInputStream
{
    private final int size;
    
    /**
     * Constructor.
     */
    public RestartableStream( final int key )
    {
        stream = FileStore.openInput( key );
        size = key;
    }
    
    /**
     * Re-open the stream.
     */
    @Override
    protected void reopen()
    {
        try
        {
            close();

            open();
        } catch( IOException iox )
        {
            Logger2.logException( iox );
        }
    }

    /**
     * Close the source stream.
     */
    @Override
    public void close() throws IOException
    {
        stream.close();
    }

    /**
     * Open the source stream.
     */
    @Override
    public void open()
    {
        // Resets the inherited position counter so it matches the freshly opened stream.
        position = 0;
        stream = FileStore.openInput( size );
    }
}
