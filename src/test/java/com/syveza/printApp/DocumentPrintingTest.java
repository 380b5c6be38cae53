// Printing a document: a DOCX shared with the print intent goes IntentSources -> PrintAppBase.createPrintJob
// -> OfficeXPrintWorker -> Converter (PackageOpener, DocxConverter); the converter's ReplayBuffer lays
// its content out into pages (PageLayout, FloatingBox, TableLayout, PageItem) and draws it through PrintGraphicsBridge into
// the PostScript (or PCL XL, or raster) driver, which sends the job to a raw printer port on 127.0.0.1:9100.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PersistentItem;

@RunWith(RobolectricTestRunner.class)
public class DocumentPrintingTest {
    /** A 1 by 0.5 inch (914400 by 457200 EMU) inline picture of the package's 16 by 8 JPEG. */
    private static final String PICTURE = "<w:p><w:r><w:drawing><wp:inline>"
            + "<wp:extent cx=\"914400\" cy=\"457200\"/><wp:docPr id=\"1\" name=\"Picture 1\"/>"
            + "<a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">"
            + "<pic:pic><pic:nvPicPr><pic:cNvPr id=\"0\" name=\"photo.jpg\"/><pic:cNvPicPr/></pic:nvPicPr>"
            + "<pic:blipFill><a:blip r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></pic:blipFill>"
            + "<pic:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"914400\" cy=\"457200\"/></a:xfrm>"
            + "<a:prstGeom prst=\"rect\"/></pic:spPr></pic:pic>"
            + "</a:graphicData></a:graphic></wp:inline></w:drawing></w:r></w:p>";
    /**
     * Its box on a Letter page with 1-inch margins, in twips (635 EMU each): 1440,1440 to 2880,2160; the
     * clip goes out from the box's corner, 1440 by 720.
     */
    private static final String PICTURE_BOX = "[1.0 0.0 0.0 1.0 1440.0 1440.0] concat\n"
            + "0 0 moveto\n0 720 lineto\n1440 720 lineto\n1440 0 lineto\n";
    /** The image's unit square scaled to the box (1440 by 720) and moved to its corner, in twips. */
    private static final String PICTURE_PLACEMENT = "dup setmatrix\n[1440.0 0.0 0.0 720.0 1440.0 1440.0] concat\n"
            + "0.0 0.0 1.0 1.0 rectclip\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /** The package's picture, written as pictureType (jpg or png), and the printer's language level. */
    private BufferedImage picture = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
    private String pictureType = "jpg";
    /** Bytes written into the picture's part after it, such as an EMF's (pictureType emf, of which ImageIO writes nothing). */
    private byte[] media = new byte[0];
    private int level = 1;
    /** What the section's properties refer to (rId3 is the package's header of the picture). */
    private String headerReference = "";
    /** What styles.xml holds before its default paragraph style, such as its docDefaults. */
    private String styles = "";
    /** Further relationships of the document part. */
    private String relationships = "";

