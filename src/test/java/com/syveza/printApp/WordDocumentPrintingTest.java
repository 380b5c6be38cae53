// Printing a Word 97 document: the print intent's file type (application/msword) picks Converter's binary
// Office path, MsoFileDispatcher finds the WordDocument stream of the compound file, and DocumentContext
// reads its main text through the piece table (PieceIterator) and the paragraph and character runs
// (TableBuilder2, WordTextExtractor) into ReplayBuffer, which lays it out for a PostScript printer.
package com.syveza.printApp;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordDocumentPrintingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static ByteBuffer sector(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * A compound file (version 3, 512-byte sectors) of two streams of 4096 bytes, the mini stream
     * cutoff, so that both stand in plain sectors: sector 0 the FAT, 1 the directory, 2-9 the
     * WordDocument stream, 10-17 the table stream 1Table.
     */
    private File compoundFile(byte[] word, byte[] table) throws Exception {
        ByteBuffer file = sector(512 * 19);
        file.putLong(0, 0xE11AB1A1E011CFD0L).putShort(24, (short) 0x3E).putShort(26, (short) 3).putShort(28, (short) 0xFFFE)
                .putShort(30, (short) 9).putShort(32, (short) 6).putInt(44, 1).putInt(48, 1)
                .putInt(56, 4096).putInt(60, -2).putInt(68, -2);
        for (int i = 76; i < 512; i += 4) {
            file.putInt(i, i == 76 ? 0 : -1); // the header's FAT sector list: sector 0 only
        }
        for (int i = 0; i < 128; i++) {
            // the FAT: -3 marks its own sector, -2 ends a chain, -1 is free
            file.putInt(512 + 4 * i, i == 0 ? -3 : i == 1 || i == 9 || i == 17 ? -2 : i < 17 ? i + 1 : -1);
        }
        String[] names = {"Root Entry", "WordDocument", "1Table"};
        for (int i = 0; i < 4; i++) {
            // directory entries: the root (type 5) holds WordDocument, whose right sibling is 1Table
            int e = 1024 + 128 * i;
            for (int c = 0; i < 3 && c < names[i].length(); c++) {
                file.putShort(e + 2 * c, (short) names[i].charAt(c));
            }
            file.putShort(e + 64, (short) (i < 3 ? 2 * names[i].length() + 2 : 0)).put(e + 66, (byte) (i == 0 ? 5 : i < 3 ? 2 : 0))
                    .putInt(e + 68, -1).putInt(e + 72, i == 1 ? 2 : -1).putInt(e + 76, i == 0 ? 1 : -1)
                    .putInt(e + 116, i == 1 ? 2 : i == 2 ? 10 : -2).putInt(e + 120, i == 1 || i == 2 ? 4096 : 0);
        }
        file.position(512 * 3);
        file.put(word).put(table);
        File doc = folder.newFile("letter.doc");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write(file.array());
        }
        return doc;
    }

    /**
     * A Word 97 file of the main text and the text of the first section's odd page header (paragraphs
     * ending in \r), 8-bit characters at 1024 of the WordDocument stream, in one piece, one character
     * run and a paragraph run for each paragraph, all without properties (the default style, 10 pt),
     * in the font Times New Roman, and no section properties (Letter, 1.25-inch side margins).
     */
    private File wordFile(String text, String header) throws Exception {
        return wordFile(text, header, new byte[0], 0);
    }

    /** As above, with the property lists (Prc) that precede the piece table and the piece's prm. */
    private File wordFile(String text, String header, byte[] prcs, int prm) throws Exception {
        ByteBuffer word = sector(4096);
        ByteBuffer table = sector(4096);
        // the header stories (PlcfHdd, fcPlcfHdd 242): 6 separators and the first section's even and
        // odd header, even and odd footer, first page header and footer: the odd one holds the
        // header and the guard paragraph mark that ends each story; a last mark ends them all
        String all = text + header + "\r\r";
        word.putInt(242, 0x180).putInt(246, 14 * 4);
        for (int i = 8; i < 14; i++) {
            table.putInt(0x180 + 4 * i, header.length() + 1 + (i == 13 ? 1 : 0));
        }
        // the FIB: wIdent, nFib (Word 97), fWhichTblStm (the table stream is 1Table), ccpText, ccpHdd
        word.putShort(0, (short) 0xA5EC).putShort(2, (short) 193).putShort(10, (short) 0x0200)
                .putInt(76, text.length()).putInt(84, header.length() + 2);
        // the character (fcPlcfBteChpx, 250) and paragraph (fcPlcfBtePapx, 258) bin tables in the
        // table stream: one FKP each, on pages 3 and 4 of the WordDocument stream: the fc where each
        // run starts and the end of the last, each run's offset 0 (no properties), the run count last
        word.putInt(250, 0x100).putInt(254, 12).putInt(258, 0x110).putInt(262, 12);
        table.putInt(0x100, 1024).putInt(0x104, 1024 + all.length()).putInt(0x108, 3);
        table.putInt(0x110, 1024).putInt(0x114, 1024 + all.length()).putInt(0x118, 4);
        word.putInt(512 * 3, 1024).putInt(512 * 3 + 4, 1024 + all.length()).put(512 * 3 + 511, (byte) 1);
        int runs = 0;
        word.putInt(512 * 4, 1024);
        for (int i = 0; i < all.length(); i++) {
            word.put(1024 + i, (byte) all.charAt(i));
            if (all.charAt(i) == '\r') {
                word.putInt(512 * 4 + 4 * ++runs, 1025 + i);
            }
        }
        word.put(512 * 4 + 511, (byte) runs);
        // the piece table (fcClx, 418), after the property lists: a Pcdt of cps 0 and the text's
        // length, one piece whose fc (bit 30: 8-bit characters, at half the value) is 1024
        int clx = 0x1C0 + prcs.length;
        word.putInt(418, 0x1C0).putInt(422, 21 + prcs.length);
        table.position(0x1C0);
        table.put(prcs).put(clx, (byte) 2).putInt(clx + 1, 16).putInt(clx + 5, 0).putInt(clx + 9, all.length())
                .putInt(clx + 15, 0x40000000 | 2048).putShort(clx + 19, (short) prm);
        // the font table (fcSttbfFfn, 274): one FFN, its size less one, 39 bytes of fixed fields, its name
        word.putInt(274, 0x140).putInt(278, 76);
        table.putShort(0x140, (short) 1).put(0x144, (byte) 71);
        for (int i = 0; i < "Times New Roman".length(); i++) {
            table.putShort(0x144 + 40 + 2 * i, (short) "Times New Roman".charAt(i));
        }
        return compoundFile(word.array(), table.array());
    }

    @Test
    public void paragraphTextReachesPostScriptPrinter() throws Exception {
        String sent = RawPortPrinter.print(wordFile("Minutes\r", "Agenda\r"), "application/msword", 1).replace("\r\n", "\n");
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertTrue(OfficePrintingTest.shown(sent).contains(OfficePrintingTest.glyphs("Minutes")));
        // the odd page header (HeaderFooter3) on page 1
        assertTrue(OfficePrintingTest.shown(sent).contains(OfficePrintingTest.glyphs("Agenda")));
        // each line's first glyph at the left margin, 1800, and its baseline 10 pt Times's ascent (136.6)
        // below its top: the header's 720 twips from the page's top, the text's at the top margin, 1440
        assertTrue(sent.contains(" 1800.0 857.0] concat\n"));
        assertTrue(sent.contains(" 1800.0 1577.0] concat\n"));
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
    }

    @Test
    public void pieceParagraphPropertiesFromSecondListApply() throws Exception {
        // two property lists; the piece's prm (complex, index 1) names the second, which holds a
        // character property (spacing -1 pt, sprmCDxaSpace) before right justification (sprmPJc80)
        byte[] prcs = {1, 4, 0, 0x40, (byte) 0x88, (byte) 0xEC, (byte) 0xFF,
                1, 7, 0, 0x40, (byte) 0x88, (byte) 0xEC, (byte) 0xFF, 3, 0x24, 2};
        String sent = RawPortPrinter.print(wordFile("Minutes\r", "Agenda\r", prcs, 3), "application/msword", 1)
                .replace("\r\n", "\n");
        assertTrue(sent.contains(" 9784.0 1577.0] concat\n"));
    }

    @Test
    public void paragraphTabsDeleteEachListedStop() throws Exception {
        // one property list: tab stops at 1, 2 and 3 inches (sprmPChgTabsPapx), then the first two
        // deleted (sprmPChgTabs: their positions, then their close ranges of 0), so the tab goes to 3 inches
        byte[] prcs = {1, 27, 0, 0x0D, (byte) 0xC6, 11, 0, 3, (byte) 0xA0, 5, 0x40, 11, (byte) 0xE0, 16, 0, 0, 0,
                0x15, (byte) 0xC6, 10, 2, (byte) 0xA0, 5, 0x40, 11, 0, 0, 0, 0, 0};
        String sent = RawPortPrinter.print(wordFile("A\tB\r", "Agenda\r", prcs, 1), "application/msword", 1)
                .replace("\r\n", "\n");
        assertTrue(sent.contains("\n6120 1577 moveto\n"));
    }
}
