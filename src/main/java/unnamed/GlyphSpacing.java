/*
 * Extra space added after each glyph of a text run, and the value it returns to when a device
 * resets it at the end of the run.
 */
package unnamed;

public class GlyphSpacing {
    public double spacing;
    public double baseSpacing;
}
