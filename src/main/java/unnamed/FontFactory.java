/*
 * Builds the character maps of fonts: from a font file, from one entry of a font file, or by
 * combining several fonts with their page maps.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public interface FontFactory {
    CharMap createFont(String fontFile, byte symbolSet, int[] typeface, HashMap params) throws IOException;

    CharMap createFontFromMap(String fontFile, int index, byte symbolSet, int[] typeface, Map params) throws IOException;

    CharMap combine(Vector fonts, Vector pageMaps);
}
