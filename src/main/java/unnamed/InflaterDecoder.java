/*
 * A StreamFilter that wraps each input stream in a new zlib InflaterInputStream, so reads from the
 * result return decompressed bytes.
 */
package unnamed;

import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class InflaterDecoder implements StreamFilter {

  public InflaterDecoder() {
  }

  @Override
  public InputStream filter(final InputStream in) {
    return new InflaterInputStream(in, new Inflater() );
  }
}
