/*
 * The font that draws a character which the requested font lacks: its font file and encoding,
 * found by trying the request's other code ranges, and the character it was found for.
 */
package unnamed;

public class FallbackEntry {
    public final CharSource fontFile;
    public final SkewSettings encoding;
    public final char character;

    public FallbackEntry(CharSource fontFile, SkewSettings encoding, char character) {
        this.fontFile = fontFile;
        this.encoding = encoding;
        this.character = character;
    }
}
