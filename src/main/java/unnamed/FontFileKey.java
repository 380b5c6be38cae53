/*
 * Cache key of a fallback glyph lookup: the font's record and the character.
 */
package unnamed;

public class FontFileKey {
    private final FontInfo fontInfo;
    private final char ch;

    public FontFileKey(FontInfo fontInfo, char ch) {
        this.fontInfo = fontInfo;
        this.ch = ch;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FontFileKey)) {
            return false;
        }
        FontFileKey k = (FontFileKey) o;
        return k.ch == ch && (k.fontInfo == null ? fontInfo == null : k.fontInfo.equals(fontInfo));
    }

    @Override
    public int hashCode() {
        return (fontInfo == null ? 0 : fontInfo.hashCode()) * 31 + ch;
    }
}
