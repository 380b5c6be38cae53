package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Input stream whose data is contained in Atom2 chunks.
 */
public class ChunkInputStream extends InputStream
{
  private int chunkIndex;
  private byte[] buffer;
  private int bufferLength;
  private int bufferPos;
  private final Vector chunks;

  /**
   * Construct a stream that reads the given chunk data.
   * 
   * @param data_chunks_ Chunks of data of type Atom2
   * @throws IllegalArgumentException if data_chunks_ is null.
   */
  public ChunkInputStream(Vector data_chunks_)
  {
    if (data_chunks_ == null)
    {
      throw new IllegalArgumentException("Null data chunks not allowed");
    }
    chunks = data_chunks_;
    // Chunk data is read through this fixed 512-byte buffer.
    buffer = new byte[512];
    bufferLength = 0;
    bufferPos = 0;
  }

  /**
   * Fill the internal buffer with data
   * 
   * @throws IOException if an I/O error occurs.
   */
  private void fillBuffer()
    throws IOException
  {
    bufferPos = 0;
    bufferLength = 0;
    // Keeps reading until some chunk yields data. A chunk that yields 0 bytes counts as used up
    // and the next one is tried; after a read the index stays put, so the same chunk is asked
    // again next time.
    for (; (chunkIndex < chunks.size()) && (bufferPos >= bufferLength); )
    {
      Atom2 data_chunk = (Atom2)chunks.elementAt(chunkIndex);
      try
      {
        bufferLength = data_chunk.read(buffer);
      }
      catch (DocumentException except_)
      {
        throw new IOException("Missing chunk data");
      }
      if (bufferLength == 0)
      {
        chunkIndex++;
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int read()
    throws IOException
  {
    if (bufferPos >= bufferLength)
    {
      fillBuffer();
    }
    // Masking gives 0..255, so -1 only ever means no chunk has data left.
    return (bufferPos < bufferLength) ? (buffer[bufferPos++] & 0xff) : -1;
  }
}
