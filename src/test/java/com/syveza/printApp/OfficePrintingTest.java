// Printing a spreadsheet, a presentation and a document's table: the print intent's file type (FileTypes: XLSX,
// PPTX, DOCX) picks OfficeXPrintWorker in TypeRegistry2, whose Converter.convert opens the package (PackageOpener)
// and hands it to the sheet converter (WorkbookContext, SheetsHandler, SheetParser), the slide converter
// (PresentationOpener, SlideListener, SlideParser) or DocxConverter; their text goes through ReplayBuffer (a table's
// cells through TableLayout.printRow and DocumentContext.paintRuns) and the painter to a PostScript printer.
// Excel 97 and PowerPoint 97 files (XLS, PPT) take OfficePrintThread, whose Converter reads the compound
// file (MsoFileDispatcher: SpreadsheetProcessor's XlsSheetConverter, PptRecordReader).
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Converter;
import unnamed.XmlFormatException;

@RunWith(RobolectricTestRunner.class)
public class OfficePrintingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A package of the given parts, name then XML content, as ECMA-376 part 2 lays it out. */
    private File zip(String name, String... parts) throws Exception {
        File file = folder.newFile(name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        for (int i = 0; i < parts.length; i += 2) {
            DocumentPrintingTest.part(out, parts[i], parts[i + 1]);
        }
        out.close();
        return file;
    }

    private static final String CT = "http://schemas.openxmlformats.org/package/2006/content-types";
    private static final String PR = "http://schemas.openxmlformats.org/package/2006/relationships";
    private static final String OR = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String SML = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private static final String PML = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DML = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    private static String rel(String id, String type, String target) {
        return "<Relationship Id=\"" + id + "\" Type=\"" + OR + "/" + type + "\" Target=\"" + target + "\"/>";
    }

    private static String override(String part, String type) {
        return "<Override PartName=\"" + part + "\" ContentType=\"application/vnd.openxmlformats-officedocument." + type + "+xml\"/>";
    }

    private static String sheet(String selected, String last, String rows) {
        return "<worksheet xmlns=\"" + SML + "\"><dimension ref=\"A1:" + last + "\"/><sheetViews><sheetView" + selected
                + " workbookViewId=\"0\"/></sheetViews><cols><col min=\"1\" max=\"1\" width=\"10\" customWidth=\"1\"/></cols>"
                + "<sheetData>" + rows + "</sheetData></worksheet>";
    }

    private static String row(int r, int height, String cells) {
        return "<row r=\"" + r + "\" spans=\"1:2\" ht=\"" + height + "\" customHeight=\"1\">" + cells + "</row>";
    }

    /**
     * Two sheets as Excel saves them, column A 10 characters wide: "Notes", whose A1 holds the
     * shared string "Draft" in a row 30 points high, and the selected one, "Totals", of three rows,
     * 30, 20 and 40 points high: "Quarterly total", wrapped (its style is xf 1), 42, and 2.999 in the
     * built-in number format 2, "0.00" (xf 2);
     * "Morning" (or the given text) and 2.5; "Evening" and 1.5.
     */
    private File workbook(String a2) throws Exception {
        return workbook(a2, "11");
    }

    /** The workbook, its one font of the given size in points. */
    private File workbook(String a2, String size) throws Exception {
        return zip("book.xlsx",
                "[Content_Types].xml", "<Types xmlns=\"" + CT + "\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + override("/xl/workbook.xml", "spreadsheetml.sheet.main")
                        + override("/xl/worksheets/sheet1.xml", "spreadsheetml.worksheet")
                        + override("/xl/worksheets/sheet2.xml", "spreadsheetml.worksheet")
                        + override("/xl/sharedStrings.xml", "spreadsheetml.sharedStrings")
                        + override("/xl/styles.xml", "spreadsheetml.styles")
                        + override("/xl/theme/theme1.xml", "theme") + "</Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "officeDocument", "xl/workbook.xml") + "</Relationships>",
                "xl/workbook.xml", "<workbook xmlns=\"" + SML + "\" xmlns:r=\"" + OR + "\"><bookViews><workbookView activeTab=\"1\"/>"
                        + "</bookViews><sheets><sheet name=\"Notes\" sheetId=\"1\" r:id=\"rId1\"/>"
                        + "<sheet name=\"Totals\" sheetId=\"2\" r:id=\"rId5\"/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "worksheet", "worksheets/sheet1.xml")
                        + rel("rId2", "sharedStrings", "sharedStrings.xml")
                        + rel("rId3", "styles", "styles.xml")
                        + rel("rId4", "theme", "theme/theme1.xml")
                        + rel("rId5", "worksheet", "worksheets/sheet2.xml") + "</Relationships>",
                "xl/theme/theme1.xml", THEME,
                "xl/sharedStrings.xml", "<sst xmlns=\"" + SML + "\" count=\"4\" uniqueCount=\"4\">"
                        + "<si><t>Quarterly total</t></si><si><t>Draft</t></si><si><t>" + a2 + "</t></si><si><t>Evening</t></si></sst>",
                "xl/styles.xml", "<styleSheet xmlns=\"" + SML + "\">"
                        + "<fonts count=\"1\"><font><sz val=\"" + size + "\"/><name val=\"Arial\"/></font></fonts>"
                        + "<fills count=\"1\"><fill><patternFill patternType=\"none\"/></fill></fills>"
                        + "<borders count=\"1\"><border><left/><right/><top/><bottom/><diagonal/></border></borders>"
                        + "<cellStyleXfs count=\"1\"><xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\"/></cellStyleXfs>"
                        + "<cellXfs count=\"3\"><xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\"/>"
                        + "<xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\" applyAlignment=\"1\"><alignment wrapText=\"1\"/></xf>"
                        + "<xf numFmtId=\"2\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\" applyNumberFormat=\"1\"/></cellXfs>"
                        + "</styleSheet>",
                "xl/worksheets/sheet1.xml", sheet("", "B1", row(1, 30, "<c r=\"A1\" t=\"s\"><v>1</v></c>")),
                "xl/worksheets/sheet2.xml", sheet(" tabSelected=\"1\"", "C3",
                        row(1, 30, "<c r=\"A1\" s=\"1\" t=\"s\"><v>0</v></c><c r=\"B1\"><v>42</v></c><c r=\"C1\" s=\"2\"><v>2.999</v></c>")
                        + row(2, 20, "<c r=\"A2\" t=\"s\"><v>2</v></c><c r=\"B2\"><v>2.5</v></c>")
                        + row(3, 40, "<c r=\"A3\" t=\"s\"><v>3</v></c><c r=\"B3\"><v>1.5</v></c>")));
    }

    private static final String THEME = "<a:theme xmlns:a=\"" + DML + "\" name=\"Office\"><a:themeElements>"
            + "<a:clrScheme name=\"Office\"><a:dk1><a:srgbClr val=\"000000\"/></a:dk1><a:lt1><a:srgbClr val=\"FFFFFF\"/></a:lt1>"
            + "<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2><a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2>"
            + "<a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1><a:accent2><a:srgbClr val=\"C0504D\"/></a:accent2>"
            + "<a:accent3><a:srgbClr val=\"9BBB59\"/></a:accent3><a:accent4><a:srgbClr val=\"8064A2\"/></a:accent4>"
            + "<a:accent5><a:srgbClr val=\"4BACC6\"/></a:accent5><a:accent6><a:srgbClr val=\"F79646\"/></a:accent6>"
            + "<a:hlink><a:srgbClr val=\"0000FF\"/></a:hlink><a:folHlink><a:srgbClr val=\"800080\"/></a:folHlink></a:clrScheme>"
            + "<a:fontScheme name=\"Office\"><a:majorFont><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:majorFont>"
            + "<a:minorFont><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:minorFont></a:fontScheme>"
            + "<a:fmtScheme name=\"Office\"><a:fillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>"
            + "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:fillStyleLst>"
            + "<a:lnStyleLst><a:ln w=\"9525\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:ln>"
            + "<a:ln w=\"25400\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:ln>"
            + "<a:ln w=\"38100\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:ln></a:lnStyleLst>"
            + "<a:effectStyleLst><a:effectStyle><a:effectLst/></a:effectStyle><a:effectStyle><a:effectLst/></a:effectStyle>"
            + "<a:effectStyle><a:effectLst/></a:effectStyle></a:effectStyleLst>"
            + "<a:bgFillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>"
            + "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:bgFillStyleLst></a:fmtScheme></a:themeElements></a:theme>";

    /** The title placeholder shape of a slide, layout or master, with the given text body. */
    private static String titleShape(String body) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Title 1\"/><p:cNvSpPr><a:spLocks noGrp=\"1\"/></p:cNvSpPr>"
                + "<p:nvPr><p:ph type=\"title\"/></p:nvPr></p:nvSpPr><p:spPr>"
                + (body == null ? "<a:xfrm><a:off x=\"457200\" y=\"274638\"/><a:ext cx=\"8229600\" cy=\"1143000\"/></a:xfrm>"
                        + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>" : "")
                + "</p:spPr><p:txBody><a:bodyPr/><a:lstStyle/>"
                + (body == null ? "<a:p><a:endParaRPr lang=\"en-US\"/></a:p>" : body) + "</p:txBody></p:sp>";
    }

    private static String slidePart(String root, String shapes, String tail) {
        return "<p:" + root + " xmlns:a=\"" + DML + "\" xmlns:r=\"" + OR + "\" xmlns:p=\"" + PML + "\"><p:cSld><p:spTree>"
                + "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr>"
                + "<p:grpSpPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"0\" cy=\"0\"/><a:chOff x=\"0\" y=\"0\"/><a:chExt cx=\"0\" cy=\"0\"/></a:xfrm></p:grpSpPr>"
                + shapes + "</p:spTree></p:cSld>" + tail + "</p:" + root + ">";
    }

    /** A body placeholder (ph) with its shape properties and one paragraph of text. */
    private static String bodyShape(String ph, String spPr, String text) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"3\" name=\"Content 2\"/><p:cNvSpPr><a:spLocks noGrp=\"1\"/></p:cNvSpPr><p:nvPr>" + ph
                + "</p:nvPr></p:nvSpPr><p:spPr>" + spPr + "</p:spPr><p:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\"/>"
                + "<a:t>" + text + "</a:t></a:r></a:p></p:txBody></p:sp>";
    }

    /**
     * One 10 by 7.5 inch slide as PowerPoint writes it (a typed layout, a colour map override), whose title
     * placeholder says "Quarterly review" (in the given run) and whose body placeholder "Growth", under the master's bullet.
     */
    private File presentation(String titleRun) throws Exception {
        String master = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
        return zip("talk.pptx",
                "[Content_Types].xml", "<Types xmlns=\"" + CT + "\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + override("/ppt/presentation.xml", "presentationml.presentation.main")
                        + override("/ppt/slides/slide1.xml", "presentationml.slide")
                        + override("/ppt/slideLayouts/slideLayout1.xml", "presentationml.slideLayout")
                        + override("/ppt/slideMasters/slideMaster1.xml", "presentationml.slideMaster")
                        + override("/ppt/theme/theme1.xml", "theme") + "</Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "officeDocument", "ppt/presentation.xml") + "</Relationships>",
                "ppt/presentation.xml", "<p:presentation xmlns:a=\"" + DML + "\" xmlns:r=\"" + OR + "\" xmlns:p=\"" + PML + "\">"
                        + "<p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/></p:sldMasterIdLst>"
                        + "<p:sldIdLst><p:sldId id=\"256\" r:id=\"rId2\"/></p:sldIdLst>"
                        + "<p:sldSz cx=\"9144000\" cy=\"6858000\" type=\"screen4x3\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/>"
                        + "</p:presentation>",
                "ppt/_rels/presentation.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "slideMaster", "slideMasters/slideMaster1.xml")
                        + rel("rId2", "slide", "slides/slide1.xml")
                        + rel("rId3", "theme", "theme/theme1.xml") + "</Relationships>",
                "ppt/slides/slide1.xml", slidePart("sld", titleShape("<a:p>" + titleRun + "</a:p>")
                        + bodyShape("<p:ph idx=\"1\"/>", "", "Growth"), "<p:clrMapOvr><a:masterClrMapping/></p:clrMapOvr>"),
                "ppt/slides/_rels/slide1.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "slideLayout", "../slideLayouts/slideLayout1.xml") + "</Relationships>",
                "ppt/slideLayouts/slideLayout1.xml", slidePart("sldLayout", titleShape(null), "").replace("<p:sldLayout ", "<p:sldLayout type=\"obj\" "),
                "ppt/slideLayouts/_rels/slideLayout1.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "slideMaster", "../slideMasters/slideMaster1.xml") + "</Relationships>",
                "ppt/slideMasters/slideMaster1.xml", slidePart("sldMaster", titleShape(null) + bodyShape("<p:ph type=\"body\" idx=\"1\"/>",
                        "<a:xfrm><a:off x=\"457200\" y=\"1600200\"/><a:ext cx=\"8229600\" cy=\"4525963\"/></a:xfrm>", ""),
                        "<p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\" accent3=\"accent3\""
                        + " accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\" hlink=\"hlink\" folHlink=\"folHlink\"/>"
                        + "<p:sldLayoutIdLst><p:sldLayoutId id=\"2147483649\" r:id=\"rId1\"/></p:sldLayoutIdLst>"
                        + "<p:txStyles><p:titleStyle><a:lvl1pPr algn=\"ctr\"><a:lnSpc><a:spcPct val=\"90000\"/></a:lnSpc>"
                        + "<a:spcBef><a:spcPct val=\"0\"/></a:spcBef><a:buNone/><a:defRPr sz=\"4400\"><a:solidFill><a:schemeClr val=\"tx1\"/></a:solidFill>"
                        + "<a:latin typeface=\"+mj-lt\"/></a:defRPr></a:lvl1pPr></p:titleStyle>"
                        + "<p:bodyStyle><a:lvl1pPr marL=\"342900\" indent=\"-342900\"><a:buFont typeface=\"Arial\"/><a:buChar char=\"\u2022\"/>"
                        + "<a:defRPr sz=\"3200\"/></a:lvl1pPr></p:bodyStyle>"
                        + "<p:otherStyle><a:lvl1pPr><a:defRPr sz=\"1800\"/></a:lvl1pPr></p:otherStyle></p:txStyles>"),
                "ppt/slideMasters/_rels/slideMaster1.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "slideLayout", "../slideLayouts/slideLayout1.xml")
                        + rel("rId2", "theme", "../theme/theme1.xml") + "</Relationships>",
                "ppt/theme/theme1.xml", THEME);
    }

    /** Prints the file with the given MIME type to a PostScript printer and gives what reached it. */
    private String print(File file, String mimeType) throws Exception {
        return RawPortPrinter.print(file, mimeType, 1).replace("\r\n", "\n");
    }

    /**
     * The word in the phone's font, which the driver shows as a CID font (Identity-H): the glyph id
     * that the font's cmap gives each character, as four hex digits.
     */
    static String glyphs(String word) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, OfficePrintingTest.class.getResourceAsStream(RawPortPrinter.FONT));
        int[] ids = font.createGlyphVector(new FontRenderContext(null, false, false), word).getGlyphCodes(0, word.length(), null);
        StringBuilder hex = new StringBuilder();
        for (int id : ids) {
            hex.append(String.format("%04x", id));
        }
        return hex.toString();
    }

    /** The glyph ids that the page shows, in order: the hex strings of its show operators. */
    static String shown(String sent) {
        StringBuilder ids = new StringBuilder();
        Matcher show = Pattern.compile("<([0-9a-f]*)> [a-z]*show\n").matcher(sent);
        while (show.find()) {
            ids.append(show.group(1));
        }
        return ids.toString();
    }

    /**
     * Where on the page (in twips, as the page matrix takes them) the character is shown: x, the
     * translation of the text matrix concatenated before its show plus the point moved to, scaled;
     * y, its baseline; and the bottom of the clip (a cell's) that it is shown in.
     */
    private static double[] shownAt(String sent, char c) throws Exception {
        Matcher m = Pattern.compile("[-0-9.]+ ([-0-9.]+) lineto\n[-0-9.]+ [-0-9.]+ lineto\nclosepath\nclip newpath\n"
                + "(?:(?!grestore)[^\n]*\n)*?\\[([-0-9.E]+) 0\\.0 0\\.0 1\\.0 ([-0-9.E]+) ([-0-9.E]+)\\] concat\n([-0-9.]+) ([-0-9.]+) moveto\n"
                + "(?:(?![^\n]*(?:grestore|concat))[^\n]*\n)*?<" + glyphs(String.valueOf(c)) + "> [a-z]*show\n").matcher(sent);
        assertTrue("no show of " + c, m.find());
        double[] n = new double[7];
        for (int i = 1; i < 7; i++) {
            n[i] = Double.parseDouble(m.group(i));
        }
        return new double[] {n[3] + n[2] * n[5], n[4] + n[6], n[1]};
    }

    /** Where the character's glyph is first shown, x and baseline: the translation of the text matrix before it. */
    static double[] at(String sent, char c) throws Exception {
        Matcher m = Pattern.compile("\\[[-0-9.E]+ 0\\.0 0\\.0 1\\.0 ([-0-9.E]+) ([-0-9.E]+)\\] concat\n0 0 moveto\n"
                + "(?:(?![^\n]*concat)[^\n]*\n)*?<" + glyphs(String.valueOf(c)) + "[0-9a-f]*> [a-z]*show\n").matcher(sent);
        assertTrue("no show of " + c, m.find());
        return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
    }

    /** The size of the font (a twentieth of a point) in which the character's glyph is first shown. */
    static String sizeOf(String sent, char c) throws Exception {
        Matcher m = Pattern.compile("findfont \\[ ([0-9.]+) [^\n]* makefont setfont\n<" + glyphs(String.valueOf(c)) + "[0-9a-f]*> [a-z]*show\n").matcher(sent);
        assertTrue("no show of " + c, m.find());
        return m.group(1);
    }

    @Test
    public void selectedSheetReachesPostScriptPrinter() throws Exception {
        String sent = print(workbook("Morning"), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertTrue(sent.contains("%%Page: 1 1\n"));
        assertTrue(shown(sent).contains(glyphs("Quarterly")));
        assertTrue(shown(sent).contains(glyphs("total")));
        assertTrue(shown(sent).contains(glyphs("42")));
        // 2.999 rounds to 3.00 as a whole, not to the truncated whole number with rounded decimals
        assertTrue(shown(sent).contains(glyphs("3.00")));
        assertFalse(shown(sent).contains(glyphs("Draft")));
        // "total" wraps to A1's second line, which stands inside the cell (its clip)
        double[] q = shownAt(sent, 'Q');
        double[] o = shownAt(sent, 'o');
        assertTrue(o[1] > q[1]);
        assertTrue(o[1] + " below " + o[2], o[1] < o[2]);
        // every row prints, each below the one before by its height (20 and 40 points, in twips,
        // scaled by the sheet's rowScale of 0.98)
        assertTrue(shown(sent).contains(glyphs("Morning") + glyphs("2.5")));
        assertTrue(shown(sent).contains(glyphs("Evening") + glyphs("1.5")));
        double[] m = shownAt(sent, 'M');
        double[] e = shownAt(sent, 'E');
        assertEquals(400 * 0.98, m[2] - o[2], 1);
        assertEquals(800 * 0.98, e[2] - m[2], 1);
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
    }

    @Test
    public void cellTextKeepsItsFontsHalfPoint() throws Exception {
        String sent = print(workbook("Morning", "10.5"), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // 10.5 points, in twentieths of a point
        assertEquals("210.0", sizeOf(sent, 'M'));
    }

    @Test
    public void slideTitleReachesPostScriptPrinter() throws Exception {
        String sent = print(presentation("<a:r><a:rPr lang=\"en-US\"/><a:t>Quarterly review</a:t></a:r>"), "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertTrue(sent.contains("%%Page: 1 1\n"));
        assertTrue(shown(sent).contains(glyphs("Quarterly")));
        assertTrue(shown(sent).contains(glyphs("review")));
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
        // the bullet hangs in the indent (marL less indent), on the line of its text, which starts at marL's tab stop
        assertEquals(at(sent, '\u2022')[1], at(sent, 'G')[1], 0.5);
    }

    @Test
    public void slideTextTakesItsColoursSaturationModifier() throws Exception {
        // 4F81BD with its saturation scaled by 0 is the grey of its brightness, BD
        String sent = print(presentation("<a:r><a:rPr lang=\"en-US\"><a:solidFill><a:srgbClr val=\"4F81BD\"><a:satMod val=\"0\"/></a:srgbClr>"
                + "</a:solidFill></a:rPr><a:t>Quarterly review</a:t></a:r>"), "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        assertTrue(sent.contains("0.7411765 0.7411765 0.7411765 setrgbcolor\n"));
        assertFalse(sent.contains("0.30980393 0.5058824 0.7411765 setrgbcolor\n"));
    }

    @Test
    public void sharedTextOfDigitsKeepsItsLeadingZerosAndARunWithoutPropertiesPrints() throws Exception {
        // a postal code kept as text is printed as written, not as the number 123
        String sheet = print(workbook("00123"), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        assertTrue(sheet.contains("<" + glyphs("00123") + "> show\n"));
        // a run's properties are optional: the title's text prints without them
        String slide = print(presentation("<a:r><a:t>Quarterly review</a:t></a:r>"),
                "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        assertTrue(shown(slide).contains(glyphs("Quarterly")));
    }

    /** The test file of that name, as the phone holds it. */
    private File resource(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.copy(getClass().getResourceAsStream(name), file.toPath());
        return file;
    }

    /**
     * book.xls, as Apache POI 5.2.5's HSSFWorkbook writes it (Excel's records, INDEX and DBCELL
     * included): the sheet "Totals" of three rows, "Quarterly total" and 42, "Morning" and 2.5,
     * "Evening" and 1.5, in the default 10 pt Arial.
     */
    @Test
    public void excel97SheetReachesPostScriptPrinter() throws Exception {
        String sent = print(resource("book.xls"), "application/vnd.ms-excel");
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        // every cell's text, row by row; the last row is drawn as the sheet ends (ReplayBuffer.endRow)
        assertTrue(shown(sent).contains(glyphs("Quarterly total") + glyphs("42") + glyphs("Morning") + glyphs("2.5")
                + glyphs("Evening") + glyphs("1.5")));
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
    }

    /** book.xls without the sheet's INDEX record (its type changed to one no reader knows), as writers may leave it out. */
    @Test
    public void excel97SheetWithoutIndexRecordPrints() throws Exception {
        File file = resource("book.xls");
        byte[] xls = Files.readAllBytes(file.toPath());
        int index = new String(xls, "ISO-8859-1").indexOf("\013\002\024\000");
        xls[index + 1] = 0x7f;
        Files.write(file.toPath(), xls);
        String sent = print(file, "application/vnd.ms-excel");
        assertTrue(shown(sent).contains(glyphs("Quarterly total") + glyphs("42")));
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
    }

    /**
     * talk.ppt, as Apache POI 5.2.5's HSLFSlideShow writes it from its PowerPoint template: one
     * slide whose title placeholder says "Quarterly review" in dark blue (1F497D).
     */
    @Test
    public void powerPoint97TitleReachesPostScriptPrinter() throws Exception {
        String sent = print(resource("talk.ppt"), "application/vnd.ms-powerpoint");
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertTrue(shown(sent).contains(glyphs("Quarterly review")));
        // the master's placeholders lend their place and style but print no text of their own
        assertFalse(shown(sent).contains(glyphs("Click")));
        // the run's colour is its text's, not a shading behind it
        assertTrue(sent.contains("0.12156863 0.28627452 0.49019608 setrgbcolor\n"));
        assertFalse(sent.contains("\nfill\n"));
        // the slide's section starts the one page: the document's page before it holds none
        assertTrue(sent.endsWith("%%Pages: 1\n%%EOF\n"));
    }

    /** A cell 3000 twips wide holding one paragraph of the text. */
    private static String cell(String text) {
        return "<w:tc><w:tcPr><w:tcW w:w=\"3000\" w:type=\"dxa\"/></w:tcPr><w:p><w:r><w:t>" + text + "</w:t></w:r></w:p></w:tc>";
    }

    @Test
    public void eachCellsTextIsShownInsideItsColumn() throws Exception {
        File file = zip("table.docx",
                "[Content_Types].xml", "<Types xmlns=\"" + CT + "\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + override("/word/document.xml", "wordprocessingml.document.main")
                        + override("/word/styles.xml", "wordprocessingml.styles") + "</Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "officeDocument", "word/document.xml") + "</Relationships>",
                "word/_rels/document.xml.rels", "<Relationships xmlns=\"" + PR + "\">"
                        + rel("rId1", "styles", "styles.xml") + "</Relationships>",
                "word/styles.xml", "<w:styles xmlns:w=\"" + WML + "\">"
                        + "<w:style w:type=\"paragraph\" w:default=\"1\" w:styleId=\"Normal\"><w:name w:val=\"Normal\"/></w:style></w:styles>",
                "word/document.xml", "<w:document xmlns:w=\"" + WML + "\"><w:body>"
                        + "<w:tbl><w:tblPr><w:tblW w:w=\"6000\" w:type=\"dxa\"/>"
                        + "<w:tblCellMar><w:left w:w=\"0\" w:type=\"dxa\"/></w:tblCellMar></w:tblPr>"
                        + "<w:tblGrid><w:gridCol w:w=\"3000\"/><w:gridCol w:w=\"3000\"/></w:tblGrid>"
                        + "<w:tr>" + cell("Draft") + cell("42") + "</w:tr></w:tbl><w:p/>"
                        + "<w:sectPr><w:pgSz w:w=\"12240\" w:h=\"15840\"/><w:pgMar w:top=\"1440\" w:right=\"1440\""
                        + " w:bottom=\"1440\" w:left=\"1440\" w:header=\"720\" w:footer=\"720\" w:gutter=\"0\"/></w:sectPr>"
                        + "</w:body></w:document>");

        String sent = print(file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // left-aligned text with no left cell margin starts at its grid column's left edge: the
        // columns stand from the left margin at 1440 and 1440 + 3000
        assertEquals(1440, shownAt(sent, 'D')[0], 1);
        assertEquals(4440, shownAt(sent, '4')[0], 1);
    }

    /** A paragraph of the properties and one run of the text in the run properties. */
    private static String paragraph(String pPr, String rPr, String text) {
        return "<w:p><w:pPr>" + pPr + "</w:pPr><w:r><w:rPr>" + rPr + "</w:rPr><w:t>" + text + "</w:t></w:r></w:p>";
    }

    /**
     * A two-page document as Word writes it: settings, a heading style based on Normal, a double-spaced
     * paragraph with space after it, a centred and an italic paragraph, a table with top and bottom
     * cell margins, the page number in the footer as a PAGE field, and the section's document grid.
     */
    @Test
    public void wordDocumentPrintsItsStylesAlignmentItalicCellMarginsAndPageNumbers() throws Exception {
        File file = zip("report.docx",
                "[Content_Types].xml", "<Types xmlns=\"" + CT + "\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + override("/word/document.xml", "wordprocessingml.document.main") + override("/word/styles.xml", "wordprocessingml.styles")
                        + override("/word/settings.xml", "wordprocessingml.settings") + override("/word/footer1.xml", "wordprocessingml.footer") + "</Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + PR + "\">" + rel("rId1", "officeDocument", "word/document.xml") + "</Relationships>",
                "word/_rels/document.xml.rels", "<Relationships xmlns=\"" + PR + "\">" + rel("rId1", "styles", "styles.xml")
                        + rel("rId2", "settings", "settings.xml") + rel("rId3", "footer", "footer1.xml") + "</Relationships>",
                "word/settings.xml", "<w:settings xmlns:w=\"" + WML + "\"><w:defaultTabStop w:val=\"720\"/></w:settings>",
                "word/styles.xml", "<w:styles xmlns:w=\"" + WML + "\">"
                        + "<w:style w:type=\"paragraph\" w:default=\"1\" w:styleId=\"Normal\"><w:name w:val=\"Normal\"/></w:style>"
                        + "<w:style w:type=\"paragraph\" w:styleId=\"Heading1\"><w:name w:val=\"heading 1\"/><w:basedOn w:val=\"Normal\"/>"
                        + "<w:rPr><w:sz w:val=\"32\"/></w:rPr></w:style></w:styles>",
                "word/footer1.xml", "<w:ftr xmlns:w=\"" + WML + "\"><w:p><w:r><w:fldChar w:fldCharType=\"begin\"/></w:r>"
                        + "<w:r><w:instrText xml:space=\"preserve\"> PAGE </w:instrText></w:r><w:r><w:fldChar w:fldCharType=\"separate\"/></w:r>"
                        + "<w:r><w:t>1</w:t></w:r><w:r><w:fldChar w:fldCharType=\"end\"/></w:r></w:p></w:ftr>",
                "word/document.xml", "<w:document xmlns:w=\"" + WML + "\" xmlns:r=\"" + OR + "\"><w:body>"
                        + paragraph("<w:pStyle w:val=\"Heading1\"/>", "", "Heading")
                        + paragraph("<w:spacing w:after=\"600\" w:line=\"480\" w:lineRule=\"auto\"/>", "", "Normal")
                        + paragraph("<w:jc w:val=\"center\"/>", "", "Centred") + paragraph("", "<w:i/>", "italic")
                        + "<w:tbl><w:tblPr><w:tblW w:w=\"3000\" w:type=\"dxa\"/><w:tblCellMar><w:top w:w=\"144\" w:type=\"dxa\"/>"
                        + "<w:bottom w:w=\"144\" w:type=\"dxa\"/></w:tblCellMar></w:tblPr><w:tblGrid><w:gridCol w:w=\"3000\"/></w:tblGrid>"
                        + "<w:tr>" + cell("Xy") + "</w:tr></w:tbl><w:p><w:r><w:br w:type=\"page\"/></w:r></w:p>" + paragraph("", "", "Last")
                        + "<w:sectPr><w:footerReference w:type=\"default\" r:id=\"rId3\"/><w:pgSz w:w=\"12240\" w:h=\"15840\"/>"
                        + "<w:pgMar w:top=\"1440\" w:right=\"1440\" w:bottom=\"1440\" w:left=\"1440\" w:header=\"720\" w:footer=\"720\" w:gutter=\"0\"/>"
                        + "<w:docGrid w:linePitch=\"360\"/></w:sectPr></w:body></w:document>");

        String sent = print(file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // a paragraph's style is its own (16 points), not the next paragraph's
        assertEquals("320.0", sizeOf(sent, 'H'));
        assertEquals("200.0", sizeOf(sent, 'N'));
        // jc centre: the line starts about half the text width (9360) from the left margin
        assertTrue(at(sent, 'C')[0] > 5500);
        // the paragraph's double line spacing (its line, 240, twice) and the space after it
        assertEquals(2 * 240 + 600, at(sent, 'C')[1] - at(sent, 'N')[1], 1);
        // italic glyphs lean by the style's 15 degrees: the font matrix's x moves with its y
        assertTrue(Pattern.compile("\\[ 200\\.0 0\\.0 53\\.5\\d* -200\\.0 0 0 \\] makefont").matcher(sent).find());
        // the cell is its line (240) and its top and bottom margins high; its clip stands 5 inside it
        Matcher clip = Pattern.compile("\\d+ (\\d+) moveto\n\\d+ (\\d+) lineto\n\\d+ \\d+ lineto\n\\d+ \\d+ lineto\nclosepath\nclip newpath\n").matcher(sent);
        assertTrue(clip.find());
        assertEquals(240 + 2 * 144 - 10, Integer.parseInt(clip.group(2)) - Integer.parseInt(clip.group(1)));
        // the footer's PAGE field shows the number of its page
        assertTrue(shown(sent.substring(sent.indexOf("%%Page: 2 2\n"))).contains(glyphs("2")));
    }

    @Test
    public void packageWithoutWorkbookPresentationOrDocumentIsRefused() throws Exception {
        File file = zip("notes.xlsx",
                "[Content_Types].xml", "<Types xmlns=\"" + CT + "\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + PR + "\"/>");
        try {
            new Converter().convert(file.getPath(), null, null, null, 2, -1);
            fail("an empty package was converted");
        } catch (XmlFormatException expected) {
            // PackageOpener finds no main part that it knows
        }
    }
}
