/*
 * Declares a stream source whose subclasses supply a character Reader, which may fail on an
 * unsupported encoding.
 */
package unnamed;

import java.io.Reader;
import java.io.UnsupportedEncodingException;

public abstract class ReaderProvider
  extends InputStreamSource
{
  protected ReaderProvider() {}
  
  public abstract Reader getReader()
    throws UnsupportedEncodingException;
}
