// TrueType files that the page writers send: HeaderBlock is the offset table at the head of a
// downloaded font's GT segment, FontSpecWriter writes a whole font file for the print job. Their
// values come from the TrueType spec: searchRange = 16 * 2^floor(log2 n), entrySelector =
// floor(log2 n), rangeShift = 16n - searchRange; the written file must open again in FontMapper2.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrueTypeTableWritingTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void headerBlockHoldsTheOffsetTableSearchValues() {
        // n, searchRange, entrySelector, rangeShift
        int[][] cases = {{1, 16, 0, 0}, {8, 128, 3, 0}, {9, 128, 3, 16}, {20, 256, 4, 64}};
        for (int[] c : cases) {
            HeaderBlock header = new HeaderBlock(null);
            header.configure(c[0], 0x12345L);
            ByteBuffer b = ByteBuffer.wrap(header.toBytes());
            assertEquals(18, b.capacity());
            assertEquals('G', b.get());
            assertEquals('T', b.get());
            assertEquals(0x12345, b.getInt());
            // sfnt version 1.0
            assertEquals(0x00010000, b.getInt());
            assertEquals(c[0], b.getShort());
            assertEquals("searchRange of " + c[0], c[1], b.getShort());
            assertEquals("entrySelector of " + c[0], c[2], b.getShort());
            assertEquals("rangeShift of " + c[0], c[3], b.getShort());
        }
    }

    @Test
    public void writtenFontFileOpensAgainWithItsTables() throws Exception {
        FontSpec spec = new FontSpec();
        spec.decoration = 0;
        spec.glyphMap = TinyTrueTypeFont.getReader(dir.getRoot(), "in.ttf", TinyTrueTypeFont.bytes());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new FontSpecWriter(spec).writeTo(out);
        byte[] file = out.toByteArray();

        // the six tables of the font, then cmap, OS/2 and post written anew
        ByteBuffer b = ByteBuffer.wrap(file);
        assertEquals(0x00010000, b.getInt());
        assertEquals(9, b.getShort());
        assertEquals(128, b.getShort());
        assertEquals(3, b.getShort());
        assertEquals(16, b.getShort());
        int end = 12 + 9 * 16;
        for (int i = 0; i < 9; i++) {
            b.position(12 + 16 * i + 4);
            int checksum = b.getInt();
            int offset = b.getInt();
            int length = b.getInt();
            assertEquals("table " + i + " starts where the one before ends", end, offset);
            byte[] table = Arrays.copyOfRange(file, offset, offset + length);
            assertEquals("checksum of table " + i, TinyTrueTypeFont.checksum(table), checksum);
            if (i < 6) {
                assertArrayEquals(TinyTrueTypeFont.TAGS[i], TinyTrueTypeFont.TABLES[i], table);
            }
            end = offset + ((length + 3) & ~3);
        }
        assertEquals(end, file.length);

        TrueTypeReader back = FontMapper2.open(
                TinyTrueTypeFont.getReader(dir.getRoot(), "out.ttf", file));
        assertEquals(3, back.getNumGlyphs());
        assertEquals(1000, back.readHeadTable().count);
        assertEquals(3, back.getNumHMetrics());
        assertTrue(back.isMonospace());
        assertTrue(back.readOs2Table() != null);
        assertTrue(back.readPostTable().visible);
        // the identity cmap: each code is the glyph of the same index
        CmapTable cmap = new CmapTable(back);
        assertEquals(2, cmap.getGlyphIndex((char) 2));
        assertEquals(1, cmap.getGlyphIndex((char) 1));
    }

    @Test
    public void checksumOfATableWhoseLengthIsNoMultipleOfFourPadsWithZeros() throws Exception {
        TrueTypeReader font = FontMapper2.open(
                TinyTrueTypeFont.getReader(dir.getRoot(), "in.ttf", TinyTrueTypeFont.bytes()));
        // head is 54 bytes long
        assertEquals(TinyTrueTypeFont.checksum(TinyTrueTypeFont.TABLES[1]), font.checksum(TinyTrueTypeFont.TABLES[1]));
    }

    @Test
    public void fontWithoutNameTableHasNoNameRecords() throws Exception {
        TrueTypeReader font = FontMapper2.open(
                TinyTrueTypeFont.getReader(dir.getRoot(), "in.ttf", TinyTrueTypeFont.bytes()));
        assertTrue(font.readNameRecords().isEmpty());
        TrueTypeFontReader reader = new TrueTypeFontReader(new RandomAccessReader(new File(dir.getRoot(), "in.ttf")));
        assertTrue(reader.readNameRecords().isEmpty());
    }

    @Test
    public void fontFileThatCannotBeOpenedReadsAsNoFont() throws Exception {
        TrueTypeFontReader reader = new TrueTypeFontReader(new RandomAccessReader(new File(dir.getRoot(), "gone.ttf")));
        assertTrue(reader.readNameRecords().isEmpty());
    }

    @Test
    public void fontFileThatCannotBeOpenedHasNoTables() throws Exception {
        TrueTypeReader font = FontMapper2.open(PathCollection.fromPath(new File(dir.getRoot(), "gone.ttf").getPath()));
        assertTrue(font.readFontNames().firstText == null);
    }

    @Test
    public void truncatedFontFileInAFontFolderIsListedWithoutFonts() throws Exception {
        Files.write(new File(dir.getRoot(), "cut.ttf").toPath(), Arrays.copyOf(TinyTrueTypeFont.bytes(), 20));
        Vector folders = new Vector();
        folders.add(dir.getRoot().getPath());
        assertEquals(1, new FontCollector(folders, ".ttf").size());
    }
}
