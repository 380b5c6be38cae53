/*
 * Reads a numbered temporary file and restarts it from the start: open always opens a new stream
 * and resets position to zero, close only closes the current one, and nothing deletes the file.
 */
package unnamed;

import java.io.IOException;

class ResettableTempStream
  extends ReusableStreamBase
{
  private final int tempId;
  
  public ResettableTempStream(int paramInt)
  {
    this.stream = FileFacade.openInput(paramInt);
    this.tempId = paramInt;
  }
  
  @Override
  protected void reopen()
  {
    try
    {
      close();
      open();
    }
    catch (IOException localIOException)
    {
      Log.logThrowable(localIOException);
    }
  }
  
  @Override
  public void close()
    throws IOException
  {
    this.stream.close();
  }
  
  @Override
  public void open()
  {
    this.position = 0L;
    this.stream = FileFacade.openInput(this.tempId);
  }
}
