/*
 * The character side of a font: which characters it has a glyph for, their advances, its glyph
 * count, weight and code map.
 */
package unnamed;

public interface FontFace {
    boolean hasGlyph(char ch, String name);

    boolean isGlyphSupported(char ch);

    short getWeight();

    float getAdvance(char ch);

    CodeMap getMetrics();

    short[] getGlyphIndices();

    int getGlyphCount();

    boolean isEmbedded();
}
