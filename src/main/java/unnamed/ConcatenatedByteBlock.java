/*
 * Writes a header with type byte 0x81, followed by two encoded NetBIOS names, after setting the
 * header length to their combined size.
 */
package unnamed;

import java.io.IOException;

public class ConcatenatedByteBlock extends ResponseHeader
{
  private final NetBiosName first, second;

  ConcatenatedByteBlock(NetBiosName first, NetBiosName second)
  {
    super ((byte) 0x81);
    this.first = first;
    this.second = second;
  }

  @Override
  public void writeTo(DataWriter out) throws IOException
  {
    byte[] fb = first.encode();
    byte[] sb = second.encode();
    // Both names are encoded before the header is written because its length must be known first;
    // for example, encodings of 34 and 34 bytes give 68.
    setLength(fb.length + sb.length);
    super.writeTo(out);
    out.write(fb);
    out.write(sb);
  }
}
