/*
 * The font that a wrapper, a metrics holder or a font-data reader was made from: it gives the
 * font's description and the factory that renders its glyphs.
 */
package unnamed;

public interface FontSource {

    FontInfo2 getFontInfo();

    RenderFactory getRenderFactory();
}
