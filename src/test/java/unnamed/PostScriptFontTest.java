// Fonts that the PostScript driver downloads: a Type 3 font from a request's glyph shapes
// (Type3FontWriter2), and a TrueType font (IdentityCidFont over GlyphSubset) as a CIDFont of type 2
// whose glyphs are added as text uses them. Expected values follow the PostScript Language Reference
// and the Type 42 spec: sfnts holds an offset table and the tables; each glyph goes out once.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PostScriptFontTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    private static String hex(byte[] b, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) {
            s.append(String.format("%02X", b[i] & 0xFF));
        }
        return s.toString();
    }

    @Test
    public void type3FontDefinesOneCharProcPerGlyphUnderTheReencodedName() throws Exception {
        FontSpec spec = new FontSpec();
        spec.name = "Shapes";
        spec.transform = new Matrix2D(0.001, 0, 0, 0.001, 0, 0);
        spec.metrics = new BoundingBox(0, -200, 900, 800);
        spec.hints = new Vector();
        spec.hints.add("a");
        spec.hints.add("b");
        spec.children = new Vector();
        spec.children.add(new ShapeData("a", new SizeF(600, 0), new BoundingBox(0, -200, 550, 700), new Vector()));
        spec.children.add(new ShapeData("b", new SizeF(500, 0), null, new Vector()));
        Type3FontWriter2 font = new Type3FontWriter2(new PostScriptGraphics2(3, true), spec);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(font.writeByte(out, (byte) 0));
        assertFalse(font.writeByte(out, (byte) 0));
        font.flush(out);
        String ps = out.toString("US-ASCII");
        font.flush(out);
        assertEquals("the font is defined once", ps, out.toString("US-ASCII"));

        assertTrue(ps, ps.startsWith("[/a/b] /_ET3Shapes /Shapes reencode\n"));
        assertTrue(ps, ps.contains("/FontType 3 def"));
        assertTrue(ps, ps.contains("/FontMatrix [0.001 0.0 0.0 0.001 0.0 0.0] def"));
        assertTrue(ps, ps.contains("/FontBBox [0.0 -200.0 900.0 800.0] def"));
        assertTrue(ps, ps.contains("/CharProcs 2 dict def"));
        // setcachedevice takes wx wy llx lly urx ury; a glyph without a box only sets its width
        assertTrue(ps, ps.contains("/a {\r\n600.0 0.0 0.0 -200.0 550.0 700.0 setcachedevice\n"));
        assertTrue(ps, ps.contains("/b {\r\n500.0 0.0 setcharwidth\n"));
        // reencode's base font is the one that definefont makes
        assertTrue(ps, ps.endsWith("end\r\ncurrentdict end\r\n/Shapes exch definefont pop\r\n"));
        assertEquals("_ET3Shapes", font.getFontName((byte) 0));
    }

    @Test
    public void cidFontCarriesTheTablesAndAddsEachGlyphOnce() throws Exception {
        FontSpec spec = new FontSpec();
        spec.name = "Tiny";
        spec.decoration = 1;
        spec.glyphMap = TinyTrueTypeFont.getReader(dir.getRoot(), "t.ttf", TinyTrueTypeFont.bytes());
        IdentityCidFont font = new IdentityCidFont(spec);
        // the driver's order: the text is shown, then the font is sent and its glyphs added
        StringBuffer show = new StringBuffer();
        assertEquals(2, font.appendText(show, "\u0002\u0001", 0, false, false));
        assertTrue(show.toString(), show.toString().startsWith("<00020001>"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(font.writeByte(out, (byte) 0));
        String compose = out.toString("US-ASCII");
        assertEquals("/_ECID2Tiny /Identity-H /Tiny 1 array astore composefont pop\n", compose);
        font.flush(out);
        String written = out.toString("US-ASCII").substring(compose.length());
        assertTrue(written, written.contains(" /CIDFontName /Tiny\n /CIDFontType 2\n /FontType 42\n"));
        assertTrue(written, written.contains("/GDBytes 1\n/CIDCount 3\n/CIDMap 3 string\n"));
        // head's box over 1000 units per em
        assertTrue(written, written.contains(" /FontBBox [-0.1 -0.2 0.9 0.8]\n"));

        // sfnts: the offset table and directory, then gdir (empty), head, hhea, maxp and hmtx
        Matcher m = Pattern.compile("/sfnts \\[\n(.*?)\\]\n>> definecidfont\n", Pattern.DOTALL).matcher(written);
        assertTrue(written, m.find());
        Matcher s = Pattern.compile("<([0-9A-F\n]*)>").matcher(m.group(1));
        assertTrue(s.find());
        String directory = s.group(1).replace("\n", "");
        assertEquals("00010000" + "0005" + "0040" + "0002" + "0010", directory.substring(0, 24));
        assertEquals(24 + 5 * 32, directory.length());
        // gdir is an empty table; head's data starts after the 92 bytes of the directory
        assertEquals("67646972", directory.substring(24, 32));
        assertEquals("00000000", directory.substring(48, 56));
        assertEquals("68656164", directory.substring(56, 64));
        assertEquals("0000005C" + "00000036", directory.substring(72, 88));
        int[] tables = {1, 2, 5, 3};
        for (int t : tables) {
            assertTrue(s.find());
            byte[] table = TinyTrueTypeFont.TABLES[t];
            assertEquals(TinyTrueTypeFont.TAGS[t], hex(table, 0, table.length)
                    + "000000".substring(0, 2 * (((table.length + 3) & ~3) - table.length)),
                    s.group(1).replace("\n", ""));
        }
        assertFalse(s.find());

        // glyph 0 goes out with the font; glyph 2 brings its component glyph 1 along
        assertTrue(written, written.endsWith("0\n<>\n/Tiny addT42g\n"));
        font.writeString(out, "\u0002\u0002\u0001");
        String glyphs = out.toString("US-ASCII").substring(compose.length() + written.length());
        byte[] glyf = TinyTrueTypeFont.TABLES[0];
        assertEquals("2\n<" + hex(glyf, 20, 36) + ">\n/Tiny addT42g\n"
                + "1\n<" + hex(glyf, 0, 20) + ">\n/Tiny addT42g\n", glyphs);
    }
}
