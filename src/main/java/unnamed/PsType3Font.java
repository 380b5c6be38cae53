/*
 * A PostScript Type 3 font that the PostScript writer builds for a request of kind 3: each entry
 * of the request's variations holds the shapes (Brush, Brush2) of one glyph, code 0 upward, which
 * the writer draws into the font's CharProcs; the glyph matrix is the font matrix and the widths
 * are the request's. The whole font is written once, so text needs no further glyph downloads.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class PsType3Font extends PsFont {
    private final PjlDriver driver;
    private final FontInfo info;
    private final String name;

    public PsType3Font(PjlDriver driver, FontInfo info) {
        super(info.cachedIndex, (byte) 1);
        this.driver = driver;
        this.info = info;
        this.name = info.postScriptName != null ? PjlDriver.toSafeName(info.postScriptName) : "T3_" + info.cachedIndex;
    }

    @Override
    protected String getGlyphName(byte code) {
        return name;
    }

    @Override
    public byte getMode() {
        return 3;
    }

    /** Bit 1: the font is written before its first use; bit 0: the font decides on glyphs. */
    @Override
    public short getLength() {
        return 3;
    }

    @Override
    public byte[] getData() {
        return name.getBytes();
    }

    /** Every glyph is in the font that writeTo wrote. */
    @Override
    public boolean writeFlag(OutputStream out, byte code) {
        return false;
    }

    @Override
    public int readText(StringBuffer buffer, String text, int start, boolean outline, boolean fill) {
        return showHex(buffer, text, start, outline, fill);
    }

    /** Writes and defines the font once; the glyph shapes go through the writer between gsave procs. */
    @Override
    public void writeTo(OutputStream out) {
        if (isEnabled()) {
            return;
        }
        try {
            Vector glyphs = info.variations != null ? info.variations : new Vector();
            int count = Math.min(256, glyphs.size());
            AffineMatrix m = info.glyphTable;
            StringBuffer line = new StringBuffer("8 dict begin /FontType 3 def\n/FontMatrix [");
            if (m != null) {
                line.append(m.m00).append(' ').append(m.m10).append(' ').append(m.m01)
                    .append(' ').append(m.m11).append(' ').append(m.m02).append(' ').append(m.m12);
            } else {
                line.append("1 0 0 1 0 0");
            }
            line.append("] def\n/FontBBox [0 0 0 0] def\n/Encoding 256 array def\n0 1 255 { Encoding exch /.notdef put } for\n");
            for (int i = 0; i < count; i++) {
                line.append("Encoding ").append(i).append(" /g").append(i).append(" put\n");
            }
            line.append("/BuildGlyph { exch /CharProcs get exch 2 copy known not { pop /.notdef } if get exec } bind def\n");
            line.append("/BuildChar { 1 index /Encoding get exch get 1 index /BuildGlyph get exec } bind def\n");
            line.append("/CharProcs ").append(count + 1).append(" dict def CharProcs begin\n/.notdef { 0 0 setcharwidth } def");
            writeLine(out, line);
            for (int i = 0; i < count; i++) {
                line.append("/g").append(i).append(" { ").append(info.getWidth((char) i)).append(" 0 setcharwidth matrix currentmatrix");
                writeLine(out, line);
                // The writer sends the shapes to the same output, after what is buffered here.
                out.flush();
                driver.beginProcBody(true);
                Vector shapes = (Vector) glyphs.elementAt(i);
                for (int j = 0; shapes != null && j < shapes.size(); j++) {
                    Object shape = shapes.elementAt(j);
                    if (shape instanceof Brush) {
                        driver.drawShape((Brush) shape);
                    } else {
                        driver.drawText((Brush2) shape);
                    }
                }
                driver.endProcBody();
                writeStringLine(out, "pop } def");
            }
            writeStringLine(out, "end currentdict end /" + name + " exch definefont pop");
            italic = true;
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
