/*
 * What a driver has already sent of one font: an entry per font matrix and spacing that the font
 * was drawn with, each with its own id, a flag for the font header and a flag per glyph. The entry
 * of the last matrix given is the current one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

public class FontDownloadCache {
    private final int glyphCount;
    private final ArrayList entries = new ArrayList();
    private Entry current;

    public FontDownloadCache(int glyphCount) {
        this.glyphCount = glyphCount;
    }

    /** Makes the entry of this matrix, with no extra spacing, the current one. */
    public void putKey(AffineMatrix matrix) {
        updateTransform(matrix, 0.0F);
    }

    /** Makes the entry of this matrix and spacing the current one, adding it when it is new. */
    public void updateTransform(AffineMatrix matrix, float offset) {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = (Entry) entries.get(i);
            if (entry.offset == offset && sameMatrix(entry.matrix, matrix)) {
                current = entry;
                return;
            }
        }
        current = new Entry(matrix != null ? new AffineMatrix(matrix) : null, offset, entries.size());
        entries.add(current);
    }

    public int getId() {
        return current().id;
    }

    public boolean isFontLoaded() {
        return current().fontLoaded;
    }

    public void setFontLoaded(boolean loaded) {
        current().fontLoaded = loaded;
    }

    public boolean isGlyphLoaded(int index) {
        return current().glyphs.get(index);
    }

    public void markGlyphLoaded(int index) {
        current().glyphs.set(index);
    }

    /** Before any matrix is given, the glyphs go to an entry without one. */
    private Entry current() {
        if (current == null) {
            updateTransform(null, 0.0F);
        }
        return current;
    }

    private static boolean sameMatrix(AffineMatrix a, AffineMatrix b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.m00 == b.m00 && a.m01 == b.m01 && a.m10 == b.m10 && a.m11 == b.m11
                && a.m02 == b.m02 && a.m12 == b.m12;
    }

    private final class Entry {
        final AffineMatrix matrix;
        final float offset;
        final int id;
        final BitSet glyphs = new BitSet(glyphCount);
        boolean fontLoaded;

        Entry(AffineMatrix matrix, float offset, int id) {
            this.matrix = matrix;
            this.offset = offset;
            this.id = id;
        }
    }
}
