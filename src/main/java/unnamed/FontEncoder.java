/*
 * PostScript font for a CFF font program carried by a FontSpec (rendering 4). Text goes out as hex
 * strings, one byte a character, or two when the font is CID-keyed (decorations 2 and 3). writeByte
 * defines the font once: reencoded with the spec's glyph names, or composed with Identity-H when
 * CID-keyed; flush writes the program once as a FontSet.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class FontEncoder extends AbstractPsFont {

    private String postScriptName;
    private FontSpec spec;

    public FontEncoder(FontSpec spec) {
        super(spec.glyphIndex, spec.decoration);
        postScriptName = PostScriptGraphics2.encodeName(spec.name);
        this.spec = spec;
        // Only decorations 2 and 3 are CID-keyed; any other value gives one-byte codes.
        switch (spec.decoration) {
        case 2:
        case 3:
            vertical = true;
            break;
        default:
            vertical = false;
        }
    }

    /**
     * The prefix keeps the one-byte and the CID resources apart when they share a PostScript name.
     */
    private String buildResourceName() {
        return (!vertical ? "_ET1" : "_ET1CID") + ByteUtils2.bytesToString(getBytes2());
    }

    @Override
    public byte getMode() {
        return spec.rendering;
    }

    @Override
    public int appendText(StringBuffer buffer, String text, int start, boolean useInitClip, boolean handleUnderline) {
        // CID fonts use two-byte codes
        int byteWidth = vertical ? 2 : 1;
        buffer.append("<");
        int index;
        for (index = start; index < text.length(); index++)
            buffer.append(ByteUtils.toHexPadded(text.charAt(index), byteWidth));
        buffer.append(">");
        buffer.append(buildShowOp(useInitClip, handleUnderline));
        return index - start;
    }

    @Override
    protected String getFontName(byte id) {
        return buildResourceName();
    }

    /**
     * Writes the definition on the first call only; later calls write nothing and return false.
     */
    @Override
    public boolean writeByte(OutputStream out, byte id) throws IOException {
        if (underlined)
            return false;
        StringBuffer line = new StringBuffer();
        String name = ByteUtils2.bytesToString(getBytes2());
        if (!vertical) {
            // The encoding array goes first, for the reencode that follows it.
            writeEncoding(out, spec.fontTable.glyphNames);
            line.append(" /" + buildResourceName() + " /" + name + " reencode\n");
        } else {
            line.append("/" + buildResourceName() + " /Identity-H /" + postScriptName + " 1 array astore composefont pop\n");
        }
        out.write(line.toString().getBytes());
        underlined = true;
        return true;
    }

    /**
     * The two low bits are always set on top of the spec's value.
     */
    @Override
    public short getVersion() {
        return (short) (spec.underline | 3);
    }

    /**
     * Writes the font program once; decoration 3 has it coded by glyph index.
     */
    @Override
    public void flush(OutputStream out) {
        if (!isCompressed()) {
            try {
                new CffFont(spec.glyphMap).writeFontSet(out, postScriptName, fontType == 3);
            } catch (IOException e) {
                Log.logThrowable(e);
            }
            extraFlag = true;
        }
    }

    @Override
    public byte[] getBytes2() {
        return postScriptName.getBytes();
    }
}
