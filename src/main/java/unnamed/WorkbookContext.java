/*
 * Loads a spreadsheet package and turns its font and color records into TextStyle2 values. The
 * constructor builds a DocumentContext, ReplayBuffer and DrawingParser, then finds package parts
 * by content type and passes each to a parser together with this object, in a fixed order: shared
 * strings, theme, styles, the workbook main part and the chartsheet part, ending the document on
 * the engine. createRunFormat reads the styleData, book and cellFormats state held here and needs
 * styleData set first. colorOf and createRunFormat turn color references into 0xRRGGBB ints;
 * scaleRuns and findDefinedName operate on the runs and definedNames lists.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

public class WorkbookContext {

    DocumentContext source;
    long offset;
    PartContainer sheetData;
    ShapeNodeHandler book;
    List sheetViews, cellFormats;
    ParseNode[] rows;
    Vector runs;
    NumberFormatTable cache = new NumberFormatTable();
    /** The styles part's styleSheet element, set by StyleParser. */
    PropertyContainer styleData;
    DiagramDescriptor sink;
    ReplayBuffer engine;
    DrawingParser helper;
    /**
     * While null, findDefinedName returns null for every lookup.
     */
    ArrayList definedNames = null;
    String pendingName = null;


    public WorkbookContext(ZipPackage p, Object ole, int width, DiagramDescriptor target)
            throws ParseException2 {
        sink = target;
        DebugLog2.setOutput(System.out);
        source = new DocumentContext("file", ole, width);
        source.enabled = true;
        engine = new ReplayBuffer(source);
        helper = new DrawingParser(engine);
        new BlipStore(engine, null);
        try {
            // These unreachable throws make IOException and SAXException possible in the try body,
            // which Java requires before the catch clauses below may name them.
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (SAXException) null;
            }
            PackagePart mainPart;
            // Each part is parsed as soon as it is looked up, so the parsers run in exactly the
            // order written.
            mainPart = p.getPart( new ContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"));
            new StyleParser2(this, mainPart);
            mainPart = p.getPart( new ContentType("application/vnd.openxmlformats-officedocument.theme+xml"));
            new ThemeParser2(this, mainPart);
            mainPart = p.getPart(new ContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"));
            new StyleParser(this, mainPart);
            mainPart = p.getPart( new ContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"));
            new SheetsHandler(this, mainPart);
            mainPart = p.getPart( new ContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"));
            new SheetsHandler(this, mainPart);

            // Only reached when every parser returned normally; an IOException or SAXException
            // skips it and is just logged, so the constructor still returns.
            engine.endDocument();
        }
        catch (IOException e) {
            System.err.println("Failed to open part");
        }
        catch (SAXException e) {
            DebugLog2.logMessage(2, WorkbookContext.class.getName()+" parsing main part for section properties threw SAXException(\"" + e + "\")\n");
        }
    }

    /**
     * Masking each component to 0..255 stops a negative byte from spreading sign bits, e.g. r -1,
     * g 0x10, b 0 gives 0xff1000.
     */
    private int packRgb(int r, int g, int b) {
        return ((r & 0xff) << 16) + ((g & 0xff) << 8) + (b & 0xff);
    }

    /**
     * Byte 0 is skipped and bytes 1 to 3 become red, green and blue, e.g. {0xFF, 0x12, 0x34, 0x56}
     * gives 0x123456.
     */
    private int rgbFromBytes(byte[] array) {
        return packRgb(array[1], array[2], array[3]);
    }

    public int colorOf(ObjectRecord ref) {

        // The fallback when ref is null, has only a theme, or has an out-of-range index with no
        // rgb.
        int red = ColorTable2.palette[1];

        if (ref != null) {
            Color2 rgb = new Color2();

            // An index that is null, negative or above 65 falls back to the explicit rgb bytes.
            if (ref.indexed == null || ref.indexed < 0 || ref.indexed > 65) {
                if (ref.rgb != null) {
                    red = rgbFromBytes(ref.rgb);
                }
                else
                if (ref.theme != null) {
                }
            }
            else {
                if (ref.indexed <= 63) {
                    rgb.setColor(ColorTable2.palette[ref.indexed.intValue()]);

                    // setColor reads the low byte as red, so passing the components as blue,
                    // green, red gives the palette's 0xRRGGBB back.
                    red = packRgb(rgb.blue, rgb.green, rgb.red);
                }
                else
                if (ref.indexed == 64) {
                    // Index 64 yields black and index 65 white.
                    red = 0;
                }
                else
                if (ref.indexed == 65) {
                    red = 0xffffff;
                }
            }


        }

        // The mask keeps the result to 24 bits.
        return red & 0xffffff;
    }


    /**
     * Builds a TextStyle2 from the sheet's format children. A localRunIndex of -1 takes the sheet
     * index from the cell format at localFormatIndex. In that case sheetViews must be set, or
     * cellFormat is null and the lookup throws.
     */
    public TextStyle2 createRunFormat(long localRunIndex, long localFormatIndex) {

        // sheetViews and cellFormats are replaced only when the stylesheet provides them;
        // otherwise the values from an earlier call remain.
        if (styleData.geometryChild != null && styleData.geometryChild.items != null) {
            sheetViews = styleData.geometryChild.items;
        }
        if (styleData.effectChild != null) {
            if (styleData.effectChild.indexedColors != null && styleData.effectChild.indexedColors.entries != null ) {
                cellFormats = styleData.effectChild.indexedColors.entries;
            }
        }
        // tableChild.items is the list indexed by localRunIndex or the cell format's fontId.
        List sheetList = styleData.tableChild.items;

        CellFormat cellFormat = null;
        if (sheetViews != null) {
            // An index equal to the size is clamped to the last entry, e.g. size 5 and index 5
            // reads entry 4; larger indexes still throw.
            if (localFormatIndex == sheetViews.size()) {
                localFormatIndex--;
            }
            cellFormat = (CellFormat)sheetViews.get((int)localFormatIndex);

        }
        GroupElement3 sheet = (GroupElement3)sheetList.get(
                (int)((localRunIndex == -1) ? cellFormat.fontId : localRunIndex)
        );

        // create TextStyle2
        TextStyle2 fontRun = new TextStyle2();

        List formatChildren = sheet.children;

        DoubleValueElement2 size = null;
        MarkupElement184 name = null;

        ObjectRecord cellColorRef = null;
        MarkupElement319 valAttrElement = null;
        MarkupElement12 b = null;
        MarkupElement325 verticalAlign = null;
        MarkupElement12 i = null;
        MarkupElement12 strike = null;

        // Each matching type overwrites the previous match, so when a type repeats the last child
        // wins.
        for (int c=0; c < formatChildren.size(); c++) {
            if (formatChildren.get(c) instanceof DoubleValueElement2) {
                size = (DoubleValueElement2) formatChildren.get(c);
            }
            if (formatChildren.get(c) instanceof MarkupElement184) {
                name = (MarkupElement184) formatChildren.get(c);
            }

            if (formatChildren.get(c) instanceof ObjectRecord) {
                cellColorRef = (ObjectRecord) formatChildren.get(c);
            }

            if (formatChildren.get(c) instanceof MarkupElement319) {
                valAttrElement = (MarkupElement319) formatChildren.get(c);
            }

            if (formatChildren.get(c) instanceof MarkupElement325) {
                verticalAlign = (MarkupElement325) formatChildren.get(c);
            }

            // The b, i and strike children share one class and are told apart by element name,
            // compared ignoring case.
            if ((formatChildren.get(c) instanceof MarkupElement12)) {
                String elementName = NameUtil.getName(((XmlElement3)formatChildren.get(c)).elementId);
                if (elementName.equalsIgnoreCase("b")) {
                    b = (MarkupElement12) formatChildren.get(c);
                }
                if (elementName.equalsIgnoreCase("i")) {
                    i = (MarkupElement12) formatChildren.get(c);
                }
                if (elementName.equalsIgnoreCase("strike")) {
                    strike = (MarkupElement12) formatChildren.get(c);
                }
            }
        }


        int colorId = 0;
        boolean themeMatched = false;
        if (cellColorRef != null) {
            if (cellColorRef.theme != null) {
                int theme = cellColorRef.theme.intValue();
            }
        }
        if (book.modSetter != null && book.modSetter.extension != null) {

            ChartStyleElement chartStyle = book.modSetter.extension;
        }
        // colorId stays 0 unless the color reference has an indexed value.
        if (cellColorRef != null && cellColorRef.indexed != null) {
            colorId = cellColorRef.indexed.intValue();
        }
        ColorElement2 pColor = null;

        if (cellFormats != null) {
            int u = colorId;
            // An index past the end of cellFormats throws here.
            pColor = (ColorElement2)cellFormats.get(u);
        }

        int codeRef = 0;

        // Without a stylesheet entry the default color table is used, so colorId must be within
        // defaultColors as well.
        if (pColor == null) {   //  the color wasn't part of the stylesheet
            if (!themeMatched) {
                codeRef = ColorTable2.defaultColors[colorId];
            }
        }

        if (pColor != null) {
            byte[] rgb = pColor.rgb;
            // Bytes 1 to 3 are masked to unsigned before packing, giving 0xRRGGBB.
            fontRun.color = DrawingParser.packRgb(rgb[1]&0xff, rgb[2]&0xff, rgb[3]&0xff);
        }
        else {
            fontRun.color = codeRef;
        }

        // The size is doubled and truncated, e.g. 11 gives 22 and 10.25 gives 20; size and name
        // must both be present or this throws.
        fontRun.rawSize = (int)(size.value * 2);
        fontRun.name = name.value;

        if (b != null) {
            fontRun.bold = true;
        }

        if (i != null) {
            fontRun.italic = true;
        }

        // When this element is present the run's color is also copied into fillIndex.
        if (valAttrElement != null) {
            fontRun.kind = 1;
            fontRun.fillIndex = fontRun.color;
        }

        if (strike != null) {
            fontRun.fallbackFontName = true;
        }

        // SUBSCRIPT gives 2 and SUPERSCRIPT 1, ignoring case; any other value leaves
        // scriptPosition unchanged.
        if (verticalAlign != null) {
                if (verticalAlign.value.equalsIgnoreCase("SUBSCRIPT")) {
                    fontRun.scriptPosition = 2;
                }
                if (verticalAlign.value.equalsIgnoreCase("SUPERSCRIPT")) {
                    fontRun.scriptPosition = 1;
                }
        }


        return fontRun;
    }

    /**
     * Each run's rawSize is multiplied and rounded, e.g. 22 with 1.5 becomes 33; a null list does
     * nothing.
     */
    public void scaleRuns(double scalingFactor) {
        if (runs != null) {
            for (int s=0; s < runs.size(); s++) {
                TextStyle2 tr = (TextStyle2) runs.get(s);

                tr.rawSize = MathUtil.roundToInt(tr.rawSize * scalingFactor);
            }
        }
    }

    /**
     * Returns the text of the first entry whose name matches exactly and whose sheetId equals key;
     * entries with no sheetId never match, and no match gives null.
     */
    String findDefinedName(String sheetName, int key) {
        if (definedNames != null) {
            for (int r=0; r < definedNames.size(); r++) {
                DefinedName n =
                        (DefinedName)definedNames.get(r);
                if (n.name.equals(sheetName) && (n.sheetId != null && n.sheetId == key)) {
                    return n.getText();
                }


            }
        }
        return null;
    }
}
