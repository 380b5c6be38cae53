/*
 * Builds a composite sequence either from already decoded parts or by decoding from an input
 * stream with a given size, and reports a fixed tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamParser extends CompositeSequence {
  public InputStreamParser(EnumeratedValue header, BinaryTextData data,
                           DocumentSource source, UrlSequence f) {
    super(header, data, source, f);
  }

  public InputStreamParser(AsnDecoder decoder, InputStream input, int size) throws
      IOException {
    super(decoder, input, size);
  }

  @Override
  public final AsnTag getTag() {
    // A new AsnTag is made on each call, with 1, true and 5 as its arguments.
    return new AsnTag(1, true, 5);
  }
}
