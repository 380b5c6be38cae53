/*
 * Makes the path fonts that glyph outlines are drawn with: from a font file by name, from a file
 * at an offset, or as one font merged from several.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public interface PathFontProvider extends PacFactory2 {
    PathFont openStream(String name, byte code, int[] data, HashMap attrs) throws IOException;

    PathFont openStreamAt(String name, int offset, byte code, int[] data, Map attrs) throws IOException;

    PathFont merge(Vector fonts, Vector searches);
}
