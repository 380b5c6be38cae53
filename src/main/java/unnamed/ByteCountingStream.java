package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Adapts a ByteSink to an OutputStream and counts the bytes it passes on. Null arrays are ignored
 * and are not counted.
 */
public class ByteCountingStream
  extends OutputStream
{
  private long byteCount;
  private final ByteSink sink;

  public ByteCountingStream( final ByteSink sink )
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
      // The sink takes no offset argument, so a slice with a non-zero offset is copied first. The
      // count is added here, because write(byte[]) adds it again.
      if ( off == 0 )
      {
        sink.write( b, len );
      }
      else
      {
        final byte[] tmp = new byte[ len ];
        System.arraycopy( b, off, tmp, 0, len );
        write( tmp );
      }
      byteCount += len;
    }
  }
}
