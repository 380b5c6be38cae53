/*
 * Abstract input source that also supplies its content as a character Reader.
 */
package unnamed;

import java.io.Reader;
import java.io.UnsupportedEncodingException;

public abstract class ReaderSource extends InputStreamSource
{

    protected ReaderSource()
    {
    }

    public abstract Reader getReader()
        throws UnsupportedEncodingException;
}
