/*
 * PostScript font for a request of kind 6: a multiple master font that the driver's cache folder
 * holds as its PostScript name + ".ps". writeTo sends that font program once; writeFlag then
 * defines, once, the instance blended at the request's weight and the font's first design width
 * (through the GenerateWeightVector procedure that the writer defines for mode 6). Text goes out as
 * hex strings, one byte a character.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PsMultipleMasterFont extends PsFont {
    private final FontInfo info;
    private final String name;

    public PsMultipleMasterFont(FontInfo info) {
        super(info.cachedIndex, (byte) 1);
        this.info = info;
        this.name = PjlDriver.toSafeName(info.postScriptName != null ? info.postScriptName : "MM" + info.cachedIndex);
    }

    @Override
    protected String getGlyphName(byte code) {
        return "_EMM" + name;
    }

    @Override
    public byte getMode() {
        return info.alignment;
    }

    @Override
    public short getLength() {
        return 3;
    }

    @Override
    public byte[] getData() {
        return name.getBytes();
    }

    @Override
    public int readText(StringBuffer buffer, String text, int start, boolean outline, boolean fill) {
        return showHex(buffer, text, start, outline, fill);
    }

    /** Defines the blended instance on the first call only; later calls write nothing. */
    @Override
    public boolean writeFlag(OutputStream out, byte code) throws IOException {
        if (bold) {
            return false;
        }
        out.write(("/" + name + " findfont setfont currentfont " + info.weight
                + " currentfont /FontInfo get /BlendDesignMap get 1 get 0 get 0 get"
                + " GenerateWeightVector makeblendedfont /" + getGlyphName(code) + " exch definefont pop\r\n").getBytes());
        bold = true;
        return true;
    }

    /** Copies the font program from the cache folder once; a font that cannot be read is logged. */
    @Override
    public void writeTo(OutputStream out) {
        if (isEnabled()) {
            return;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(DriverLoader.getCacheDir() + info.postScriptName + ".ps");
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            out.write("\r\n".getBytes());
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            StreamUtil.closeQuietly(in);
        }
        italic = true;
    }
}
