/*
 * PostScript font for a FontSpec of rendering 6: a multiple master font that the driver's cache
 * directory holds as psName + ".ps". flush sends that font program once. writeByte then defines,
 * once, the instance blended at the spec's weight and the font's first design width (through the
 * GenerateWeightVector procedure that the driver writes for mode 6), reencoded with the glyph
 * names of the spec's encoding when it has one. Text goes out as hex strings, one byte a character.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class MultiMasterPsFont extends AbstractPsFont {

    private final FontSpec spec;
    private final String postScriptName;

    public MultiMasterPsFont(FontSpec spec) {
        super(spec.glyphIndex, spec.decoration);
        this.spec = spec;
        postScriptName = PostScriptGraphics2.encodeName(spec.psName);
    }

    private String buildResourceName() {
        return "_EMM" + ByteUtils2.bytesToString(getBytes2());
    }

    @Override
    public byte getMode() {
        return spec.rendering;
    }

    @Override
    public int appendText(StringBuffer buffer, String text, int start, boolean useInitClip, boolean handleUnderline) {
        buffer.append("<");
        int index;
        for (index = start; index < text.length(); index++)
            buffer.append(ByteUtils.toHexPadded(text.charAt(index), 1));
        buffer.append(">");
        buffer.append(buildShowOp(useInitClip, handleUnderline));
        return index - start;
    }

    @Override
    protected String getFontName(byte id) {
        return buildResourceName();
    }

    /**
     * Writes the blended instance on the first call only; later calls write nothing and return
     * false.
     */
    @Override
    public boolean writeByte(OutputStream out, byte id) throws IOException {
        if (underlined)
            return false;
        String blended = buildResourceName() + (spec.encoding != null ? "MM" : "");
        StringBuffer line = new StringBuffer();
        line.append("/" + postScriptName + " findfont setfont currentfont " + spec.weight
                + " currentfont /FontInfo get /BlendDesignMap get 1 get 0 get 0 get"
                + " GenerateWeightVector makeblendedfont /" + blended + " exch definefont pop\n");
        out.write(line.toString().getBytes());
        if (spec.encoding != null) {
            // The codes of the encoding name their glyphs, at most 256 of them.
            Vector names = new Vector();
            int count = Math.min(256, spec.encoding.getTableCount());
            for (int i = 0; i < count; i++)
                names.addElement(spec.encoding.getString(i));
            writeEncoding(out, names);
            out.write((" /" + buildResourceName() + " /" + blended + " reencode\n").getBytes());
        }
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
     * Copies the font program from the cache directory once. A font that cannot be read is
     * logged and left out.
     */
    @Override
    public void flush(OutputStream out) {
        if (!isCompressed()) {
            InputStream in = null;
            try {
                in = new FileInputStream(DriverLoader.getCacheDir() + spec.psName + ".ps");
                byte[] buffer = new byte[8192];
                for (int length = in.read(buffer); length > 0; length = in.read(buffer))
                    out.write(buffer, 0, length);
                out.write("\r\n".getBytes());
            } catch (IOException e) {
                Log.logThrowable(e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.logThrowable(e);
                    }
                }
            }
            extraFlag = true;
        }
    }

    @Override
    public byte[] getBytes2() {
        return postScriptName.getBytes();
    }
}
