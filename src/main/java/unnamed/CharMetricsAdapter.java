/*
 * Answers FontFace queries by delegating each one to a MetricsLoader, with no caching of its own.
 * The style name comes from getSource().getMetrics() and the ascender from
 * getSourceRef().getMetrics(). Glyph support, advances, the code map and the width table come from
 * loadMetrics(), which is called again on every query.
 */
package unnamed;

public class CharMetricsAdapter implements FontFace {
    private final MetricsLoader context;
    private final int id;

    CharMetricsAdapter(MetricsLoader metricsLoader, int i) {
        context = metricsLoader;
        id = i;
    }

    public final FontMetrics getFont() {
        return context.getSource().getMetrics();
    }

    @Override
    public boolean hasGlyph(char c, String s) {
        // Returns false whenever the style name differs, ignoring case, and only otherwise checks
        // whether the character is supported.
        return getFont().styleName.equalsIgnoreCase(s) ? isGlyphSupported(c) : false;
    }

    @Override
    public boolean isGlyphSupported(char c) {
        return context.loadMetrics().containsChar(c);
    }

    @Override
    public short getWeight() {
        return context.getSourceRef().getMetrics().ascender;
    }

    @Override
    public float getAdvance(char c) {
        return context.loadMetrics().getWidth(c);
    }

    @Override
    public CodeMap getMetrics() {
        return context.loadMetrics().getMetrics();
    }

    @Override
    public short[] getGlyphIndices() {
        return context.loadMetrics().getWidthTable();
    }

    @Override
    public int getGlyphCount() {
        // Returns the int passed to the constructor rather than a count read from the loaded
        // metrics.
        return id;
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }
}
