/*
 * Builds a sequence holding one octet string per given URL string, or reads a sequence from a
 * stream through the decoder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class UrlSequence extends SequenceOf
{
  public UrlSequence(AsnDecoder decoder, InputStream stream, int nTagField) throws IOException
  { super(decoder, stream, nTagField); }

  public UrlSequence(String[] strings) throws MalformedURLException
  {
    super(strings.length + 0x01);

    for (int i=0;i < strings.length;++i) {
     UrlValue urlValue = new UrlValue(strings[i]);
      // Each octet string stores the UrlValue's toString form, not the raw input string.
      addChild(new OctetString(urlValue.toString()));
    }
  }
}
