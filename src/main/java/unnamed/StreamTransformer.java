/*
 * Declares a single operation that reads one stream and writes another, given sizes and a mode.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract interface StreamTransformer
{
  public abstract void transform(InputStream in, Dimensions3 props, int mode, int pad, OutputStream out, int w, int h)
    throws IOException;
}
