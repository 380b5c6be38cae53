/*
 * Gives the path font that draws a font's glyphs as outlines.
 */
package unnamed;

public interface PathFontProvider {
    PathFont getPathFont(EffectShape font);
}
