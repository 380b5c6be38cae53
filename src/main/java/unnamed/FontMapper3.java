/*
 * The font loader that a PDF font face gets its strike from: it hands out an empty query, which
 * the face fills with its name, program, encoding and metrics, and loads the font that the filled
 * query describes.
 */
package unnamed;

public interface FontMapper3 {

    FontQuery newFontQuery();

    FontFile loadFont(FontQuery query) throws DataFormatException2;
}
