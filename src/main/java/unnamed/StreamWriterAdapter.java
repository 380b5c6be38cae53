package unnamed;

import java.io.OutputStream;

/**
 * Passes the export straight through to the source and returns its result.
 */
public class StreamWriterAdapter
  implements PartWriter
{
  @Override
  public boolean write(ExportSource source, OutputStream stream)
    throws ExportException
  {
    return source.export(stream);
  }
}
