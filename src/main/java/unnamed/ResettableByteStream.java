package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Provides resettable access to a <code>byte</code> array.
 */
public class ResettableByteStream extends BaseInputStream
{
    // constructors
    /**
     * Initializes the instance with a <code>byte</code> array to use as the
     * backing store.
     * @param backingStore The backing store.
     */
    public ResettableByteStream(byte[] backingStore)
    {
        // The length is taken from the full array.
        super(new ByteArrayInputStream(backingStore), backingStore.length);
    }
    
    /**
     * Initializes the instance with a <code>byte</code> array to use as the
     * backing store and a length to use as the length.
     * @param backingStore The backing store.
     * @param length The length to use.
     */
    public ResettableByteStream(byte[] backingStore, int length)
    {
        // The length given here is used as the stream length and may differ from the array length.
        super(new ByteArrayInputStream(backingStore), length);
    }

    // InputStream overrides
    /**
     * @see unnamed.BaseInputStream#reopen()
     */
    @Override
    protected void reopen()
    {
        try
        {
            // Since close() does nothing, reopening only resets the position and the stream.
            close();
            open();
        }
        catch (IOException ex)
        {
            // ByteArrayInputStream cannot fail here, but open() declares IOException, so the
            // exception has to be caught.
            Logger2.logException(ex);
        }
    }
    
    /** 
     * Prevents the underlying stream from being closed.
     * @see unnamed.BaseInputStream#close()
     */
    @Override
    public void close()
    { }
    
    /** 
     * @see unnamed.BaseInputStream#open()
     */
    @Override
    public void open()
        throws IOException
    {
        // The position is cleared together with the stream reset, so both go back to the start of
        // the array.
        this.position = 0;
        // Without a mark, reset on a ByteArrayInputStream returns to the start of the array.
        this.stream.reset();
    }
}
