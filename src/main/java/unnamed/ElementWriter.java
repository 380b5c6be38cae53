/*
 * Declares a single callback that writes one TextSegment and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract interface ElementWriter
{
  public abstract void write(TextSegment segment)
    throws IOException;
}
