package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to a socket connection.
 */
public class SocketOutputStream extends OutputStream 
{
  private final java.net.Socket connection;
  private final OutputStream stream;

  SocketOutputStream(String addr, int port) throws IOException 
  {
    connection = new java.net.Socket(addr, port);
    stream = connection.getOutputStream();
  }
  
  public final void ensureOpen() throws IOException
  { 
    // Throws an IOException with no message if either reference is missing.
    if (connection == null || stream == null)
      throw new IOException();
  }

  @Override
  public final void close() throws IOException 
  {
    // Shuts down output and then input, closes the stream, and finally closes the connection. Each
    // step logs its own IOException, so a failure does not stop the later steps.
    ensureOpen();
    if (connection != null) 
    { 
      try 
      { connection.shutdownOutput(); } 
      catch (IOException e) 
      { Log.logThrowable(e); }

      try
      { connection.shutdownInput(); } 
      catch (IOException e) 
      { Log.logThrowable(e); }
    }

    try 
    { stream.close(); } 
    catch (IOException e) 
    { Log.logThrowable(e); }

    if (connection != null) 
    {
      try 
      { connection.close(); } 
      catch (IOException e) 
      { Log.logThrowable(e); }
    }
  }
  
  @Override
  public final void flush() throws IOException
  {
    ensureOpen();
    stream.flush();
  }

  @Override
  public final void write(int oneByte) throws IOException 
  {
    ensureOpen();
    stream.write(oneByte);
  }
  
  @Override
  public final void write(byte[] data) throws IOException 
  { 
    ensureOpen();
    stream.write(data);
  }
  
  @Override
  public final void write(byte[] data, int off, int len) throws IOException 
  {
    ensureOpen();
    stream.write(data, off, len);
  }
}
