/*
 * Wraps an input stream and returns only every other byte: read returns one byte as a value from 0
 * to 255 and discards the byte after it. Once the source reports end, whether on the kept byte or
 * the discarded one, read returns -1 from then on without touching the source again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class EndGuardInputStream
    extends
        InputStream
{
    private final InputStream source;
    
    private int endState;
    public EndGuardInputStream( InputStream input )
    {
        if ( input == null )
            throw new IllegalArgumentException( "Source stream must not be null" );
        
        this.source = input;
        this.endState = 0;
    }
    
    public void close()
        throws
            IOException
    {
        this.source.close();
    }
    
    public int read()
        throws
            IOException
    {
        int result;
        
        while ( true )
        {
            if ( this.endState == -1 )
            {
                result = this.endState;
                break;
            }
            int backingState = this.source.read();
            if ( backingState == -1 )
            {
                this.endState = -1;
                result = this.endState;
                break;
            }
            // the byte following each returned byte is skipped
            if ( this.source.read() == -1 )
            {
                // The end was found on the skipped byte. This call still returns the byte already
                // read, and the next call returns -1. Example: source bytes 10, 20, 30 yield 10,
                // then 30, then -1.
                this.endState = -1;
            }
            result = backingState & 0xFF;
            break;
        }
        
        return result;
    }
}
