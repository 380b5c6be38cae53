/*
 * Builds path fonts: openStream and openStreamAt wrap a name, code, data and attributes in a
 * TrueTypePathFont, the first always at offset 0, and merge combines font and search vectors into
 * one VectorGlyphProvider.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class PathFontFactory implements PathFontProvider {
  @Override
  public PathFont openStream(final String name, final byte code, final int[] data, final HashMap attrs) throws IOException {
    return new TrueTypePathFont(name, 0, code, data, attrs);
  }

  @Override
  public PathFont openStreamAt(String name, int offset, byte code, int[] data, Map attrs) throws IOException {
    return new TrueTypePathFont(name, offset, code, data, attrs);
  }

  @Override
  public PathFont merge(Vector fonts, Vector searches) {
    return new VectorGlyphProvider(fonts, searches);
  }
}
