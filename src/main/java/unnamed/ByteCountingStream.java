package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Adapts an OutputStreamHolder to an OutputStream and counts the bytes it passes on. Null arrays are ignored
 * and are not counted.
 */
public class ByteCountingStream
  extends OutputStream
{
  private long byteCount;
  private final OutputStreamHolder sink;

  public ByteCountingStream( final OutputStreamHolder sink )
  {
    this.sink = sink;
  }

  public final long getByteCount()
  {
    return byteCount;
  }

  @Override
  public void write( final int b )
    throws IOException
  {
    sink.writeByte( (byte)( ( b ) & 0xFF ) );
    byteCount += 1;
  }

  @Override
  public void write( final byte[] b )
  {
    if ( b != null )
    {
      sink.write( b );
      byteCount += b.length;
    }
  }

  @Override
  public void write( final byte[] b, final int off, final int len )
    throws IOException
  {
    if ( b != null )
    {
      // The sink takes no offset argument, so a slice with a non-zero offset is copied first;
      // the count is added once, below.
      if ( off == 0 )
      {
        sink.write( b, len );
      }
      else
      {
        final byte[] tmp = new byte[ len ];
        System.arraycopy( b, off, tmp, 0, len );
        sink.write( tmp );
      }
      byteCount += len;
    }
  }
}
