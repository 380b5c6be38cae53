/*
 * One cmap subtable of a font, known by its platform and encoding key, that maps characters to glyphs.
 */
package unnamed;

public interface CmapSubtable {
    long getKey();

    int getGlyphIndex(char c);
}
