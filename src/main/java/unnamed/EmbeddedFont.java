/*
 * Wraps a Type0Font built from one table of a TrueType reader's stream, and forwards mode, glyph
 * names, flags, length and output to it. The constructor names the font "Font" plus the index. It
 * opens a BufferedRandomAccessReader over table 1's offset and length. readText first turns each
 * character into a glyph index through the inherited cmap, then hands the result to the wrapped
 * font.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EmbeddedFont extends AbstractTrueTypeFont {
    private Type0Font fontImpl;

    public EmbeddedFont(int i,TrueTypeFontReader trueTypeFontReader) {
        super(i,trueTypeFontReader);
        FontInfo subsetFontData = new FontInfo();
        DataStream is = trueTypeFontReader.getStream();
        try {
            subsetFontData.postScriptName = "Font" + i;
            subsetFontData.cacheKey = new BufferedRandomAccessReader(is,trueTypeFontReader.getTableOffset((byte)1),trueTypeFontReader.getTableLength((byte)1));
            subsetFontData.variant = 3;
            subsetFontData.alignment = 4;
            // fontImpl is set only here. If DataException occurs, the constructor logs it and
            // throws, so no instance exists with fontImpl left null.
            fontImpl = new Type0Font(subsetFontData);
        } catch (DataException dfe) {
            Logger2.logException(dfe);
            throw new IllegalStateException(dfe);
        }

    }

    @Override
    public byte getMode() {
        return fontImpl.getMode();
    }

    @Override
    public int readText(StringBuffer glyphIndexes,String text,int flags,boolean setCharFlags,boolean allowSymbolMapping) {
        StringBuffer newText = new StringBuffer();
        int length = text.length();
        for (int i = 0;i < length; i++) {
            // Each char is mapped to its glyph index through the font's cmap; the length is kept
            // one to one.
            int newChar = this.charMapTable.getGlyphIndex(text.charAt(i));
            // Glyph indexes travel as chars, so only their low 16 bits are kept; for example,
            // index 300 becomes char 300.
            newText.append((char)newChar);
        }

        return fontImpl.readText(glyphIndexes, newText.toString(), flags, setCharFlags, allowSymbolMapping);
    }

    @Override
    protected String getGlyphName(byte b) {
        return fontImpl.getGlyphName(b);
    }

    @Override
    public boolean writeFlag(OutputStream os,byte channelFlag) throws IOException {
        return fontImpl.writeFlag(os,channelFlag);
    }

    @Override
    public short getLength() {
        return fontImpl.getLength();
    }

    @Override
    public void writeTo(OutputStream os) {
        fontImpl.writeTo(os);
    }
}
