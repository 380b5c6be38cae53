// Printing a DOCX table whose cells hold text: IntentSources -> PrintAppBase.createPrintJob -> Converter
// (DocxConverter); ReplayBuffer keeps each cell's lines until its row ends, TableLayout.printRow paints them
// (LayoutBlock, DocumentContext.paintRuns) through PrintGraphicsBridge into the PostScript driver, which
// sends the job to a raw printer port on 127.0.0.1:9100.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.HostEntry;
import unnamed.IntentSources;
import unnamed.LoopbackNetwork;
import unnamed.NetworkFacade;
import unnamed.PersistentItem;
import unnamed.PrintFontInitializer;
import unnamed.PrintServiceIdentifiers;
import unnamed.Printer;
import unnamed.PrinterJob;
import unnamed.StorageLocator;

@RunWith(RobolectricTestRunner.class)
public class TableCellTextTest {
    private static final String FONT = "/fonts/NotoSerif-Regular.ttf";
    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private RawPortPrinter printer;

    @After
    public void tearDown() throws Exception {
        if (printer != null) {
            printer.server.close();
        }
    }

    private static void part(ZipOutputStream zip, String name, String xml) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes("UTF-8"));
    }

    /** A cell 3000 twips wide holding one paragraph of the text. */
    private static String cell(String text) {
        return "<w:tc><w:tcPr><w:tcW w:w=\"3000\" w:type=\"dxa\"/></w:tcPr><w:p><w:r><w:t>" + text + "</w:t></w:r></w:p></w:tc>";
    }

    /** Sends the DOCX through the print intent to a PostScript printer on the raw port and gives what reached it. */
    private String print(File document) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NetworkFacade.setDelegate(new LoopbackNetwork());
        File fonts = new File(StorageLocator.getStorageDir(), ".FontCache");
        fonts.mkdirs();
        Files.copy(getClass().getResourceAsStream(FONT), new File(fonts, "NotoSerif-Regular.ttf").toPath());
        PrintFontInitializer.initPrintEngine();
        printer = new RawPortPrinter();

        Intent intent = new Intent("com.motorola.android.intent.action.PRINT");
        intent.setDataAndType(Uri.fromFile(document), "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        PrinterJob job = IntentSources.fromIntent(RuntimeEnvironment.getApplication(), intent);
        assertNotNull(job);
        Printer target = PrintServiceIdentifiers.attributesOf(new HostEntry("Office", "127.0.0.1"), "Office");
        target.setLevel(1);
        PersistentItem settings = new PersistentItem();
        settings.setWeight((short) 1); // Letter
        PrintAppBase.createPrintJob(job, target, settings);
        String sent = printer.awaitJob();
        assertNotNull("nothing reached the printer", sent);
        return sent.replace("\r\n", "\n");
    }

    /**
     * Where on the page (x, in twips, as the page matrix takes them) the character is shown: the
     * translation of the text matrix concatenated before its show plus the point moved to, scaled.
     */
    private static double shownAt(String sent, char c) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, TableCellTextTest.class.getResourceAsStream(FONT));
        int id = font.createGlyphVector(new FontRenderContext(null, false, false), String.valueOf(c)).getGlyphCode(0);
        Matcher m = Pattern.compile("\\[([-0-9.E]+) 0\\.0 0\\.0 1\\.0 ([-0-9.E]+) [-0-9.E]+\\] concat\n([-0-9.]+) [-0-9.]+ moveto\n"
                + "(?:(?![^\n]*(?:grestore|concat))[^\n]*\n)*?<" + String.format("%04x", id) + "> [a-z]*show\n").matcher(sent);
        assertTrue("no show of " + c, m.find());
        return Double.parseDouble(m.group(2)) + Double.parseDouble(m.group(1)) * Double.parseDouble(m.group(3));
    }

    @Test
    public void eachCellsTextIsShownInsideItsColumn() throws Exception {
        File file = folder.newFile("table.docx");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        part(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/>"
                + "<Override PartName=\"/word/styles.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml\"/>"
                + "</Types>");
        part(zip, "_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/>"
                + "</Relationships>");
        part(zip, "word/_rels/document.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles\" Target=\"styles.xml\"/>"
                + "</Relationships>");
        part(zip, "word/styles.xml", "<w:styles xmlns:w=\"" + W + "\">"
                + "<w:style w:type=\"paragraph\" w:default=\"1\" w:styleId=\"Normal\"><w:name w:val=\"Normal\"/></w:style></w:styles>");
        part(zip, "word/document.xml", "<w:document xmlns:w=\"" + W + "\"><w:body>"
                + "<w:tbl><w:tblPr><w:tblW w:w=\"6000\" w:type=\"dxa\"/>"
                + "<w:tblCellMar><w:left w:w=\"0\" w:type=\"dxa\"/></w:tblCellMar></w:tblPr>"
                + "<w:tblGrid><w:gridCol w:w=\"3000\"/><w:gridCol w:w=\"3000\"/></w:tblGrid>"
                + "<w:tr>" + cell("Draft") + cell("42") + "</w:tr></w:tbl><w:p/>"
                + "<w:sectPr><w:pgSz w:w=\"12240\" w:h=\"15840\"/><w:pgMar w:top=\"1440\" w:right=\"1440\""
                + " w:bottom=\"1440\" w:left=\"1440\" w:header=\"720\" w:footer=\"720\" w:gutter=\"0\"/></w:sectPr>"
                + "</w:body></w:document>");
        zip.close();

        String sent = print(file);
        // left-aligned text with no left cell margin starts at its grid column's left edge: the
        // columns stand from the left margin at 1440 and 1440 + 3000
        assertEquals(1440, shownAt(sent, 'D'), 1);
        assertEquals(4440, shownAt(sent, '4'), 1);
    }
}
