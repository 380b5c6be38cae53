// Printing a sheet's chart: the sheet's drawing (DrawingParser.parseDrawings) hands its graphic frame to
// ChartRenderer, whose ChartDrawingParser reads the chart part into the ChartConverter; convert lays the bars or a
// line chart's point markers out (DataLabelLayout on StepParamResolver's axis scale), and ReplayBuffer places them
// in the drawing's groups and draws them to the PostScript printer; once the chart's group ends, a shape after it
// is placed in the drawing as a shape before it is.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartPrintingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String OR = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String SHEET = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private static String rel(String type, String target) {
        return "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\""
                + " Type=\"" + OR + "/" + type + "\" Target=\"" + target + "\"/></Relationships>";
    }

    /** The drawing's anchor of a rectangle filled in green, rows 16 to 20 of columns B to D. */
    private static final String RECT = "<xdr:twoCellAnchor><xdr:from><xdr:col>1</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>16</xdr:row>"
            + "<xdr:rowOff>0</xdr:rowOff></xdr:from><xdr:to><xdr:col>3</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>20</xdr:row><xdr:rowOff>0</xdr:rowOff>"
            + "</xdr:to><xdr:sp><xdr:nvSpPr><xdr:cNvPr id=\"2\" name=\"R\"/></xdr:nvSpPr><xdr:spPr><a:prstGeom prst=\"rect\"/>"
            + "<a:solidFill><a:srgbClr val=\"00FF00\"/></a:solidFill></xdr:spPr>"
            + "</xdr:sp><xdr:clientData/></xdr:twoCellAnchor>";

    /**
     * A workbook whose one sheet's drawing holds a column chart of one series, 3 and 5, its plot area laid out by hand,
     * between the drawing's anchors before and after.
     */
    private File workbook(String before, String after) throws Exception {
        return workbook(before, after, "<c:barChart><c:barDir val=\"col\"/><c:grouping val=\"clustered\"/>", "</c:barChart>");
    }

    /** The workbook with the chart's one series in the given chart type's element. */
    private File workbook(String before, String after, String chart, String end) throws Exception {
        return workbook(before, after, chart, end, "3", "5", "0.8");
    }

    /** The workbook with the series' two values, its plot area the given part of the chart's height high. */
    private File workbook(String before, String after, String chart, String end, String first, String second, String height)
            throws Exception {
        File file = folder.newFile("chart.xlsx");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        String type = "<Override PartName=\"/%s\" ContentType=\"application/vnd.openxmlformats-officedocument.%s+xml\"/>";
        DocumentPrintingTest.part(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + String.format(type, "xl/workbook.xml", "spreadsheetml.sheet.main")
                + String.format(type, "xl/worksheets/sheet1.xml", "spreadsheetml.worksheet")
                + String.format(type, "xl/drawings/drawing1.xml", "drawing")
                + String.format(type, "xl/charts/chart1.xml", "drawingml.chart") + "</Types>");
        DocumentPrintingTest.part(zip, "_rels/.rels", rel("officeDocument", "xl/workbook.xml"));
        DocumentPrintingTest.part(zip, "xl/workbook.xml", "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\""
                + " xmlns:r=\"" + OR + "\"><sheets><sheet name=\"Sales\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
        DocumentPrintingTest.part(zip, "xl/_rels/workbook.xml.rels", rel("worksheet", "worksheets/sheet1.xml"));
        DocumentPrintingTest.part(zip, "xl/worksheets/sheet1.xml", "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\""
                + " xmlns:r=\"" + OR + "\"><dimension ref=\"A1\"/><sheetViews><sheetView tabSelected=\"1\" workbookViewId=\"0\"/></sheetViews>"
                + "<sheetData/><drawing r:id=\"rId1\"/></worksheet>");
        DocumentPrintingTest.part(zip, "xl/worksheets/_rels/sheet1.xml.rels", rel("drawing", "../drawings/drawing1.xml"));
        DocumentPrintingTest.part(zip, "xl/drawings/drawing1.xml", "<xdr:wsDr xmlns:xdr=\"http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing\""
                + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">" + before + "<xdr:twoCellAnchor>"
                + "<xdr:from><xdr:col>1</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>1</xdr:row><xdr:rowOff>0</xdr:rowOff></xdr:from>"
                + "<xdr:to><xdr:col>6</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>15</xdr:row><xdr:rowOff>0</xdr:rowOff></xdr:to>"
                + "<xdr:graphicFrame><xdr:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"0\" cy=\"0\"/></xdr:xfrm><a:graphic>"
                + "<a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"><c:chart"
                + " xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"" + OR + "\" r:id=\"rId1\"/>"
                + "</a:graphicData></a:graphic></xdr:graphicFrame><xdr:clientData/></xdr:twoCellAnchor>" + after + "</xdr:wsDr>");
        DocumentPrintingTest.part(zip, "xl/drawings/_rels/drawing1.xml.rels", rel("chart", "../charts/chart1.xml"));
        DocumentPrintingTest.part(zip, "xl/charts/chart1.xml", "<c:chartSpace xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\">"
                + "<c:chart><c:plotArea><c:layout><c:manualLayout><c:x val=\"0.1\"/><c:y val=\"0.1\"/><c:w val=\"0.8\"/><c:h val=\"" + height + "\"/>"
                + "</c:manualLayout></c:layout>" + chart + "<c:ser><c:val><c:numRef>"
                + "<c:numCache><c:pt idx=\"0\"><c:v>" + first + "</c:v></c:pt><c:pt idx=\"1\"><c:v>" + second + "</c:v></c:pt></c:numCache></c:numRef></c:val></c:ser>"
                + end + "</c:plotArea></c:chart></c:chartSpace>");
        zip.close();
        return file;
    }

    @Test
    public void columnChartsBarsStandOnOneBaseAsHighAsTheirValues() throws Exception {
        String sent = RawPortPrinter.print(workbook("", ""), SHEET, 1);
        // each bar is a rectangle (left top, left bottom, ...) filled in the first series' colour, 9999FF
        Matcher bar = Pattern.compile("\\d+ (\\d+) moveto\n\\d+ (\\d+) lineto\n\\d+ \\d+ lineto\n\\d+ \\d+ lineto\n"
                + "closepath\n0\\.6 0\\.6 1\\.0 setrgbcolor\nfill\n").matcher(sent.replace("\r\n", "\n"));
        assertTrue("no bar", bar.find());
        int bottom = Integer.parseInt(bar.group(2));
        double three = bottom - Integer.parseInt(bar.group(1));
        assertTrue("one bar", bar.find());
        assertEquals(bottom, Integer.parseInt(bar.group(2)));
        assertEquals(5 / 3.0, (bottom - Integer.parseInt(bar.group(1))) / three, 0.01);
        assertTrue(three > 0);
        assertFalse("a third bar", bar.find());
    }

    @Test
    public void valueAxisLabelsReadTheirSteps() throws Exception {
        // 1 and 4 on a low plot area: the axis steps by 2.5, so its labels read 0, 2.5 and 5
        String sent = RawPortPrinter.print(workbook("", "", "<c:barChart><c:barDir val=\"col\"/><c:grouping val=\"clustered\"/>",
                "</c:barChart>", "1", "4", "0.2"), SHEET, 1).replace("\r\n", "\n");
        assertEquals(OfficePrintingTest.glyphs("0") + OfficePrintingTest.glyphs("2.5") + OfficePrintingTest.glyphs("5"),
                OfficePrintingTest.shown(sent));
    }

    @Test
    public void lineChartWithoutSmoothMarksBothPoints() throws Exception {
        // c:smooth may be left out; each point's marker is a square filled in the series' colour, 9999FF
        Matcher marker = Pattern.compile("\\d+ (\\d+) moveto\n(\\d+ \\d+ lineto\n){3}closepath\n0\\.6 0\\.6 1\\.0 setrgbcolor\nfill\n")
                .matcher(RawPortPrinter.print(workbook("", "", "<c:lineChart><c:grouping val=\"standard\"/>", "</c:lineChart>"), SHEET, 1)
                        .replace("\r\n", "\n"));
        assertTrue("no marker", marker.find());
        String three = marker.group(1);
        assertTrue("one marker", marker.find());
        assertFalse(three.equals(marker.group(1)));
        assertFalse("a third marker", marker.find());
    }

    @Test
    public void aShapeAfterTheChartStandsWhereTheSameShapeBeforeItStands() throws Exception {
        // the first rectangle filled in the shape's green is the shape before the chart, the last the shape after it
        Matcher shape = Pattern.compile("(\\d+ \\d+ moveto\n(\\d+ \\d+ lineto\n){3})closepath\n0\\.0 1\\.0 0\\.0 setrgbcolor\nfill\n")
                .matcher(RawPortPrinter.print(workbook(RECT, RECT), SHEET, 1).replace("\r\n", "\n"));
        assertTrue("no shape", shape.find());
        String before = shape.group(1);
        String after = null;
        while (shape.find()) {
            after = shape.group(1);
        }
        assertEquals(before, after);
    }

    @Test
    public void aShapesRunWithoutPropertiesPrintsItsText() throws Exception {
        // a run's properties are optional: the shape's text takes the body's defaults
        String text = RECT.replace("</xdr:spPr>", "</xdr:spPr><xdr:txBody><a:bodyPr/><a:p><a:r><a:t>Note</a:t></a:r></a:p></xdr:txBody>");
        String sent = RawPortPrinter.print(workbook(text, ""), SHEET, 1).replace("\r\n", "\n");
        assertTrue(OfficePrintingTest.shown(sent).contains(OfficePrintingTest.glyphs("Note")));
    }
}