    static void part(ZipOutputStream zip, String name, String xml) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes("UTF-8"));
    }

    /** A DOCX package of the given body on Letter paper, with a default paragraph style and the picture. */
    private File docx(String body) throws Exception {
        File file = folder.newFile("letter.docx");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        part(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"jpg\" ContentType=\"image/jpeg\"/>"
                + "<Default Extension=\"png\" ContentType=\"image/png\"/>"
                + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/>"
                + "<Override PartName=\"/word/header1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml\"/>"
                + "<Override PartName=\"/word/styles.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml\"/>"
                + "</Types>");
        part(zip, "_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/>"
                + "</Relationships>");
        part(zip, "word/_rels/document.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles\" Target=\"styles.xml\"/>"
                + "<Relationship Id=\"rId2\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"media/photo." + pictureType + "\"/>"
                + "<Relationship Id=\"rId3\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/header\" Target=\"header1.xml\"/>"
                + relationships + "</Relationships>");
        // a header of the picture, for a section whose headerReference names rId3
        part(zip, "word/_rels/header1.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId2\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"media/photo." + pictureType + "\"/>"
                + "</Relationships>");
        part(zip, "word/header1.xml", "<w:hdr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
                + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
                + " xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\""
                + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
                + " xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">" + PICTURE + "</w:hdr>");
        part(zip, "word/styles.xml", "<w:styles xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                + styles + "<w:style w:type=\"paragraph\" w:default=\"1\" w:styleId=\"Normal\"><w:name w:val=\"Normal\"/></w:style></w:styles>");
        zip.putNextEntry(new ZipEntry("word/media/photo." + pictureType));
        ImageIO.write(picture, pictureType, zip);
        zip.write(media);
        part(zip, "word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
                + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
                + " xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\""
                + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
                + " xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"><w:body>" + body
                + "<w:sectPr>" + headerReference + "<w:pgSz w:w=\"12240\" w:h=\"15840\"/><w:pgMar w:top=\"1440\" w:right=\"1440\""
                + " w:bottom=\"1440\" w:left=\"1440\" w:header=\"720\" w:footer=\"720\" w:gutter=\"0\"/></w:sectPr>"
                + "</w:body></w:document>");
        zip.close();
        return file;
    }

    /** Prints the document to a printer of the level on the raw port and gives what reached it. */
    private String print(File document) throws Exception {
        return RawPortPrinter.print(document, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", level)
                .replace("\r\n", "\n");
    }

    static int count(String s, String part) {
        int n = 0;
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void inlinePictureIsDrawnAtTheTopLeftMargin() throws Exception {
        String sent = print(docx(PICTURE));
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertEquals(1, count(sent, "%%Page: "));
        // the picture is clipped to its box and drawn as one image of 16 by 8 samples
        assertEquals(1, count(sent, PICTURE_BOX));
        // under that matrix the ImageMatrix maps the 16 by 8 samples onto the unit square, so onto the box
        assertEquals(1, count(sent, PICTURE_PLACEMENT));
        assertEquals(1, count(sent, " /Width 16\n /Height 8\n /ImageMatrix [16 0 0 8 0 0]\n"));
        assertTrue(sent.endsWith("showpage\n%%Trailer\nend end\n%%Pages: 1\n%%EOF\n"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        StringBuilder hex = new StringBuilder();
        for (byte b : jpeg.toByteArray()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        // the whole JPEG goes as one hex string that the DCTDecode filter turns into RGB samples
        String source = "/DataSource\n<" + hex + "> /DCTDecode filter\n/BitsPerComponent 8\n/Decode [0 1 0 1 0 1]\n>> image\n";
        assertEquals(1, count(sent.toLowerCase(), source.toLowerCase()));
    }

    @Test
    public void linkedPictureIsTakenFromThePackageOnlyNeverFetchedFromOutsideIt() throws Exception {
        File outside = folder.newFile("outside.jpg");
        ImageIO.write(picture, "jpg", outside);
        relationships = "<Relationship Id=\"rId4\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\""
                + " Target=\"" + outside.toURI() + "\" TargetMode=\"External\"/>";
        // a blip's r:link to the package's own picture draws it as r:embed does
        assertEquals(1, count(print(docx(PICTURE.replace("r:embed", "r:link"))), PICTURE_PLACEMENT));
        new File(folder.getRoot(), "letter.docx").delete();
        // one to a file outside the package is not read: nothing is drawn
        assertEquals(0, count(print(docx(PICTURE.replace("r:embed=\"rId2\"", "r:link=\"rId4\""))), PICTURE_PLACEMENT));
    }

    @Test
    public void pageBreakPutsTheNextPictureAtTheTopOfPageTwo() throws Exception {
        String sent = print(docx(PICTURE + "<w:p><w:r><w:br w:type=\"page\"/></w:r></w:p>" + PICTURE));
        assertEquals(1, count(sent, "%%Page: 1 1\n"));
        assertEquals(1, count(sent, "%%Page: 2 2\n"));
        // each page holds one picture, at the same place below the top margin
        int page2 = sent.indexOf("%%Page: 2 2\n");
        assertEquals(1, count(sent.substring(0, page2), PICTURE_BOX));
        assertEquals(1, count(sent.substring(page2), PICTURE_BOX));
        assertTrue(sent.endsWith("%%Pages: 2\n%%EOF\n"));
    }

    @Test
    public void pngPictureIsSentAsRgbSamplesToPclXl() throws Exception {
        picture = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, 0xff0000);
        picture.setRGB(1, 0, 0x00ff00);
        picture.setRGB(2, 0, 0x0000ff);
        picture.setRGB(3, 0, 0xffffff);
        picture.setRGB(0, 1, 0x808080);
        pictureType = "png";
        level = 8;
        String sent = print(docx(PICTURE));
        assertTrue(sent.endsWith("\u001b%-12345X"));
        // the image's attributes: ColorMapping eDirectPixel, ColorDepth e8Bit, SourceWidth 4, SourceHeight 2
        // after SetCursor (uint16_xy Point 1440,1440) at the box's corner; DestinationSize 1440 by 720, the box, then BeginImage
        assertEquals(1, count(sent, "\u00d1\u00a0\u0005\u00a0\u0005\u00f8\u004c\u006b"
                + "\u00c0\u0000\u00f8\u0064\u00c0\u0002\u00f8\u0062"
                + "\u00c1\u0004\u0000\u00f8\u006c\u00c1\u0002\u0000\u00f8\u006b"
                + "\u00d1\u00a0\u0005\u00d0\u0002\u00f8\u0067\u00b0"));
        // ReadImage of both rows: 24 embedded bytes, 3 a pixel (rows of 12 need no padding), then EndImage
        assertEquals(1, count(sent, "\u00b1\u00fa\u0018\u0000\u0000\u0000"
                + "\u00ff\u0000\u0000\u0000\u00ff\u0000\u0000\u0000\u00ff\u00ff\u00ff\u00ff"
                + "\u0080\u0080\u0080\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u00b2"));
    }

    /** A 1 pt single border (w:sz in eighths of a point). */
    private static final String BORDER = " w:val=\"single\" w:sz=\"8\" w:space=\"0\" w:color=\"000000\"/>";
    /** A row exactly 720 twips high of two cells, 2000 and 3000 twips wide. */
    private static final String ROW = "<w:tr><w:trPr><w:trHeight w:val=\"720\" w:hRule=\"exact\"/></w:trPr>"
            + "<w:tc><w:tcPr><w:tcW w:w=\"2000\" w:type=\"dxa\"/></w:tcPr><w:p/></w:tc>"
            + "<w:tc><w:tcPr><w:tcW w:w=\"3000\" w:type=\"dxa\"/></w:tcPr><w:p/></w:tc></w:tr>";

    @Test
    public void tableDrawsItsCellGridWhereTheGridColumnsAndRowHeightsPutIt() throws Exception {
        String sent = print(docx("<w:p><w:r><w:t>Ab</w:t></w:r></w:p><w:tbl><w:tblPr><w:tblW w:w=\"5000\" w:type=\"dxa\"/><w:tblBorders>"
                + "<w:top" + BORDER + "<w:left" + BORDER + "<w:bottom" + BORDER + "<w:right" + BORDER
                + "<w:insideH" + BORDER + "<w:insideV" + BORDER + "</w:tblBorders></w:tblPr>"
                + "<w:tblGrid><w:gridCol w:w=\"2000\"/><w:gridCol w:w=\"3000\"/></w:tblGrid>" + ROW + ROW + "</w:tbl><w:p/>"));
        assertEquals(1, count(sent, "%%Page: "));
        // columns from the left margin: edges at 1440, 3440 and 6440; rows below the line of text (240 twips
        // under the top margin): 1680, 2400, 3120
        for (int x : new int[] {1440, 3440, 6440}) {
            for (int top : new int[] {1680, 2400}) {
                assertTrue(x + "," + top, count(sent, x + " " + top + " moveto\n" + x + " ") >= 1);
            }
        }
        // the first row's top and the last row's bottom border: the 20-twip lines run 10 twips below the
        // edges, across both cells
        assertEquals(1, count(sent, "1430 1690 moveto\n3450 1690 lineto\n"));
        assertEquals(1, count(sent, "1430 3130 moveto\n3450 3130 lineto\n"));
        assertEquals(1, count(sent, "3430 3130 moveto\n6450 3130 lineto\n"));
        // each border is a path of its own that starts where it is drawn, not at the text's last point
        assertFalse(Pattern.compile("setlinecap\n\\S+ \\S+ lineto").matcher(sent).find());
    }

    @Test
    public void headerPictureIsDrawnOnEveryPageAboveTheText() throws Exception {
        headerReference = "<w:headerReference w:type=\"default\" r:id=\"rId3\"/>";
        String sent = print(docx(PICTURE + "<w:p><w:r><w:br w:type=\"page\"/></w:r></w:p>" + PICTURE));
        // the header starts 720 twips (w:header) from the top; the text still starts at the top margin
        String header = "[1.0 0.0 0.0 1.0 1440.0 720.0] concat\n0 0 moveto\n0 720 lineto\n1440 720 lineto\n1440 0 lineto\n";
        int page2 = sent.indexOf("%%Page: 2 2\n");
        assertTrue(page2 > 0);
        assertEquals(1, count(sent.substring(0, page2), header));
        assertEquals(1, count(sent.substring(page2), header));
        assertEquals(1, count(sent.substring(0, page2), PICTURE_BOX));
        assertEquals(1, count(sent.substring(page2), PICTURE_BOX));
        assertTrue(sent.endsWith("%%Pages: 2\n%%EOF\n"));
    }

    @Test
    public void aParagraphsLinesStandTheAscentBelowTheMarginAndALineHeightApart() throws Exception {
        String sent = print(docx("<w:p><w:r><w:t>Ab</w:t><w:br/><w:t>Cd</w:t></w:r></w:p>"
                + "<w:p><w:r><w:rPr><w:b/></w:rPr><w:t>Ef</w:t></w:r></w:p>"
                + "<w:p><w:pPr><w:jc w:val=\"center\"/></w:pPr><w:r><w:t>Gh</w:t></w:r></w:p>"));
        // 10 pt Times (200 twips to the em): ascent 683, descender 317, line gap 200 a thousand; each
        // line's first glyph is shown at its baseline, 1440 + 136.6 and then 240 (1.2 em) lower, and
        // stretched to its laid-out width: Times' A is 722 a thousand, the phone's NotoSerif A 1444 of 2048
        assertEquals(1, count(sent, "[1.0241134 0.0 0.0 1.0 1440.0 1577.0] concat\n"));
        assertEquals(1, count(sent, " 1440.0 1817.0] concat\n"));
        // bold glyphs are outlined a fiftieth of the size wide
        assertEquals(1, count(sent, "> 4.0 bshow\n"));
        // a centred line (w:jc) starts half the space it leaves in from the margin: Gh is 144.4 + 100 wide
        assertEquals(1, count(sent, " 5998.0 2297.0] concat\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bands are drawn on Android bitmaps
    public void textIsDrawnOnTheRowsOfARasterPrinter() throws Exception {
        // ESC-PR (driver type 4) bands the page at 360 dpi; each row goes out as ESC d, four length bytes,
        // "dsnd", its x, y and encoding, and its pixels' byte count: a row without ink is one white pixel.
        String sent = RawPortPrinter.print(docx("<w:p><w:r><w:t>Ab</w:t></w:r></w:p>"),
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", 4);
        Matcher row = Pattern.compile("\u001bd.{4}dsnd..(..).(..)", Pattern.DOTALL).matcher(sent);
        int first = -1;
        int last = -1;
        while (row.find()) {
            if (row.group(2).charAt(0) * 256 + row.group(2).charAt(1) > 3) {
                last = row.group(1).charAt(0) * 256 + row.group(1).charAt(1);
                first = first < 0 ? last : first;
            }
        }
        // "Ab" at 10 pt, its baseline 1577 twips down (row 394), less the printable area's 187-twip (47-row)
        // top: ink from within an em (50 rows) above row 347 down to it
        assertTrue(first > 347 - 50 && first < last);
        assertEquals(347, last, 1);
    }


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bands are drawn on Android bitmaps
    public void aRasterPrinterTakesEnvelopeC5AtThePapersOwnSize() throws Exception {
        // Envelope C5 (paper 28, 162 by 229 mm: 3827 by 5409 600ths of an inch) has no entry in the ESC-PR
        // size table: the job's setj command gives the paper's own size at 360 dpi, as Letter's is 3060 by 3960
        RawPortPrinter printer = new RawPortPrinter(false);
        String sent;
        try {
            PersistentItem settings = new PersistentItem();
            settings.setWeight((short) 28);
            PrintAppBase.createPrintJob(RawPortPrinter.job(RawPortPrinter.intent(docx("<w:p><w:r><w:t>Ab</w:t></w:r></w:p>"),
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document")), RawPortPrinter.office(4), settings);
            sent = printer.awaitJob();
        } finally {
            printer.close();
        }
        assertTrue("nothing reached the printer", sent != null);
        Matcher setj = Pattern.compile("\u001bj\u0016\0\0\0setj(.{4})(.{4})", Pattern.DOTALL).matcher(sent);
        assertTrue(setj.find());
        assertEquals(2296, ByteBuffer.wrap(setj.group(1).getBytes("ISO-8859-1")).getInt());
        assertEquals(3245, ByteBuffer.wrap(setj.group(2).getBytes("ISO-8859-1")).getInt());
    }

    /**
     * An EMF of one STRETCHDIBITS record, as Word keeps a pasted bitmap: its 8 by 8 24-bit DIB, stored
     * bottom-up, holds four rows of blue under four of red, and is stretched over the picture's box.
     */
    @Test
    public void emfPicturesBitmapIsSentAsItsRgbSamples() throws Exception {
        ByteBuffer emf = ByteBuffer.allocate(88 + 80 + 40 + 192 + 20).order(ByteOrder.LITTLE_ENDIAN);
        // the header: bounds, frame (in 0.01 mm), signature, version, size, 3 records, 1 handle, the
        // device's size in pixels and in millimetres
        emf.putInt(1).putInt(88).putInt(0).putInt(0).putInt(99).putInt(99).putInt(0).putInt(0).putInt(2540).putInt(2540)
                .putInt(0x464D4520).putInt(0x10000).putInt(420).putInt(3).putInt(1).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(1000).putInt(254).putInt(254);
        // STRETCHDIBITS: bounds, destination, source, the header's and bits' places and sizes, DIB_RGB_COLORS,
        // SRCCOPY, the destination's size; then the DIB's header and its rows
        emf.putInt(0x51).putInt(80 + 40 + 192).putInt(0).putInt(0).putInt(99).putInt(99).putInt(0).putInt(0).putInt(0).putInt(0)
                .putInt(8).putInt(8).putInt(80).putInt(40).putInt(120).putInt(192).putInt(0).putInt(0xCC0020).putInt(100).putInt(100);
        emf.putInt(40).putInt(8).putInt(8).putShort((short) 1).putShort((short) 24).putInt(0).putInt(192).putLong(0).putLong(0);
        for (int i = 0; i < 64; i++) {
            emf.put((byte) (i < 32 ? 255 : 0)).put((byte) 0).put((byte) (i < 32 ? 0 : 255));
        }
        emf.putInt(0x0E).putInt(20).putInt(0).putInt(16).putInt(20);
        pictureType = "emf";
        media = emf.array();
        String sent = print(docx(PICTURE));
        assertEquals(1, count(sent, " /Width 8\n /Height 8\n /ImageMatrix [8 0 0 8 0 0]\n"));
        // the samples go as they are, top row first: red over blue
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            rows.append(i < 32 ? "ff0000" : "0000ff");
        }
        assertEquals(1, count(sent, "/DataSource\n<" + rows + ">\n"));
    }

    @Test
    public void aFontThatNoFaceKnowsIsMeasuredWithTheDefaultFamily() throws Exception {
        // Word's default Calibri and a run's DejaVu Sans: neither Standard.dfm nor an alias names them, and the
        // font cache's face that the engine picks has no metrics, so both are measured as the default Times
        // is: glyphs and lines stand where they do in Times (aParagraphsLinesStand...)
        styles = "<w:docDefaults><w:rPrDefault><w:rPr><w:rFonts w:ascii=\"Calibri\" w:hAnsi=\"Calibri\"/></w:rPr></w:rPrDefault></w:docDefaults>";
        String sent = print(docx("<w:p><w:r><w:t>Ab</w:t></w:r></w:p>"
                + "<w:p><w:r><w:rPr><w:rFonts w:ascii=\"DejaVu Sans\" w:hAnsi=\"DejaVu Sans\"/></w:rPr><w:t>Cd</w:t></w:r></w:p>"));
        assertEquals(1, count(sent, "[1.0241134 0.0 0.0 1.0 1440.0 1577.0] concat\n"));
        assertEquals(1, count(sent, " 1440.0 1817.0] concat\n"));
    }
}
