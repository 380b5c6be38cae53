package unnamed;

import java.io.OutputStream;

/**
 * Passes the export straight through to the source and returns its result.
 */
public class StreamWriterAdapter
{
  public boolean write(OpcPart source, OutputStream stream)
    throws WriteException
  {
    return source.save(stream);
  }
}
