/*
 * Represents an ASN.1 SET container, built with DEFAULT_OPTIONS by both constructors. The stream
 * constructor reads its children from the decoder at once, and toString labels the output "SET".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SetBlock extends ContainerElement8
{
  public static final AsnTag DEFAULT_OPTIONS = new AsnTag(0, true, 17);

  public SetBlock()
  {
    super(DEFAULT_OPTIONS);
  }

  public SetBlock(AsnDecoder decoder, InputStream stream, int length)
    throws IOException
  {
    super(DEFAULT_OPTIONS);
    readChildren(decoder, stream, length);
  }

  @Override
  public String toString()
  {
    return super.toString("SET: { ");
  }
}
