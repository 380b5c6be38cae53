// A CFF font program that a print job carries goes to the printer as a PostScript 3 FontSet
// (CffFont.writeFontSet): the program itself after StartData, then the job's name for it. The
// programs are built here after the CFF spec (Adobe TN 5176): a name-keyed one whose charset names
// glyph 2 by a custom string (SID 391), and a CID-keyed one (ROS) whose charset is a range of CIDs.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CffFontSetTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(29);
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write(v >> shift);
        }
    }

    /** Header, Name, Top DICT, String and Global Subr INDEXes, charset, then three CharStrings. */
    private static byte[] program(boolean cid) throws Exception {
        byte[] ros = {(byte) 248, 27, (byte) 248, 27, (byte) 139, 12, 30};
        int dictLength = 12 + (cid ? ros.length : 0);
        int charset = 4 + 9 + 5 + dictLength + 11 + 2;
        byte[] charsetData = cid ? new byte[] {1, 0, 100, 1} : new byte[] {0, 0, 34, 1, (byte) 135};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {1, 0, 4, 1});
        out.write(new byte[] {0, 1, 1, 1, 5});
        out.write("Tiny".getBytes("US-ASCII"));
        out.write(new byte[] {0, 1, 1, 1, (byte) (1 + dictLength)});
        if (cid) {
            out.write(ros);
        }
        int32(out, charset);
        out.write(15);
        int32(out, charset + charsetData.length);
        out.write(17);
        out.write(new byte[] {0, 1, 1, 1, 7});
        out.write("custom".getBytes("US-ASCII"));
        out.write(new byte[] {0, 0});
        out.write(charsetData);
        out.write(new byte[] {0, 3, 1, 1, 2, 3, 4, 14, 14, 14});
        return out.toByteArray();
    }

    private String fontSet(byte[] data, boolean glyphIndexed) throws Exception {
        File file = dir.newFile();
        FileOutputStream f = new FileOutputStream(file);
        f.write(data);
        f.close();
        CffFont font = new CffFont(new RandomAccessDataReader(file));
        assertTrue(font.isValid());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        font.writeFontSet(out, "F1", glyphIndexed);
        return out.toString("ISO-8859-1");
    }

    @Test
    public void nameKeyedProgramIsSentWholeAndDefinedUnderTheJobsName() throws Exception {
        byte[] data = program(false);
        assertEquals("%%BeginResource: FontSet (Tiny)\n/FontSetInit /ProcSet findresource begin\n"
                + "/Tiny " + data.length + " StartData " + new String(data, "ISO-8859-1")
                + "\n%%EndResource\n/F1 /Tiny findfont definefont pop\n", fontSet(data, false));
        // coded by glyph index: one CIDFont glyph per glyph, named through the charset
        String indexed = fontSet(data, true);
        assertTrue(indexed, indexed.contains("/CIDCount 3 def\n/BaseFont /Tiny findfont 1000 scalefont def\n"
                + "/Glyphs [ /.notdef /A /custom ] def\n"));
        assertTrue(indexed, indexed.endsWith("currentdict end /F1 exch /CIDFont defineresource pop\n"));
    }

    @Test
    public void cidKeyedProgramIsACidFontShownByCid() throws Exception {
        String set = fontSet(program(true), false);
        assertTrue(set, set.endsWith("\n%%EndResource\n/F1 /Tiny /CIDFont findresource /CIDFont defineresource pop\n"));
        String indexed = fontSet(program(true), true);
        assertTrue(indexed, indexed.contains("/BaseFont /Tiny /CIDFont findresource 1000 scalefont def\n"
                + "/Glyphs [ 0 100 101 ] def\n"));
    }
}
