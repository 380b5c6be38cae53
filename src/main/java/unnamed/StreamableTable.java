/*
 * Fixed eight-byte binary block for type codes 15 to 19 and 21 only, and any other type throws.
 * packLong encodes a long into the buffer that writePayload emits, and the buffer is all zeros
 * until packLong is called.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamableTable extends BinaryBlock
{
  private final byte[] buffer = new byte[8];

  public StreamableTable(int type)
  {
    super(type);
    switch (type) {
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 21:
        break;

      default:
        throw new IllegalArgumentException("Unknown font type");
    }
  }

  @Override
  protected long getPayloadLength()
  {
    return buffer.length;
  }

  @Override
  protected void writePayload(OutputStream out) throws IOException
  {
    out.write(buffer);
  }

  public final void packLong(final long value)
  {
    LittleEndianCodec.writeLong(value, buffer);
  }
}
