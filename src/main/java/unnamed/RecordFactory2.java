/*
 * Implements FontFactory by building a TrueTypeFont for a single font or for one entry of a font
 * file, and a CompositeCharMap that combines several fonts with their page maps.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class RecordFactory2 implements FontFactory {

    @Override
    public CharMap createFont(String fontFile, byte symbolSet, int[] typeface, HashMap params) throws IOException {
        // A plain font file is always opened at index 0, while createFontFromMap passes the
        // caller's index through.
        return new TrueTypeFont(fontFile, 0, symbolSet, typeface, params);
    }

    @Override
    public CharMap createFontFromMap(String fontFile, int index, byte symbolSet, int[] typeface, Map params) throws IOException {
        return new TrueTypeFont(fontFile, index, symbolSet, typeface, params);
    }

    @Override
    public CharMap combine(Vector fonts, Vector pageMaps) {
        return new CompositeCharMap(fonts, pageMaps);
    }
}
