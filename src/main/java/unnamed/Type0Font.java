/*
 * Wraps a font as a PostScript font resource: text is emitted as hex strings followed by a show
 * operator, the resource definition is written once per instance, and the font program comes from
 * a CffFont built from the cached key. Variants 2 and 3 switch to vertical mode, which uses
 * two-byte codes and a composite font instead of a reencoded one.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class Type0Font extends PsFont {

    private String postScriptName;
    private FontInfo fontInfo;

    private final short ascentValue;
    private final short descentValue;

    public Type0Font(FontInfo info) {
        super(info.cachedIndex, info.variant);
        postScriptName = PostScriptGraphics2.encodeName(info.postScriptName);
        fontInfo = info;
        // Ascent and descent are truncated to int and then narrowed to short.
        ascentValue = (short) (int) info.getAscent();
        descentValue = (short) (int) info.getDescent();
        switch (info.variant) {
        default:
            vertical = false;
            break;

        case 2:
        case 3:
            vertical = true;
            break;
        }
    }

    /**
     * Prefixes the encoded PostScript name with _ET1CID in vertical mode and _ET1 otherwise.
     */
    private String buildResourceName() {
        String s = ByteUtils2.bytesToString(getData());
        s = (!vertical ? "_ET1" : "_ET1CID") + s;
        return s;
    }

    @Override
    public byte getMode() {
        return fontInfo.alignment;
    }

    /**
     * Hex-encodes every character from start to the end of text, each padded to byteWidth bytes,
     * so the return value is always text.length() - start.
     */
    @Override
    public int readText(StringBuffer stringBuffer, String text, int start, boolean flag, boolean secondFlag) {
        int byteWidth = 1;
        stringBuffer.append("<");
        int index;
        if (vertical) {
            // CID fonts use two-byte codes
            byteWidth = 2;
            index = start;
        } else
            index = start;
        for (; index < text.length(); index++)
            stringBuffer.append(BinaryUtils.toHexPadded(text.charAt(index), byteWidth));

        stringBuffer.append(">");
        stringBuffer.append(showOperator(flag, secondFlag));
        return index - start;
    }

    @Override
    protected String getGlyphName(byte code) {
        return buildResourceName();
    }

    /**
     * On the first call writes the resource definition and sets bold, returning true; later calls
     * write nothing and return false.
     */
    @Override
    public boolean writeFlag(OutputStream outputstream, byte type)
        throws IOException {
        boolean flag = true;
        if (!bold) {
            StringBuffer stringbuffer = new StringBuffer();
            String s = ByteUtils2.bytesToString(getData());
            if (!vertical) {
                writeEncoding(outputstream, fontInfo.sourceRef.chunks);
                stringbuffer.append(" /" + buildResourceName() + " /" + s + " reencode\n");
            } else  {
                stringbuffer.append("/" + buildResourceName() + " /Identity-H /" + postScriptName + " 1 array astore composefont pop\n");
            }
            outputstream.write(stringbuffer.toString().getBytes());
            bold = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * OR-ing with 3 sets the two low bits, so a pitch of 4 gives 7.
     */
    @Override
    public short getLength() {
        return (short) ((short) fontInfo.pitch | 3);
    }

    @Override
    public void writeTo(OutputStream outputstream) {
        // The font program is written only while isEnabled() is false; encodingType 3 selects the
        // writer's alternate mode, text coded by glyph index.
        if (!isEnabled()) {
            try {
                new CffFont(fontInfo.cacheKey).writeFontSet(outputstream, postScriptName, encodingType == 3);
            } catch (IOException e) {
                Logger2.logException(e);
                throw new UncheckedIOException(e);
            }
            italic = true;
        }
    }

    /**
     * Uses the platform default charset.
     */
    @Override
    public byte[] getData() {
        return postScriptName.getBytes();
    }
}
