package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

//SummaryString:A byte stream that supports multiple reading

/**A byte stream that supports multiple reading. Rewinding reopens
   the stream from its source part
 */
public class RewindableInputStream extends BaseInputStream
{
  OpcPart source;

  /**
   * The part is kept so the stream can be reopened from the start on rewind.
   */
  public RewindableInputStream(final OpcPart stream) throws IOException
  {
    source=stream;
    this.stream=stream.getInputStream();
  }

  @Override
  protected void reopen()
  {
    // Rewind closes and reopens the part's stream; a failure is logged and rethrown unchecked, since
    // the stream may be left closed.
    try
    {
      close();
      open();
    }
    catch (IOException e)
    {
      Logger2.logException(e);
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void close() throws IOException
  {
    stream.close();
  }

  @Override
  public void open() throws IOException
  {
    // The position is reset before the new stream replaces the old one.
    position=0;
    stream=source.getInputStream();
  }

}
