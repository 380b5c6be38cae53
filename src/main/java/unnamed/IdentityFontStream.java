/*
 * Writes text for a composite font that uses the Identity-H CMap. readText appends the characters
 * as hex inside angle brackets, followed by a show operator. When encodingType is 2, each
 * character is first turned into a glyph through the char map and then remapped by a
 * CidFontWriter; otherwise the character code itself is written. The writer is created in
 * readText, and writeString and writeTo cast it, so they depend on readText having run; writeFlag
 * emits the composefont definition once.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class IdentityFontStream extends AbstractTrueTypeFont {
    private Object cipher;

    public IdentityFontStream(int index, TrueTypeFontReader reader) {
        super(index, reader);
    }

    public IdentityFontStream(FontInfo info) {
        super(info);
    }

    private String buildFontName() {
        // Every code produces the same name, so getGlyphName ignores its argument.
        return "_ECID2" + ByteUtils2.bytesToString(this.getData());
    }

    @Override
    public int readText(StringBuffer buffer, String text, int start, boolean leading, boolean trailing) {
        buffer.append("<");

        try {
            // The writer is created lazily on first use; if construction fails while the encoding
            // type is 2, the parse error is rethrown as its cause.
            if (this.cipher == null) {
                this.cipher = new CidFontWriter(this.fontSource, this.postScriptName, null);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
            if (this.encodingType == 2) {
                throw new IllegalStateException(e);
            }
        }

        int index;
        for(index = start; index < text.length(); ++index) {
            if (this.encodingType == 2) {
                int glyph = this.charMapTable.getGlyphIndex(text.charAt(index));
                buffer.append(BinaryUtils.toHexPadded(((CidFontWriter)this.cipher).mapGlyphId(glyph), 2));
            } else {
                buffer.append(BinaryUtils.toHexPadded(text.charAt(index), 2));
            }
        }

        buffer.append(">");
        buffer.append(this.showOperator(leading, trailing));
        // The count of characters consumed, which is all of them from start to the end: start 3 in
        // a 10-character text returns 7.
        return index - start;
    }

    @Override
    protected String getGlyphName(byte code) {
        return this.buildFontName();
    }

    @Override
    public void writeString(OutputStream stream, String text) {
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (ParseException3) null;
            }
            for(int index = 0; index < text.length(); ++index) {
                int glyph;
                char ch = text.charAt(index);
                if (this.encodingType == 2) {
                    glyph = this.charMapTable.getGlyphIndex(ch);
                } else {
                    glyph = ch & '\uffff';
                }

                ((CidFontWriter) this.cipher).flushPending(glyph);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }

    }

    @Override
    public boolean writeFlag(OutputStream stream, byte code) throws IOException {
        boolean written = false;
        // bold serves as a written-once marker here: the first call writes the definition and
        // returns true, and later calls write nothing and return false.
        if (!this.bold) {
            StringBuffer buffer = new StringBuffer();
            String encodedName = ByteUtils2.bytesToString(this.getData());
            // Composes the font named by buildFontName from the data-derived font name with the
            // Identity-H CMap.
            buffer.append("/" + this.buildFontName() + " /Identity-H /" + encodedName + " 1 array astore composefont pop\n");
            stream.write(buffer.toString().getBytes());
            this.bold = true;
            written = true;
        }

        return written;
    }

    @Override
    public void writeTo(OutputStream stream) {
        // The font body is written only when isEnabled is false, and italic is set afterwards; a
        // ParseException3 is logged and leaves italic unchanged.
        if (!this.isEnabled()) {
            try {
                ((CidFontWriter) this.cipher).writeFont(stream);
                this.italic = true;
            } catch (ParseException3 e) {
                Logger2.logException(e);
            }
        }

    }
}
