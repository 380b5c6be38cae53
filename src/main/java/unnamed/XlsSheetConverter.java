/*
 * Converts the records between a BOF and its matching EOF in a binary spreadsheet record stream
 * into output calls on a ReplayBuffer. Cells become table blocks holding paragraphs, and charts,
 * text boxes and drawings become shapes. convertSheet runs two passes over the same records from
 * one offset. readSheetRecords first collects layout state: fonts, XF formats, column widths, row
 * heights, margins, page setup, merged ranges, shared strings, numeric values and parsed chart
 * substreams. convertRecords then walks the records again and sends each cell through setCell, the
 * inherited sendCell, applyCellFormat and writeParagraph, while both passes share the multiple,
 * multiRecord and curRecord flags that decide how CONTINUE records are joined. Charts, text boxes
 * and drawings are stored in scan order and used through the graphicIndex, textBoxIndex and
 * drawingIndex cursors, and setCurrentTab should run before convertSheet because names and header
 * sheet names are matched against the current tab.
 */
package unnamed;

import java.util.Vector;

/**
 * 将Excel文档从底层格式生成文档数据类的书写器，是Excel转换的主要类
 * @see AbstractTableWriter
 */
public class XlsSheetConverter extends AbstractTableWriter {
    // 每列最近一次使用的XF下标
    private int[] rowXfIndex;
    // 图形对象列表，包括图表等
    public Vector graphicObjects;
    // 当前图形对象下标
    int graphicIndex;
    // 单元格值数组
    public IntDoubleStore[] cells;
    // 调试输出开关
    int debugFlags = 0;
    // 调色板
    public int[] palette = new int[100];

    //Excel表最大有256列
    static final int MAX_COLS = 256;

    /**
     * Header margin handed to each HeaderFooterWriter as topMargin; the scan replaces it with the
     * double at offset 16 of a SETUP record.
     */
    public double headerMargin = 0.5;
    /**
     * Footer margin handed to the header/footer writer as bottomMargin; the scan replaces it with
     * the double at offset 24 of a SETUP record.
     */
    public double footerMargin = 0.5;
    /**
     * Read from offset 10 of a WINDOW1 record; within this class it is only logged.
     */
    public int activeSheetIndex = 0;
    /**
     * Index of the sheet being converted, -1 until setCurrentTab runs. The LBL scan compares a
     * name's sheet byte with currentTab + 1, and createTextParser uses it to pick the sheet name
     * from sheetNames, so it must be set before convertSheet.
     */
    private int currentTab = -1;
    /**
     * Read from offset 14 of a WINDOW1 record; within this class it is only logged.
     */
    public int selectedSheetCount = 0;
    /**
     * Taken from bit 0x200 of the WINDOW2 flags during the scan. It starts true so a stream
     * without WINDOW2 is still converted; when false, convertSheet returns false right after the
     * scan and skips the rest of the conversion.
     */
    private boolean sheetSelected = true;
    //该文件中所有标签页列表
    public Vector sheetNames = new Vector<>();
    /**
     * Bounds read by sendDrawing and advanceDrawing. This class only ever sets it to null, so it
     * must be assigned from outside before either runs, and each rectangle is used by sendDrawing
     * just once.
     */
    public BoundsRect drawingRect = null;

    /**
     * Text objects in the order their TXO records appear, created on the first TXO.
     * parseTextObject appends to it, and advanceTextBox, flushText and isTextBoxVisible read it by
     * index.
     */
    public Vector textBoxes = null;
    //表格缩放比例，全局
    private double scaleFactor = 1.0;
    /**
     * Row numbers from the last HorizontalPageBreaks record; each entry is also copied into
     * tableProps.pageBreaks, which is what the table output receives.
     */
    private int[] horizontalBreaks = null;
    //垂直分页
    private MergeRegion[] verticalBreaks = null;
    //Excel表最大有256列
    private ColumnState[] columnInfos = new ColumnState[MAX_COLS + 1];
    /**
     * One more than the 32-bit value at offset 8 of an INDEX record; it sizes rowInfos.
     */
    private int rowInfoCount = 0;
    /**
     * Per-row state from ROW records, indexed by row number and allocated on the first INDEX only.
     * ROW records for rows outside it are ignored, and getRowHeight falls back to defaultRowHeight
     * for such rows or while it is null.
     */
    private LayoutState2[] rowInfos = null;
    //共享字符串表
    private String[] sharedStrings = new String[1000];

    // Continue record containing shared string (workbook)
    private SegmentedReader curRecord = null;
    //解析封装单元格样式的对象
    private XfTable xfTable = new XfTable();
    /**
     * File name and directory split from the source name by setFileName; both go to
     * HeaderFooterWriter for header and footer text.
     */
    private String fileName = "";
    private String filePath = "";

    //是否有适应打印页功能
    private boolean justifyToPage = false;
    //需要进行额外的读取，可能继续读取的内容在下一个记录类型中
    private boolean multiple = false;
    //当前continue相关数据记录
    private boolean multiRecord = false;

    /**
     * Row count read from DIMENSIONS; when it exceeds the cells array, that array is grown to hold
     * it.
     */
    private int dimensionRows = 0;

    //共有多少个页
    private int pageCount = 1;
    /**
     * Highest column and row seen by setCellValue in the scan, and MERGECELLS can also raise
     * maxColumn. convertSheet uses them as lastCol and lastRow when no print area was read.
     */
    private int maxColumn = 0;
    private int maxRow = 0;
    /**
     * Set by applyCellFormat for horizontal alignment 6. While true, setCell lets that cell run on
     * into following cells outside the print area with the same alignment; any cell inside the
     * area clears it.
     */
    private boolean textCellPending = false;
    /**
     * Category of the last number format applied, 0 when none. convertRecords resets it for every
     * record, and applyCellFormat, writeCell and writeParagraph read it to choose padding side,
     * right-to-left direction and alignment.
     */
    private int cellFlags = 0;
    /**
     * Color index produced by the last number format, -1 for none; when set, writeParagraph
     * replaces the font color with its RGB value.
     */
    private int cellColorIndex = -1;
    /**
     * Largest and smallest numeric values seen in the scan. Both start at 0.0, so the range always
     * includes zero: values 5 and 9 leave minValue 0 and maxValue 9.
     */
    private double maxValue = 0.0;
    private double minValue = 0.0;
    /**
     * Count of scanned cell texts that parsed as numbers.
     */
    private int numberCount = 0;
    /**
     * Cleared by each SETUP record; while false, parseTextObject hides any text box whose owning
     * object has type 25.
     */
    private boolean pageSetupDone = false;
    /**
     * Object built from the latest OBJ record in the scan. parseTextObject reads its spareCount,
     * and a chart BOF replaces it with the parsed chart and then clears it.
     */
    private ChartConverter currentObject = null;
    /**
     * Cursor into textBoxes. advanceTextBox applies the box at this index and then increments it,
     * so flushText, which reads index minus one, works on the box advanced last; convertSheet
     * resets it to 0 before the conversion pass.
     */
    public int textBoxIndex = 0;
    /**
     * Offset just past the EOF that brings the BOF nesting back to zero; set at the end of both
     * passes.
     */
    private int nextRecordOffset = 0;

    /**
     * True only while readSheetRecords runs; advanceDrawing moves drawingIndex only inside that
     * window.
     */
    private boolean streamActive = false;
    /**
     * Set when a chart substream is parsed in the scan or skipped in the conversion pass. The next
     * EOF turns on multiple, so CONTINUE records after the chart go to the drawing assembler, and
     * then clears this flag.
     */
    private boolean chartFlag = false;

    /**
     * Stream read by both passes. Every offset in this class is a position in it, and each record
     * is a 16-bit type, a 16-bit size and then size bytes of body.
     */
    BinaryReader2 recordStream;
    /**
     * Stream given at construction, kept separately and passed to DrawingParser2 along with
     * recordStream.
     */
    private BinaryReader2 rootStream;
    /**
     * Name taken from the compound file reader; used as the file name unless
     * AppSettings.overrideFileName is set.
     */
    private String sourceName;
    //是否设置了打印表格边线
    private boolean printGridlinesFlag;
    //该类为图画处理类，根据Excel表所含数据类型不同分别生成不同的对象，可以是图标、图片等
    ShapeHost sheetListener;
    /**
     * Parser built with sheetListener and both streams, with tableWriter set as its image sink;
     * drawingBufferAssembler feeds it.
     */
    private DrawingParser2 xmlDrawingParser;
    /**
     * Collects drawing fragments from MSODRAWINGGROUP, MSODRAWING and CONTINUE records across both
     * passes; convertSheet flushes it with the page size at the end.
     */
    private DrawingBufferAssembler drawingBufferAssembler;
    /**
     * Image store writing to out, registered as the drawing parser's image sink in the
     * constructor.
     */
    public BlipStore tableWriter;
    /**
     * Shape state shared with the drawing assembler. sendDrawing writes its style, advanceTextBox
     * sets its text anchor and insets, and a chart BOF in the scan uses its bounds to place the
     * chart.
     */
    public TextRunState shapeState;
    /**
     * Cursor into graphicObjects for advanceDrawing, separate from graphicIndex, which
     * drawGraphicObject uses.
     */
    private int drawingIndex;
    /**
     * Scratch font that most output methods reassign before use; scaleFonts leaves it pointing at
     * the last font in the list.
     */
    private TextStyle2 fontRun;

    /**
     * XLS的文档转换构造函数
     * @param cfReader XLS文档的输入流
     * @param stream 记录输入流
     * @param repWriter 使用回放流型的writer
     * @param mode XLS的转换模式，支持独立XLS文件及嵌套处理的
     */
    public XlsSheetConverter(CompoundFileReader cfReader, BinaryReader2 stream, Object repWriter, int mode) {
        // Both fields start on the same stream; recordStream is the one the scan and the
        // conversion pass read.
        this.recordStream = stream;
        this.rootStream = stream;

        //默认页边距
        pageLayout.setLeftMargin(pageLayout.setRightMargin(0x438));
        // The inner setter's return value is passed to the outer setter, as on the line before;
        // margin records found by the scan replace these defaults.
        pageLayout.setTopMargin(pageLayout.setBottomMargin(0x5a0));
        this.sourceName = cfReader.name;

        // The override name takes precedence over the reader's name for the file name and path
        // shown in headers and footers.
        if (AppSettings.overrideFileName != null)
            setFileName(AppSettings.overrideFileName);
        else
            setFileName(sourceName);

        printGridlinesFlag = false;
        streamActive = false;
        // The context wraps the caller's writer and mode with autoFlow on. out, built on it next,
        // receives every table, paragraph and shape call in this class.
        context = new DocumentContext("file", repWriter, mode);
        context.autoFlow = true;
        out = new ReplayBuffer(context);
        // Drawing pipeline: the shape context gets this converter, and the parser reads both
        // streams with that context as listener. The assembler feeds fragments to the parser and
        // writes to out, and the blip store receives the parser's images.
        sheetListener = new ExcelShapeContext(this);
        xmlDrawingParser = new DrawingParser2(stream, rootStream, sheetListener, false);
        drawingBufferAssembler = new DrawingBufferAssembler(xmlDrawingParser, out);
        tableWriter = new BlipStore(out, null);
        xmlDrawingParser.setImageSink(tableWriter);
        shapeState = new TextRunState();
        drawingIndex = 0;
        fontRun = new TextStyle2(context);

        //默认字体
        fontRun.name = "Arial";
        fontRun.rawSize = 22;
        // charWidth is measured by maxDigitWidth from the default Arial at rawSize 22, and it
        // scales the column widths read later. DEFCOLWIDTH may measure it again from the first
        // cell XF's font.
        charWidth = maxDigitWidth(fontRun);

        // A print area of zero means none. convertSheet replaces lastRow and lastCol by maxRow and
        // maxColumn while they are still 0 or less, unless an LBL record sets them in the scan.
        firstRow = 0;
        lastRow = 0;
        firstCol = 0;
        lastCol = 0;
    }

    /**
     * Returns 2 when any bit of mask is set in debugFlags and 0 otherwise, and the result is
     * passed as the level of verbose log calls. With debugFlags left at 0 every call returns 0,
     * while debugFlags 3 with mask 2 returns 2.
     */
    private int bitFlag(int mask) {
        return ((debugFlags & mask) != 0 ? 2 : 0);
    }

    /**
     * The scan's BLANK and MULBLANK handling uses this to decide whether a blank cell counts
     * toward maxRow and maxColumn. It is true when the XF at ixfe has a pattern color other than
     * 65, a background other than 64, or any border style; -1 means no format and gives false.
     */
    private boolean isFormatted(int ixfe) {
        boolean flag = false;
        RenderState2 fmtEntry;
        if (ixfe != -1) {
            fmtEntry = xfTable.getXf(ixfe, null);
            if (mapPatternColor(fmtEntry.patternColor) != -1)
                flag = true;
            if (mapBorderColor(fmtEntry.patternBackground) != -1)
                flag = true;
            if (fmtEntry.borderStyles != 0)
                flag = true;
        }
        return flag;
    }

    /**
     * Builds a header/footer writer that carries the page layout, header and footer margins, file
     * name and path, current sheet name and page count. Callers then set its scale and feed it the
     * record body.
     */
    private HeaderFooterWriter createTextParser() {
        HeaderFooterWriter textReader = new HeaderFooterWriter();
        textReader.writer = out;
        textReader.pageLayout = pageLayout;
        textReader.topMargin = headerMargin;
        textReader.bottomMargin = footerMargin;
        textReader.fileName = fileName;
        textReader.filePath = filePath;

        // Fallback used when there is no sheet list or currentTab is past its end.
        String name = "Unknown String";
        if (sheetNames != null) {
            if (currentTab < sheetNames.size()) {
                name = ((TextCursor) sheetNames.get(currentTab)).buffer;
            }
        }
        textReader.sheetName = name;
        // convertSheet computes pageCount before convertRecords starts, so headers and footers
        // written during conversion see the final count, as text.
        textReader.pageCount = (Integer.toString(pageCount));
        return textReader;
    }

    /**
     * Decodes the RK value and formats it with the XF's number format. Besides returning the text,
     * it leaves the format category in cellFlags and its color index in cellColorIndex, which
     * applyCellFormat, writeCell and writeParagraph then use for the same cell.
     */
    private String decodeRkNumber(int rawValue, int ixfe) {
        double tmpValue = decodeRkValue(rawValue);
        String str;
        numberFormat = new ExcelNumberFormat(xfTable, styleCache, tmpValue, ixfe, null);
        str = numberFormat.format();
        cellFlags = numberFormat.formatCategory;
        cellColorIndex = numberFormat.colorIndex;
        return str;
    }

    /**
     * Combines two border type codes. It prefers align1 when align0 is empty or 5, keeps align0
     * when align1 is 5, and otherwise takes the larger; the gridline code always passes 1 as
     * align1.
     */
    private int mergeAlign(int align0, int align1) {
        int result = Math.max(align0, align1);

        // && binds tighter than ||, so this reads align0 <= 0, or align0 == 5 with align1 > 0.
        // Examples: (0, 1) gives 1, (5, 1) gives 1, (3, 5) gives 3 through the next branch, and
        // (2, 3) keeps the max, 3.
        if (align0 <= 0 || align0 == 5 && align1 > 0)
            result = align1;
        else if (align1 == 5)
            result = align0;
        return result;
    }

    /**
     * Returns half the advance of a space in the XF's font, which is used as the cell's padding
     * unit. It returns 30 when ixfe is -1 or the font index is not usable, and writeParagraph
     * always passes -1, so its indents are 30.
     */
    private double getCellFontHeight(int ixfe) throws ParseException2 {
        double wspace = 30;
        if (ixfe != -1) {
            RenderState2 entry = xfTable.getXf(ixfe, null);
            // Font index 0 never passes this test, so XFs naming the first font keep the 30
            // default.
            if ((entry.fontIndex - 1 < fonts.size()) && (entry.fontIndex > 0)) {
                // Works on a copy, so applyFont leaves the shared entry in fonts as it was.
                TextStyle2 tmpFont = new TextStyle2((TextStyle2) fonts.get(entry.fontIndex));
                applyFont(tmpFont);
                wspace = tmpFont.charAdvance(' ');
                wspace = wspace / 2;
            }
        }
        return wspace;
    }

    /**
     * Sets currentBlock's padding, wrap and shrink flags, fill colors and four border slots from
     * the XF at ixfe. currentBlock must exist, and writeCell creates it just before the call;
     * cellFlags must already hold the category from formatting this cell's number.
     */
    private void applyCellFormat(int ixfe) throws ParseException2 {
        boolean useDefaultBorders = false;
        RenderState2 entry;
        entry = xfTable.getXf(ixfe, null);
        // The XF's vertical alignment is kept in the block's columnCount field.
        currentBlock.columnCount = entry.verticalAlign;

        // default para setting
        double indentMargin = getCellFontHeight(ixfe);
        currentBlock.paddingLeft = currentBlock.paddingRight =
                currentBlock.paddingTop = currentBlock.paddingBottom = indentMargin;

        // The indented side gets indent * charWidth + indentMargin. With indent 2, charWidth 7 and
        // indentMargin 15, that side is 29 and the other side is 0.
        switch (entry.horizontalAlign) {
            case 0:
                currentBlock.paddingLeft = entry.indent * charWidth + indentMargin;
                currentBlock.paddingRight = 0;
                break;
            case 1:
                currentBlock.paddingLeft = 0;
                currentBlock.paddingRight = 0;
                break;
            case 2:
                currentBlock.paddingRight = entry.indent * charWidth + indentMargin;
                currentBlock.paddingLeft = 0;
                break;
            // Alignment 6 sets flags 0x40 and 2, zeroes the left padding and marks
            // textCellPending, so setCell can extend the text into cells outside the print area.
            case 6:
                currentBlock.flags |= 0x40;
                currentBlock.flags |= 2;
                textCellPending = true;
                currentBlock.paddingLeft = 0;
                break;
            // Alignment 7 picks the side from the number format. A non-zero category without bit
            // 0x10 pads on the right, and anything else, including text with category 0, pads on
            // the left; writeParagraph and writeCell apply the same test.
            case 7:
                if (cellFlags != 0 && (cellFlags & 0x10) <= 0) {
                    currentBlock.paddingRight = entry.indent * charWidth + indentMargin;
                    currentBlock.paddingLeft = 0;
                } else {
                    currentBlock.paddingLeft = entry.indent * charWidth + indentMargin;
                    currentBlock.paddingRight = 0;
                }
                break;
            // Unlisted alignments are logged and laid out as left aligned.
            default:
                DebugLog2.logMessage(2, "cell alignment not supportted. Use left alignment as default.\n");
                currentBlock.paddingLeft = entry.indent * charWidth + indentMargin;
                currentBlock.paddingRight = 0;
        }

        currentBlock.height = getRowHeight(currentRow);

        // While an alignment-6 cell is pending, the flags set above are kept. Otherwise flag 1
        // marks wrapped text and flag 2 single-line text.
        if (!textCellPending) {
            if (entry.wrapText) {
                currentBlock.flags |= 1;
            } else {
                currentBlock.flags |= 2;
            }

            //针对'自动换行','缩小字体填充'等的处理
            if (cellFlags != 0) {
                // Only cells with a number format category can get shrink flag 8, and flag 0x20
                // when the format contains General or is exactly @.
                if (entry.shrinkToFit) {
                    currentBlock.flags |= 8;
                }
                if (entry.numberFormat != null && (entry.numberFormat.indexOf("General") >= 0 || entry.numberFormat.equalsIgnoreCase("@")))
                    currentBlock.flags |= 0x20;
            }
        }

        // Category bit 4 copies the whole category into styleFlags and pads both sides with twice
        // indentMargin plus the indent. For example, indentMargin 15 and indent 0 give 30 on each
        // side.
        if ((cellFlags & 4) > 0) {
            currentBlock.styleFlags = cellFlags;
            currentBlock.paddingRight = currentBlock.paddingLeft = indentMargin * 2.0 + entry.indent * charWidth;
        }

        // Fill colors become RGB values, or -1 when the XF uses index 65 for the pattern color or
        // 64 for the background.
        currentBlock.startOffset = mapPatternColor(entry.patternColor);
        currentBlock.endOffset = mapBorderColor(entry.patternBackground);

        // With gridlines printed, all four border slots are created. The slots get a 3.6-wide line
        // of color 0 only when the background is -1 or 0xffffff. Slots on the print area's first
        // row (0), last row (2), first column (1) and last column (3) get width 8.0 whatever the
        // fill.
        if (printGridlinesFlag) {
            for (int i = 0; i < 4; i++) {
                if (currentBlock.borders[i] == null) {
                    currentBlock.borders[i] = new BorderSegment();
                }
                // mergeAlign with 1 keeps a stronger border type already there and fills in an
                // empty one.
                if ((currentBlock.endOffset == -1 || currentBlock.endOffset == 0xffffff)) {
                    currentBlock.borders[i].type
                            = mergeAlign(currentBlock.borders[i].type, 1);
                    currentBlock.borders[i].width = 3.6;
                    currentBlock.borders[i].colorIndex = 0;
                }
            }
            if (currentRow == firstRow) {
                currentBlock.borders[0].type
                        = mergeAlign(currentBlock.borders[0].type, 1);
                currentBlock.borders[0].width = 8.0;
                currentBlock.borders[0].colorIndex = 0;
            }
            if (currentRow == lastRow) {
                currentBlock.borders[2].type
                        = mergeAlign(currentBlock.borders[2].type, 1);
                currentBlock.borders[2].width = 8.0;
                currentBlock.borders[2].colorIndex = 0;
            }
            if (currentCol == firstCol) {
                currentBlock.borders[1].type
                        = mergeAlign(currentBlock.borders[1].type, 1);
                currentBlock.borders[1].width = 8.0;
                currentBlock.borders[1].colorIndex = 0;
            }
            if (currentCol == lastCol) {
                currentBlock.borders[3].type
                        = mergeAlign(currentBlock.borders[3].type, 1);
                currentBlock.borders[3].width = 8.0;
                currentBlock.borders[3].colorIndex = 0;
            }
        }

        // Explicit XF borders overwrite what the gridline step set, slot by slot, wherever the XF
        // slot is non-null, and convert its color index to RGB.
        if (entry.borderStyles != 0) {
            for (int i = 0; i < 4; i++) {
                if (entry.slots[i] != null) {
                    currentBlock.borders[i] = entry.slots[i].copy();
                    currentBlock.borders[i].colorIndex = colorIndexToRgb(entry.slots[i].colorIndex);
                }
            }
            // A slot 0 of type 0 counts as missing and triggers the fallback below.
            if (currentBlock.borders[0].type == 0) {
                useDefaultBorders = true;
            }
        }

        // Fallback: the XF last written in this column, which writeCell records in rowXfIndex,
        // lends its slot 2 as this cell's slot 0. This way the border under the cell above also
        // shows on this cell; rowXfIndex starts at 0, so the first row consults XF 0.
        if ((entry.borderStyles == 0) || useDefaultBorders) {
            entry = xfTable.getXf(rowXfIndex[currentCol], null);
            if (entry.borderStyles != 0) {
                currentBlock.borders[0] = entry.slots[2].copy();
                currentBlock.borders[0].colorIndex = colorIndexToRgb(entry.slots[2].colorIndex);
            }
        }
        // Scaling runs last, so gridline and XF border widths both follow the sheet scale: 3.6 at
        // scale 0.8 becomes 2.88.
        for (int i = 0; i < 4; i++) {
            if (currentBlock.borders[i] != null) {
                currentBlock.borders[i].width *= scaleFactor;
            }
        }
    }

    /**
     * Returns RGB value based on color index.
     *
     * @param index Color index.
     * @return RGB value of the color.
     */
    public static int colorIndexToRgb(int index) {
        // Maps a fixed table of color indexes to an RGB int with red in the low byte; every case,
        // default included, overwrites these starting values.
        int r = 0x33, g = 0xff, b = 0;
        // Indexes 0–7 and 8–15 give the same values, and several indexes from 33 up repeat earlier
        // ones.
        switch (index) {
            case 0:
            case 8:
                r = 0;
                g = 0;
                b = 0;
                break;
            case 1:
            case 9:
                r = 0xff;
                g = 0xff;
                b = 0xff;
                break;
            case 2:
            case 10:
                r = 0xff;
                g = 0;
                b = 0;
                break;
            case 3:
            case 11:
                r = 0;
                g = 0xff;
                b = 0;
                break;
            case 4:
            case 12:
            case 39:
                r = 0;
                g = 0;
                b = 0xff;
                break;
            case 5:
            case 13:
            case 34:
                r = 0xff;
                g = 0xff;
                b = 0;
                break;
            case 6:
            case 14:
            case 33:
                r = 0xff;
                g = 0;
                b = 0xff;
                break;
            case 7:
            case 15:
            case 35:
                r = 0;
                g = 0xff;
                b = 0xff;
                break;
            case 16:
            case 37:
                r = 0x80;
                g = 0;
                b = 0;
                break;
            case 17:
                r = 0;
                g = 0x80;
                b = 0;
                break;
            case 18:
                r = 0;
                g = 0;
                b = 0x80;
                break;
            case 19:
                r = 0x80;
                g = 0x80;
                b = 0;
                break;
            case 20:
            case 36:
                r = 0x80;
                g = 0;
                b = 0x80;
                break;
            case 21:
            case 38:
                r = 0;
                g = 0x80;
                b = 0x80;
                break;
            case 22:
                r = 0xc0;
                g = 0xc0;
                b = 0xc0;
                break;
            case 23:
                r = 0x80;
                g = 0x80;
                b = 0x80;
                break;
            case 24:
                r = 0x99;
                g = 0x99;
                b = 0xff;
                break;
            case 25:
                r = 0x99;
                g = 0x33;
                b = 0x66;
                break;
            case 26:
                r = 0xff;
                g = 0xff;
                b = 0xcc;
                break;
            case 27:
                r = 0xcc;
                g = 0xff;
                b = 0xff;
                break;
            case 28:
                r = 0x66;
                g = 0;
                b = 0x66;
                break;
            case 29:
                r = 0xff;
                g = 0x80;
                b = 0x80;
                break;
            case 30:
                r = 0;
                g = 0x66;
                b = 0xcc;
                break;
            case 31:
                r = 0xcc;
                g = 0xcc;
                b = 0xff;
                break;
            case 32:
                r = 0;
                g = 0;
                b = 0x80;
                break;
            case 40:
                r = 0;
                g = 0xcc;
                b = 0xff;
                break;
            case 41:
                r = 0xcc;
                g = 0xff;
                b = 0xff;
                break;
            case 42:
                r = 0xcc;
                g = 0xff;
                b = 0xcc;
                break;
            case 43:
                r = 0xff;
                g = 0xff;
                b = 0x99;
                break;
            case 44:
                r = 0x99;
                g = 0xcc;
                b = 0xff;
                break;
            case 45:
                r = 0xff;
                g = 0x99;
                b = 0xcc;
                break;
            case 46:
                r = 0xcc;
                g = 0x99;
                b = 0xff;
                break;
            case 47:
                r = 0xff;
                g = 0xcc;
                b = 0x99;
                break;
            case 48:
                r = 0x33;
                g = 0x66;
                b = 0xff;
                break;
            case 49:
                r = 0x33;
                g = 0xcc;
                b = 0xcc;
                break;
            case 50:
                r = 0x99;
                g = 0xcc;
                b = 0;
                break;
            case 51:
                r = 0xff;
                g = 0xcc;
                b = 0;
                break;
            case 52:
                r = 0xff;
                g = 0x99;
                b = 0;
                break;
            case 53:
                r = 0xff;
                g = 0x66;
                b = 0;
                break;
            case 54:
                r = 0x66;
                g = 0x66;
                b = 0x99;
                break;
            case 55:
                r = 0x96;
                g = 0x96;
                b = 0x96;
                break;
            case 56:
                r = 0;
                g = 0x33;
                b = 0x66;
                break;
            case 57:
                r = 0x33;
                g = 0x99;
                b = 0x66;
                break;
            case 58:
                r = 0;
                g = 0x33;
                b = 0;
                break;
            case 59:
                r = 0x33;
                g = 0x33;
                b = 0;
                break;
            case 60:
                r = 0x99;
                g = 0x33;
                b = 0;
                break;
            case 61:
                r = 0x99;
                g = 0x33;
                b = 0x66;
                break;
            case 62:
                r = 0x33;
                g = 0x33;
                b = 0x99;
                break;
            case 63:
                r = 0x33;
                g = 0x33;
                b = 0x33;
                break;
            case 64: /*automatic foreground color*/
            case 32767:
                r = 0;
                g = 0;
                b = 0;
                break;
            // Any index outside the table, negative ones included, yields 0xffffff, which
            // applyCellFormat treats like no background when drawing gridlines.
            default:
                r = 0xff;
                g = 0xff;
                b = 0xff;
                break;
        }
        // Packs the result as (b << 16) | (g << 8) | r. Index 24 has r 0x99, g 0x99 and b 0xff, so
        // it returns 0xff9999.
        return (((b << 8) + g) << 8) + r;
    }


    /**
     * Reads the shared string table from a stream whose size covers all joined segments. A 32-bit
     * unique count sits at offset 4, and the strings from offset 8 are decoded by TextRunReader
     * into sharedStrings by position; LABELSST records in both passes index this array.
     */
    private boolean readSharedStrings(BinaryReader2 stream) {
        int sz = stream.size;
        int runCount = stream.readInt(4);
        TextRunReader reader = new TextRunReader(this, stream, 8, sz);
        boolean isSuccess;
        String tmpStr;
        // The array starts with 1000 entries and grows only when the count exceeds its length.
        if (runCount > sharedStrings.length) {
            sharedStrings = (String[]) resizeArray(sharedStrings, runCount);
        }
        DebugLog2.log(2, "[Shared String Table], sz = 0x%x csrUnique = %d\n", sz, runCount);
        for (int i = 0; i < runCount; i++) {
            tmpStr = reader.readText();
            // A null string stops the read and returns false. Entries already read stay in place,
            // and later ones keep their old values.
            if (tmpStr == null) {
                isSuccess = false;
                return isSuccess;
            }
            DebugLog2.log(bitFlag(2), "Shared string[%d]:\t", i);
            DebugLog2.log(bitFlag(2), "%s\n", tmpStr);
            sharedStrings[i] = tmpStr;
        }
        isSuccess = true;
        return isSuccess;
    }

    /**
     * Formats a number that is already decoded with the XF's format, leaving its category in
     * cellFlags and its color index in cellColorIndex, like decodeRkNumber.
     */
    private String formatNumber(double tmpValue, int ixfe) {
        String str = "";

        numberFormat = new ExcelNumberFormat(xfTable, styleCache, tmpValue, ixfe, null);
        str = numberFormat.format();
        cellFlags = numberFormat.formatCategory;
        cellColorIndex = numberFormat.colorIndex;
        return str;
    }

    /**
     * Before the chart is converted, copies the numeric values gathered in the scan into each
     * chart series, one value for each cell of the series' source ranges.
     */
    private void fillChartValues(ChartConverter chart) {
        boolean isBreak;
        StatsSnapshot tmpBound;
        isBreak = chart.inverted;
        // Charts marked inverted are left unchanged.
        if (isBreak) {
            return;
        }


        for (int i = 0; i < chart.seriesList.size(); i++) {
            chart.currentSeries = (SeriesOptions) chart.seriesList.get(i);
            if (chart.currentSeries.points == null || chart.currentSeries.points.size() == 0) {
                continue;
            }
            if (chart.currentSeries.values == null) {
                // values is allocated once per series with lastRow + 1 slots and reused when it
                // already exists.
                chart.currentSeries.values = new double[chart.currentSeries.lastRow + 1];
            }
            // tmpInt runs across all ranges of one series, so a second range is appended after the
            // first.
            int tmpInt = 0;
            for (int j = 0; j < chart.currentSeries.points.size(); j++) {
                tmpBound = (StatsSnapshot) chart.currentSeries.points.get(j);
                // Null ranges and ranges whose width is 2 are skipped.
                if (tmpBound == null || tmpBound.width == 2) {
                    continue;
                } else {
                    // Single-column ranges read rows top to bottom: with left = right = 1, top 2
                    // and bottom 4, values[0..2] come from cells[2], cells[3] and cells[4] at
                    // column 1. Single-row ranges read columns left to right, and ranges spanning
                    // both rows and columns add nothing.
                    if (tmpBound.left == tmpBound.right) {
                        for (int k = tmpBound.top; k <= tmpBound.bottom; k++) {
                            chart.currentSeries.values[tmpInt++] = cells[k].get(tmpBound.left);
                        }
                    } else {
                        if (tmpBound.top == tmpBound.bottom) {
                            for (int k = tmpBound.left; k <= tmpBound.right; k++) {
                                chart.currentSeries.values[tmpInt++] = cells[tmpBound.top].get(k);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scan-time store of numeric cell content, later used for chart series values. Row and column
     * extents are updated even for null values, which is how formatted blank cells extend the used
     * range.
     */
    private void setCellValue(int row, int col, String value) {
        double tmpD;
        if (row > maxRow)
            maxRow = row;
        if (col > maxColumn)
            maxColumn = col;
        if (value != null) {
            // When the row lies beyond the array, 100 new rows are added at a time.
            if (row > cells.length) {
                //行数超出时按100扩容
                int len = cells.length;
                cells = (IntDoubleStore[]) resizeArray(cells, len + 100);
                for (int i = len; i < len + 100; i++) {
                    cells[i] = new IntDoubleStore(this);
                }
            }

            //只保存数值内容
            try {
                // The text is trimmed and parsed with Double.valueOf, so label and formula strings
                // that read as numbers are stored as well. For example, " 12.5 " stores 12.5,
                // while "abc" is logged and skipped.
                tmpD = Double.valueOf(value.trim()).doubleValue();
                if (tmpD < minValue)
                    minValue = tmpD;
                if (tmpD > maxValue)
                    maxValue = tmpD;
                cells[row].put(col, tmpD);

                numberCount++;
            } catch (NumberFormatException e) {
                DebugLog2.log(bitFlag(2), "%s Not a number, skip\n", value);
            }
        }
    }

    /**
     * Sets the page size from a paper size code and orientation and copies it into baseWidth and
     * baseHeight.
     */
    private void setPageSize(int size, boolean landscape) {
        PaperSize papersize = new PaperSize();
        papersize.setSize(size, landscape);
        pageLayout.pageWidth = papersize.getWidth();
        pageLayout.pageHeight = papersize.getHeight();
        pageLayout.baseHeight = pageLayout.pageHeight;
        pageLayout.baseWidth = pageLayout.pageWidth;
    }

    /**
     * Writes the current cell's text as one paragraph: alignment comes from the XF, the font from
     * the XF's font index or the first font, and the color from the number format when it supplied
     * one. currentPara must already exist (writeCell creates it), and setCell calls sendCell
     * before this method.
     */
    private void writeParagraph(String text, int ixfe) throws ParseException2 {
        // Null text, as for blank cells, leaves the paragraph alone, so the cell keeps its block
        // but gets no paragraph.
        if (text == null) {
            return;
        }
        RenderState2 entry;
        currentPara.atLeastHeight = true;
        currentPara.height = 0;
        // getCellFontHeight(-1) always gives 30, so the first indent and the space before are both
        // 30.
        currentPara.firstIndent = MathUtil.roundToInt(getCellFontHeight(-1));
        currentPara.spacingBefore = MathUtil.roundToInt(getCellFontHeight(-1));
        DebugLog2.logMessage(bitFlag(2), ">Para\n");
        DebugLog2.addIndent(2, 4);

        //默认字体设置
        fontRun = new TextStyle2((TextStyle2) fonts.get(0));

        //ixfe!=-1:存在数据
        if (ixfe != -1) {
            entry = xfTable.getXf(ixfe, null);
            // Alignment 7 becomes 2 or 0 by the same number-category test as applyCellFormat,
            // alignment 6 becomes 1, and a category of exactly 4 forces 0.
            currentPara.alignment = entry.horizontalAlign;

            //这一段主要是处理在文档中如何显示文件中内容中的靠左、居中等对齐方式
            if (entry.horizontalAlign == 7) {
                if (cellFlags != 0 && (cellFlags & 0x10) <= 0)
                    currentPara.alignment = 2;
                else
                    currentPara.alignment = 0;
            } else if (entry.horizontalAlign == 6) {
                currentPara.alignment = 1;
            }

            if (cellFlags == 4) {
                currentPara.alignment = 0;
            }
            // The XF's font is copied, so the color change below does not touch the font table.
            if ((entry.fontIndex - 1 < fonts.size()) && (entry.fontIndex > 0)) {
                fontRun = new TextStyle2((TextStyle2) fonts.get(entry.fontIndex));
            }
            DebugLog2.log(bitFlag(2), "cell proper row = %d, col=%d, ifnt = 0x%x italic = 0x%x\n",
                    currentRow, currentCol, entry.fontIndex, currentPara.alignment);
        }

        DebugLog2.logMessage(bitFlag(2), ">Para\n");
        DebugLog2.addIndent(2, 4);
        // Output order is the paragraph through addHyperlink, then the text run, then addBookmark.
        // The two log indents added above are removed by the two decrements after it.
        out.addHyperlink(currentPara);
        DebugLog2.log(bitFlag(2), "[%s]\n", text);
        DebugLog2.log(bitFlag(2), "font size = %d\n", fontRun.rawSize);
        DebugLog2.log(bitFlag(2), "font color = 0x%x, cell color= 0x%x\n", fontRun.color, currentBlock.startOffset);
        // A color index from the number format wins over the font's own color; index 2 gives
        // 0x0000ff.
        if (cellColorIndex != -1) {
            fontRun.color = colorIndexToRgb(cellColorIndex);
        }
        applyFont(fontRun);
        out.addText(text, fontRun);
        out.addBookmark();
        DebugLog2.addIndent(2, -4);
        DebugLog2.addIndent(2, -4);

        // Tells the inherited writer state that this cell now has its paragraph.
        needsParagraph = false;
    }

    //利用缩放比例设置字体
    private void scaleFonts(double factor) {
        if (fonts != null) {
            for (int i = 0; i < fonts.size(); i++) {
                fontRun = (TextStyle2) fonts.get(i);
                fontRun.rawSize = MathUtil.roundToInt(fontRun.rawSize * factor);
                applyFont(fontRun);
            }
        }
    }

    /**
     * @param newName 文件名称，可能带有全路径
     */
    private void setFileName(String newName) {
        // A null name gives Unknown for both parts; a name with no separator gives an empty path.
        if (newName == null) {
            fileName = "Unknown";
            filePath = "Unknown";
        } else {
            int idx;

            // A forward slash anywhere in the name decides the split, and a backslash is used only
            // when there is none. dir/sub/a.xls gives a.xls and dir/sub, while a\b/c.xls gives
            // c.xls and a\b.
            if (newName.indexOf('/') >= 0)
                idx = newName.lastIndexOf('/');
            else
                idx = newName.lastIndexOf('\\');
            if (idx < 0) {
                fileName = newName;
                filePath = "";
            } else {
                fileName = newName.substring(idx + 1);
                filePath = newName.substring(0, idx);
            }
        }
    }

    /**
     * Parses a TXO record and the records that follow it into one TextBox appended to textBoxes.
     * It returns a size that the caller uses as the TXO's body size, so every record consumed here
     * is skipped; offset points at the TXO record header.
     */
    private int parseTextObject(int offset) {
        int pointer = offset;
        int totalSize = 0;
        int mainSize = 0;

        TextBox textBox = new TextBox(this);
        int tmpSheetNo = 0;
        //for TXO
        int label_length = 0;
        int formatLength = 0;
        int crRunCount = 0;

        while (true) {
            tmpSheetNo = recordStream.readUnsignedShort(pointer);
            mainSize = recordStream.readUnsignedShort(pointer + 2);
            // totalSize counts the header and body of every record visited, including the header
            // of the record that ends the object.
            pointer += 4;
            totalSize += 4;
            DebugLog2.log(bitFlag(1), "parseTxO: %d, size = %d - [" + recordName(tmpSheetNo) + "]\n", tmpSheetNo, mainSize);
            switch (tmpSheetNo) {

                //Note
                case 28:
                    // A Note record marks the box invisible, so flushText writes nothing for it.
                    textBox.visible = false;
                    break;

                //TXO long text
                case 60:
                    // The first CONTINUE, and further ones while label_length is still positive,
                    // carry text. A leading byte of 1 means two-byte characters, (mainSize - 1) /
                    // 2 of them; otherwise there are mainSize - 1 single-byte characters.
                    if (crRunCount == 0 || label_length > 0) {
                        //Flag当前是TXO的头部还是在记录文本内容
                        if (recordStream.readByte(pointer) == 1) {
                            //UNICODE字符集
                            textBox.label += recordStream.readWideString(pointer + 1, (mainSize - 1) / 2);
                            label_length -= ((mainSize - 1) / 2);
                        } else {
                            //单字节字符集
                            textBox.label += recordStream.readString(pointer + 1, mainSize - 1);
                            label_length -= (mainSize - 1);
                        }

                        DebugLog2.log(bitFlag(2), "parseTxO Text: %s\n", textBox.label);
                        crRunCount++;
                        break;
                    }
                    //后面跟随的是绘图记录，文本对象结束
                    if ((recordStream.readUnsignedShort(pointer + 2) & 0xf000) == 0xf000) {
                        // A CONTINUE whose 16-bit value at offset 2 has all bits of 0xf000 set
                        // ends the text object here and leaves that record to the caller's loop.
                        textBox.widthA = totalSize - 8;
                        // The text of an object whose OBJ type was 25 is hidden while
                        // pageSetupDone is false.
                        if ((currentObject.spareCount == 25) && (!pageSetupDone))
                            textBox.visible = false;
                        textBoxes.add(textBox);
                        return totalSize - 8;
                    }
                    // The second CONTINUE, when its size equals the format length from the TXO,
                    // holds 8-byte runs, each a character position followed by a font index.
                    if (crRunCount == 1 && formatLength == mainSize) {
                        textBox.heightA = recordStream.readUnsignedShort(pointer + 2);
                        textBox.glyphCodesA = new int[mainSize / 8];
                        textBox.glyphCodesB = new int[mainSize / 8];
                        for (int k = 0; k < textBox.glyphCodesA.length; k++) {
                            // glyphCodesB gets each run's start position and glyphCodesA its font
                            // index; flushText cuts the label at these positions.
                            textBox.glyphCodesB[k] = recordStream.readUnsignedShort(k * 8 + pointer);
                            textBox.glyphCodesA[k] = recordStream.readUnsignedShort(k * 8 + pointer + 2);
                        }
                    }

                    break;


                case 438: //TXO
                    // From the TXO body: flags at 0, the value at 2 kept in heightB, text length
                    // at 10 and run-data length at 12.
                    textBox.widthB = recordStream.readUnsignedShort(pointer);
                    textBox.heightB = recordStream.readUnsignedShort(pointer + 2);
                    label_length = recordStream.readUnsignedShort(pointer + 10);
                    formatLength = recordStream.readUnsignedShort(pointer + 12);
                    // Bits 1–3 of the flags pick the paragraph alignment offsetB, with 1, 2 and 3
                    // giving 0, 1 and 2 and anything else 3. Bits 4–6 pick the anchor offsetA,
                    // with 2 and 3 giving 1 and 2 and anything else 0.
                    switch ((textBox.widthB >> 1) & 0x07) {
                        case 1:
                            textBox.offsetB = 0;
                            break;
                        case 2:
                            textBox.offsetB = 1;
                            break;
                        case 3:
                            textBox.offsetB = 2;
                            break;
                        default:
                            textBox.offsetB = 3;
                    }

                    //垂直对齐
                    switch ((textBox.widthB >> 4) & 0x07) {
                        case 2:
                            textBox.offsetA = 1;
                            break;
                        case 3:
                            textBox.offsetA = 2;
                            break;
                        default:
                            textBox.offsetA = 0;
                    }
                    DebugLog2.log(bitFlag(2), "parseTxO textSz=%d fmtSz=%d\n", label_length, formatLength);
                    break;
                default:
                    // Any other record ends the object, and totalSize - 8 is returned. Take a TXO
                    // body of 18, a text CONTINUE body of 11 that holds all the text, a runs
                    // CONTINUE body of 16 and then an OBJ header: totalSize is 22 + 15 + 20 + 4 =
                    // 61, so 53 is returned. The caller adds 53 to the TXO body start, offset + 4,
                    // and lands on offset + 57, the OBJ header.
                    textBox.widthA = totalSize - 8;
                    if ((currentObject.spareCount == 25) && (!pageSetupDone))
                        textBox.visible = false;
                    textBoxes.add(textBox);
                    return totalSize - 8;
            }
            pointer += mainSize;
            totalSize += mainSize;
        }

    }

    /**
     * Name of an OBJ object type, used only in log output; unlisted types give UNKNOWN.
     */
    static String objectTypeName(int type) {
        String name = "UNKNOWN";
        switch (type) {
            case 1:
                name = "Line";
                break;
            case 2:
                name = "Rectangle";
                break;
            case 3:
                name = "Oval";
                break;
            case 4:
                name = "Arc";
                break;
            case 5:
                name = "Chart";
                break;
            case 6:
                name = "Text";
                break;
            case 7:
                name = "Button";
                break;
            case 8:
                name = "Picture";
                break;
            case 9:
                name = "Polygon";
                break;
            case 11:
                name = "CheckBox";
                break;
            case 12:
                name = "RadioButton";
                break;
            case 13:
                name = "EditBox";
                break;
            case 14:
                name = "Label";
                break;
            case 15:
                name = "DialogBox";
                break;
            case 16:
                name = "SpinControl";
                break;
            case 17:
                name = "ScrollBar";
                break;
            case 18:
                name = "ListBox";
                break;
            case 19:
                name = "GroupBox";
                break;
            case 20:
                name = "DropdownList";
                break;
            case 25:
                name = "Comment";
                break;
            case 30:
                name = "OfficeArtObject/MSODrawing";
                break;
        }
        return name;
    }

    /**
     * Record name used only in log lines. Codes that are not listed log as UNKNOWN, among them 146
     * and 126, which the passes do handle.
     */
    static String recordName(int code) {
        String name = "UNKNOWN";
        switch (code) {
            case 6:
                name = "FORMULA";
                break;
            case 10:
                name = "EOF";
                break;
            case 12:
                name = "CALCCOUNT";
                break;
            case 13:
                name = "CACLMODE";
                break;
            case 14:
                name = "PRECISION";
                break;
            case 15:
                name = "REFMODE";
                break;
            case 16:
                name = "DELTA";
                break;
            case 17:
                name = "ITERATION";
                break;
            case 18:
                name = "PROTECT";
                break;
            case 19:
                name = "PASSWORD";
                break;
            case 20:
                name = "HEADER";
                break;
            case 21:
                name = "FOOTER";
                break;
            case 23:
                name = "EXTERNSHEET";
                break;
            case 24:
                name = "LBL";
                break;
            case 25:
                name = "WINDOWPROTECT";
                break;
            case 26:
                name = "VerticalPageBreaks";
                break;
            case 27:
                name = "HorizontalPageBreaks";
                break;
            case 28:
                name = "Note";
                break;
            case 29:
                name = "SELECTION";
                break;
            case 34:
                name = "1904";
                break;
            case 38:
                name = "LeftMargin";
                break;
            case 39:
                name = "RightMargin";
                break;
            case 40:
                name = "TopMargin";
                break;
            case 41:
                name = "BottomMargin";
                break;
            case 42:
                name = "PRINTHEADERS";
                break;
            case 43:
                name = "PRINTGRIDLINES";
                break;
            case 49:
                name = "FONT";
                break;
            case 60:
                name = "CONTINUE";
                break;
            case 61:
                name = "WINDOW1";
                break;
            case 64:
                name = "BACKUP";
                break;
            case 66:
                name = "CODEPAGE";
                break;
            case 77:
                name = "PLS";
                break;
            case 85:
                name = "DEFCOLWIDTH";
                break;
            case 89:
                name = "XCT";
                break;
            case 90:
                name = "CRN";
                break;
            case 92:
                name = "WRITEACCESS";
                break;
            case 93:
                name = "OBJ";
                break;
            case 95:
                name = "SAVERECALC";
                break;
            case 125:
                name = "ColInfo";
                break;
            case 128:
                name = "GUTS";
                break;
            case 129:
                name = "WSBOOL";
                break;
            case 130:
                name = "GRIDSET";
                break;
            case 131:
                name = "HCENTER";
                break;
            case 132:
                name = "VCENTER";
                break;
            case 133:
                name = "BOUNDSHEET";
                break;
            case 140:
                name = "COUNTRY";
                break;
            case 141:
                name = "HIDEOBJ";
                break;
            case 153:
                name = "DXGCOL";
                break;
            case 156:
                name = "FNGROUPCOUNT";
                break;
            case 160:
                name = "SCL";
                break;
            case 161:
                name = "SETUP";
                break;
            case 189:
                name = "MULRK";
                break;
            case 190:
                name = "MULBLANK";
                break;
            case 193:
                name = "ADDMENU/DELMENU";
                break;
            case 215:
                name = "DBCELL";
                break;
            case 218:
                name = "BOOKBOOL";
                break;
            case 224:
                name = "XF";
                break;
            case 225:
                name = "INTERFACEHDR";
                break;
            case 226:
                name = "INTERFACEEND";
                break;
            case 229:
                name = "MERGECELLS";
                break;
            case 235:
                name = "MSODRAWINGGROUP";
                break;
            case 236:
                name = "MSODRAWING";
                break;
            case 239:
                name = "PHONETICINFO";
                break;
            case 252:
                name = "SST";
                break;
            case 253:
                name = "LABELSST";
                break;
            case 255:
                name = "EXTSST";
                break;
            case 317:
                name = "TABID";
                break;
            case 352:
                name = "USESELFS";
                break;
            case 353:
                name = "DSF";
                break;
            case 430:
                name = "SUPBOOK";
                break;
            case 431:
                name = "PROT4REV";
                break;
            case 438:
                name = "TXO";
                break;
            case 439:
                name = "REFRESHALL";
                break;
            case 444:
                name = "PROT4REVPASS";
                break;
            case 448:
                name = "EXCEL9FILE";
                break;
            case 449:
                name = "RECALCID";
                break;
            case 512:
                name = "DIMENSIONS";
                break;
            case 513:
                name = "BLANK";
                break;
            case 515:
                name = "NUMBER";
                break;
            case 520:
                name = "ROW";
                break;
            case 523:
                name = "INDEX";
                break;
            case 549:
                name = "DEFAULTROWHEIGHT";
                break;
            case 574:
                name = "WINDOW2";
                break;
            case 638:
                name = "RK";
                break;
            case 659:
                name = "STYLE";
                break;
            case 1054:
                name = "FORMAT";
                break;
            case 1212:
                name = "SHRFMLA";
                break;
            case 2057:
                name = "BOF";
                break;
            case 2147:
                name = "BOOKEXT";
                break;
            case 2150:
                name = "HFPicture";
                break;
            case 2172:
                name = "XFCRC";
                break;
            case 2173:
                name = "XFExt";
                break;
            case 2187:
                name = "PLV";
                break;
            case 2190:
                name = "TableStyles";
                break;
            case 2194:
                name = "StyleExt";
                break;
            case 2202:
                name = "MTRSettings";
                break;
            case 2211:
                name = "ForceFullCalculation";
                break;
        }
        return name;
    }

    /**
     * Second pass: walks the records from offset again and turns cell records into output, header
     * and footer records into header/footer writers and drawing records into drawing fragments. It
     * relies on the fonts, formats, widths, merges, shared strings and chart sizes that
     * readSheetRecords collected, and stops at the EOF that closes the first BOF.
     */
    private void convertRecords(int offset) throws ParseException2 {
        int cpRecord = offset;
        int recordType;
        int recordSize;

        String text_str;
        int ixfe = 0;
        int currentGraphicObjectIndex = 0;
        int currentBoundIndex = 0;

        DebugLog2.logMessage(bitFlag(1), "-------------convert---------\n");
        // BOF/EOF nesting depth; the loop ends when an EOF brings it back to zero.
        int nestLevel = 0;
        while (true) {
            recordType = recordStream.readUnsignedShort(cpRecord);

            //长度
            recordSize = recordStream.readUnsignedShort(cpRecord + 2);
            cpRecord += 4;

            //开启数字显示及数值类型为默认状态
            cellFlags = 0;
            // Cleared for every record, so one cell's number format category and color never carry
            // over to another cell.
            cellColorIndex = -1;


            DebugLog2.log(bitFlag(1), "convert() pointer = 0x%x record type=%x(" + recordName(recordType) + ") size = %d\t", cpRecord, recordType, recordSize);
            DebugLog2.log(bitFlag(1), " row=%d, col =%d\n", currentRow, currentCol);


            // multiple stays on only for an unbroken run of CONTINUE records after the record that
            // set it.
            if (multiple) {
                if (recordType != 60)
                    multiple = false;
            }

            // Records of 0x2020 bytes or more, other than the two drawing records, and SST records
            // of 0x2008 bytes or more, start a joined record in curRecord. CONTINUE segments that
            // follow are added without their first byte.
            if (
                    ((recordSize >= 0x2020) && !((recordType == 235) || (recordType == 236)))
                            || ((recordSize >= 0x2008) && (recordType == 252))) {
                // Starting a long record drops any reader joined earlier. A second long record
                // that is not a CONTINUE, arriving while joining, ends the join and is handled on
                // its own.
                if (!multiRecord) {
                    if (curRecord != null) {
                        curRecord = null;
                    }
                    if (recordType != 60) {
                        multiRecord = true;
                    }
                } else {
                    if (recordType != 60)
                        multiRecord = false;
                }
                if (multiRecord) {
                    if (curRecord == null) {
                        curRecord = new SegmentedReader(recordStream);
                    }
                    if (recordType == 60)
                        curRecord.addSegment(cpRecord + 1, recordSize - 1);
                    else {
                        curRecord.addSegment(cpRecord, recordSize);
                        curRecord.type = recordType;
                    }
                    // Joined parts are skipped here; the record is dispatched when the first short
                    // record arrives.
                    cpRecord += recordSize;
                    continue;
                }
            } else {
                // The first short record after a join is appended as the last segment, and the
                // joined record's type replaces it in the switch, while cpRecord and recordSize
                // still belong to the short record.
                if (multiRecord) {
                    if (curRecord == null) {
                        curRecord = new SegmentedReader(recordStream);
                    }
                    curRecord.addSegment(cpRecord + 1, recordSize - 1);
                    recordType = curRecord.type;
                    multiRecord = false;
                }
            }


            // A CONTINUE with nothing to continue is logged and skipped.
            if (!multiple && (recordType == 60)) {
                DebugLog2.logMessage(2, "Opps!!! A record followed by a continue record.");
                cpRecord += recordSize;
                continue;
            }

            switch (recordType) {
                // FORMULA has the row at 0, the column at 2, the XF at 4 and an 8-byte result at
                // 6; a 16-bit value of 0xffff at offset 12 marks a result that is not a number.
                case 6: { //FORMULA
                    //行
                    int excelRow = recordStream.readUnsignedShort(cpRecord);
                    //列
                    int excelCol = recordStream.readUnsignedShort(cpRecord + 2);
                    DebugLog2.log(bitFlag(2), "Formula r/c=%d/%d ", excelRow, excelCol);
                    //格式
                    ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    //当前单元格的数据内容
                    long datBits = recordStream.readLong(cpRecord + 6);

                    if ((recordStream.readUnsignedShort(cpRecord + 12) == 0xffff)) //string Result
                    {
                        // A low result byte of 0 means a string result held in the next record;
                        // any other value is logged and the cell is skipped.
                        if ((datBits & 0xffL) == 0L) {
                            // Peeks at the next record's type. When it is 519, cpRecord and
                            // recordSize move onto that record, so the advance at the end of the
                            // loop skips it too; its text length is at 0 and the text starts at 3.
                            recordType = recordStream.readUnsignedShort(cpRecord + recordSize);
                            if (recordType == 519) {
                                cpRecord += recordSize;
                                recordSize = recordStream.readUnsignedShort(cpRecord + 2);
                                cpRecord += 4;
                                String dataString = recordStream.readString(cpRecord + 3, recordStream.readUnsignedShort(cpRecord));
                                DebugLog2.logMessage(bitFlag(2), dataString + "\n");
                                setCell(excelRow, excelCol, dataString, ixfe);
                            }
                        } else {
                            DebugLog2.log(2, "!!! Don't know how to handle special value, scan type = 0x%x, size = %d\n", recordType, recordSize);
                            DebugLog2.logMessage(2, "Skip this cell...\n");
                        }
                    } else {
                        // A numeric result is the raw IEEE bits of the 8 bytes at offset 6.
                        double num = Double.longBitsToDouble(datBits);
                        numberFormat = new ExcelNumberFormat(xfTable, styleCache, num, ixfe, null);
                        text_str = numberFormat.format();
                        cellFlags = numberFormat.formatCategory;
                        cellColorIndex = numberFormat.colorIndex;
                        DebugLog2.logMessage(bitFlag(2), text_str + "\n");
                        setCell(excelRow, excelCol, text_str, ixfe);
                    }
                    break;
                }
                // An EOF that ends a chart substream turns CONTINUE handling back on for the
                // drawing data that follows.
                case 10: //EOF
                    if (chartFlag)
                        multiple = true;
                    chartFlag = false;
                    break;
                // HEADER and FOOTER bodies are parsed by a new writer at the current sheet scale;
                // empty records produce nothing.
                case 20: { //HEADER
                    if (recordSize == 0)
                        break;
                    HeaderFooterWriter reader = createTextParser();
                    reader.scale = scaleFactor;
                    reader.readChar(recordStream, cpRecord);
                    reader.writeHeaderPair();
                    break;
                }
                case 21: { //FOOTER
                    if (recordSize == 0)
                        break;
                    HeaderFooterWriter reader2 = createTextParser();
                    reader2.scale = scaleFactor;
                    reader2.readChar(recordStream, cpRecord);
                    reader2.writeFooterPair();
                    break;
                }
                // While multiple is on, CONTINUE bodies go to the drawing assembler as type 1
                // fragments.
                case 60: //CONTINUE
                    if (multiple) {
                        drawingBufferAssembler.appendFragment(recordStream, cpRecord, recordSize, 1, shapeState);
                    }
                    break;
                // PLS ends any run of CONTINUE records.
                case 77: //PLS
                    multiple = false;
                    break;
                // Only an OBJ whose first 16-bit value is 21 is examined. Its object type at 4 is
                // logged, and multiple is turned on so its CONTINUE records reach the drawing
                // assembler.
                case 93: //OBJ
                    if (recordStream.readUnsignedShort(cpRecord) == 21) {
                        int objType = recordStream.readUnsignedShort(cpRecord + 4);
                        switch (objType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 25:
                            case 30:
                                DebugLog2.log(bitFlag(2), "\t graphic object:(%d)", objType);
                                DebugLog2.log(bitFlag(2), "\t %s\n", objectTypeName(objType));
                                break;
                            case 8:
                                DebugLog2.logMessage(bitFlag(2), "\t a picture\n");
                                break;
                            default:
                                DebugLog2.log(2, "\t !!!Unknown graphic object: %d\n", objType);
                                break;
                        }
                        multiple = true;
                    }
                    break;
                case 126:
                // RK has the row at 0, the column at 2, the XF at 4 and the 32-bit RK value at 6.
                case 638: { //RK
                    ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    int rk = recordStream.readInt(cpRecord + 6);
                    DebugLog2.log(bitFlag(2), "%x RK Number r/c=%d/%d\n", recordType, recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2));
                    text_str = decodeRkNumber(rk, ixfe);
                    DebugLog2.logMessage(bitFlag(2), text_str + "\n");
                    setCell(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), text_str, ixfe);
                    break;
                }
                // MULRK covers one row, with the first column at 2, the last column in the final
                // two bytes, and 6-byte XF/RK pairs starting at offset 4.
                case 189: { //MULRK
                    int rowIndex = recordStream.readUnsignedShort(cpRecord);
                    int colFirst = recordStream.readUnsignedShort(cpRecord + 2);
                    // For columns 2 to 4 the body is 4 + 3 × 6 + 2 = 24 bytes, so colLast is read
                    // at 22 and the loop writes three cells.
                    int colLast = recordStream.readUnsignedShort(cpRecord + recordSize - 2);
                    DebugLog2.log(bitFlag(2), "MULRK r/c/c=%d/%d/%d\n", rowIndex, colFirst, colLast);
                    int pt = cpRecord + 4;
                    while (colFirst <= colLast) {
                        ixfe = recordStream.readUnsignedShort(pt);
                        text_str = decodeRkNumber(recordStream.readInt(pt + 2), ixfe);
                        DebugLog2.log(bitFlag(2), "  fmt=%d ", ixfe);
                        DebugLog2.log(bitFlag(2), "%s\n", text_str);
                        setCell(rowIndex, colFirst, text_str, ixfe);
                        pt += 6;
                        colFirst++;
                    }
                    break;
                }
                //同上 MULRK
                case 190: { //MULBLANK
                    // MULBLANK works like MULRK with 2-byte XF entries and no value, so each
                    // column gets formatting only.
                    int rowIndex = recordStream.readUnsignedShort(cpRecord);
                    int colFirst = recordStream.readUnsignedShort(cpRecord + 2);
                    int colLast = recordStream.readUnsignedShort(cpRecord + recordSize - 2);
                    DebugLog2.log(bitFlag(2), "MULBLANK r/c/c/ixfe=%d/%d/%d/%d\n", rowIndex, colFirst, colLast, ixfe);
                    int pt = cpRecord + 4;
                    while (colFirst <= colLast) {
                        ixfe = recordStream.readUnsignedShort(pt);
                        setCell(rowIndex, colFirst, null, ixfe);
                        pt += 2;
                        colFirst++;
                    }
                    break;
                }
                // Drawing group data is buffered as mode 1 fragments.
                case 235: //MSODRAWINGGROUP
                    multiple = true;
                    processDrawing(recordStream, cpRecord, recordSize, shapeState, 1);
                    break;
                case 236: //MSODRAWING
                    multiple = true;
                    processDrawing(recordStream, cpRecord, recordSize, shapeState, 1);
                    // Once the assembler is no longer buffering, the shape collected in shapeState
                    // is written at drawingRect.
                    if (!drawingBufferAssembler.isBuffering())
                        sendDrawing();
                    break;
                // LABELSST has the row at 0, the column at 2, the XF at 4 and the shared-string
                // index at 6.
                case 253: { //LABELSST
                    ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    //行
                    int excelRow = recordStream.readUnsignedShort(cpRecord);
                    //列
                    int excelCol = recordStream.readUnsignedShort(cpRecord + 2);
                    RenderState2 xf = xfTable.getXf(ixfe, styleCache);
                    DebugLog2.log(bitFlag(2), "Label String r/c=%d/%d ", excelRow, excelCol);
                    xf = xfTable.getXf(ixfe, null);
                    xf.shrinkToFit = false;
                    String sstText = sharedStrings[recordStream.readInt(cpRecord + 6)];
                    DebugLog2.log(bitFlag(2), "%s\n", sstText);
                    setCell(excelRow, excelCol,
                            sstText,
                            ixfe);
                    // Besides the cell itself, the text is offered to each chart series as a
                    // label. A cell qualifies when it lies on a range's first row within its
                    // columns, or else on its first column within its rows, and ranges with width
                    // 1 are skipped. Labels are appended at labelCount in record order.
                    if (graphicObjects != null) {
                        for (int i = 0; i < graphicObjects.size(); i++) {
                            ChartConverter chartWriter = (ChartConverter) graphicObjects.get(i);
                            for (int j = 0; j < chartWriter.seriesList.size(); j++) {

                                SeriesOptions tmpSeries = (SeriesOptions) chartWriter.seriesList.get(j);
                                if (tmpSeries.points == null || tmpSeries.points.size() == 0)
                                    continue;

                                if (tmpSeries.values == null) {
                                    tmpSeries.values = new double[tmpSeries.lastRow + 1];
                                }

                                for (int k = 0; k < tmpSeries.points.size(); k++) {

                                    StatsSnapshot tmpPoint = (StatsSnapshot) tmpSeries.points.get(k);
                                    if (tmpPoint == null) {
                                        continue;
                                    }
                                    if (tmpPoint.width == 1) {
                                        continue;
                                    }

                                    //标签
                                    if (excelRow == tmpPoint.top
                                            && excelCol <= tmpPoint.right && excelCol >= tmpPoint.left
                                            && (excelCol - tmpPoint.left) <= tmpSeries.labels.length) {
                                        tmpSeries.labels[tmpSeries.labelCount] =
                                                sstText;
                                        tmpSeries.labelCount++;
                                    }
                                    //double based col /row (has series title)
                                    else if (excelCol == tmpPoint.left
                                            && excelRow <= tmpPoint.bottom && excelRow >= tmpPoint.top
                                            && (excelRow - tmpPoint.top) <= tmpSeries.labels.length) {
                                        tmpSeries.labels[tmpSeries.labelCount] =
                                                sstText;
                                        tmpSeries.labelCount++;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // When the scan already collected text boxes, the stored widthA of the next box is
                // reused as the size, so the same trailing records are skipped; parseTextObject
                // runs here only when no box was collected.
                case 438: //TXO
                    if (textBoxes == null) {
                        textBoxes = new Vector<>();
                        recordSize = parseTextObject(cpRecord - 4);
                    } else if (currentBoundIndex <= textBoxes.size()) {
                        recordSize = ((TextBox) textBoxes.get(currentBoundIndex)).widthA;
                        currentBoundIndex++;
                    }
                    multiple = true;
                    break;
                // BLANK gives formatting only, with no text.
                case 513: //BLANK
                    ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    setCell(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), null, ixfe);
                    DebugLog2.log(bitFlag(2), "type blank, row = %d, col = %d, ixfe = %d\n", currentRow, currentCol, ixfe);
                    break;
                // NUMBER holds an 8-byte double at offset 6.
                case 515: { //NUMBER
                    ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    double num = recordStream.readDouble(cpRecord + 6);
                    DebugLog2.log(bitFlag(2), "%x RK Number r/c=%d/%d\n", recordType, recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2));
                    text_str = formatNumber(num, ixfe);
                    setCell(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), text_str, ixfe);
                    break;
                }
                // A chart BOF, with 32 as its second 16-bit value, is skipped as a whole using the
                // size the scan stored for that chart. Charts are taken in the order the scan
                // added them, and only while one is stored for the current index.
                case 2057: //BOF
                    //跳过扫描阶段已解析的图表子流
                    if (recordStream.readUnsignedShort(cpRecord + 2) == 32) {
                        chartFlag = true;
                        if (graphicObjects == null) {
                            break;
                        }
                        if (currentGraphicObjectIndex >= graphicObjects.size()) {
                            break;
                        }
                        recordSize += ((ChartConverter) graphicObjects.get(currentGraphicObjectIndex)).size - 4;
                        currentGraphicObjectIndex++;
                    }
                    break;
                default:
                    break;
            }
            // Each BOF adds a nesting level and each EOF removes one; the EOF that returns to zero
            // stores the next offset and ends the pass.
            cpRecord += recordSize;
            if (recordType == 2057) {
                nestLevel++;
            } else if (recordType == 10) {
                nestLevel--;
                if (nestLevel == 0) {
                    nextRecordOffset = cpRecord;
                    return;
                }
            }
        }
    }

    //为隐藏列之后的列重新计算下标
    private void markHiddenColumns() {
        // Counts columns whose changed flag (COLINFO hidden bit) is set and gives every other
        // column that has a ColumnState a lastIndex shifted left by the hidden count before it.
        // With columns 0–3 present and column 1 hidden, columns 0, 2 and 3 get lastIndex 0, 1 and
        // 2; columns without a ColumnState are neither counted nor renumbered.
        int offset = 0;
        for (int i = 0; i < columnInfos.length; i++) {
            if (columnInfos[i] != null) {
                if (columnInfos[i].changed) {
                    offset++;
                } else {
                    if (i >= offset)
                        columnInfos[i].lastIndex = i - offset;
                }
            }
        }
    }

    /**
     * Decodes a 32-bit RK value. Bit 0 set divides the result by 100. Bit 1 set means the upper 30
     * bits are a signed integer; otherwise they are the top 30 bits of a double whose other bits
     * are zero.
     */
    private double decodeRkValue(int rk) {

        double num;
        int rkLow;
        long datBits;

        //标识类型
        rkLow = rk & 0x00000003;
        //数值，由高位截取固定长度得来
        datBits = (long) (rk >> 2) & 0x3fffffff;

        // The mask keeps bits 2–31 of rk, and the shift by 34 moves them to bits 34–63, sign
        // included. For example, rk 0x3FF00000 gives 0x3FF0000000000000, which is 1.0.
        switch (rkLow) {
            case 0:
            case 1:
                num = Double.longBitsToDouble((datBits << 34));
                if (rkLow == 1)
                    num = num / 100;
                break;
            case 2:
                // The arithmetic shift keeps the sign: rk 30, whose low bits are 2, gives 7.0.
                num = (double) (rk >> 2);
                break;
            default:
                // Low bits 3: rk 79 gives 19 / 100 = 0.19.
                num = (double) (rk >> 2) / 100;
                break;
        }
        return num;
    }

    /**
     * Disables a vertical page break when the column just before it lies outside the print columns
     * and is hidden; the loop stops at the first break beyond columnInfos.
     */
    private void markHiddenRows() {
        if (columnInfos == null)
            return;

        for (int i = 0; i < verticalBreaks.length; i++) {
            int rw = verticalBreaks[i].column - 1;
            if (rw > columnInfos.length)
                break;
            if (rw < firstCol || rw > lastCol) {
                //打印区域外隐藏列上的分页标记为排除
                if ((columnInfos[rw] != null) && columnInfos[rw].changed) {
                    verticalBreaks[i].disabled = true;
                }
            }
        }
    }

    /**
     * Reports the locked flag taken from bit 0x40 of the row's ROW record; rows without row info
     * count as not custom.
     */
    @Override
    boolean isCustomHeight(int rw) {
        return (rowInfos != null && rw < rowInfos.length) ? rowInfos[rw].locked : false;
    }

    /**
     * Applies the next text box's vertical anchor to the shared shape style, zeroes its four
     * insets and moves the cursor on. Nothing happens when the list is absent or used up.
     */
    public void advanceTextBox() {
        if (textBoxes == null) {
            return;
        }
        if (textBoxIndex >= textBoxes.size()) {
            return;
        }
        TextBox box = (TextBox) textBoxes.get(textBoxIndex);
        shapeState.style.textAnchor = box.offsetA;
        shapeState.style.textLeftInset
                = shapeState.style.textRightInset
                = shapeState.style.textTopInset
                = shapeState.style.textBottomInset = 0;
        textBoxIndex++;
    }

    /**
     * Passes drawingRect's edges to the chart at drawingIndex. The cursor moves only when
     * setLocation accepts them while the scan is running; otherwise the same chart is offered the
     * next rectangle.
     */
    public void advanceDrawing(boolean isChart) {
        boolean isLoc = false;
        if (graphicObjects == null)
            return;

        if (drawingIndex >= graphicObjects.size())
            return;

        ChartConverter chart = (ChartConverter) graphicObjects.get(drawingIndex);
        isLoc = chart.setLocation(drawingRect.left, drawingRect.right, drawingRect.top, drawingRect.bottom);
        if (!streamActive || !isLoc)
            return;
        drawingIndex++;
    }

    /**
     * Column width at the sheet scale. A column whose changed flag (COLINFO hidden bit) is set
     * gets 0, a positive COLINFO width is used as it stands, and anything else uses
     * defaultCellWidth. For example, width 70 at scale 0.9 gives 63.
     */
    @Override
    double getColumnWidth(int col) {
        double defaultWidth;
        defaultWidth = 0;
        if (columnInfos != null && col < columnInfos.length && (columnInfos[col] != null)) {
            if (!columnInfos[col].changed) {
                defaultWidth = columnInfos[col].lastValue;
                if (defaultWidth > 0)
                    defaultWidth = defaultWidth * scaleFactor;
                else
                    defaultWidth = defaultCellWidth * scaleFactor;
            }
        } else
            defaultWidth = defaultCellWidth * scaleFactor;
        return defaultWidth;
    }

    /**
     * Writes the text of the box last advanced by advanceTextBox as one paragraph aligned by
     * offsetB, split into font runs when run data was read.
     */
    public void flushText() throws ParseException2 {
        TextBox box;
        String text;
        DebugLog2.log(2, "XLS draw text object number = %d\n", textBoxIndex - 1);
        if (textBoxes == null || (textBoxIndex - 1) < 0)
            return;
        if ((textBoxIndex - 1) >= textBoxes.size())
            return;

        box = (TextBox) textBoxes.get(textBoxIndex - 1);

        // Invisible boxes, from Note records or hidden comment objects, produce no output.
        if (box.visible) {
            DebugLog2.log(bitFlag(2), "flushText text = %s\n", box.label);
            CellAlignment para = new CellAlignment();
            para.atLeastHeight = true;
            para.alignment = box.offsetB;
            out.addHyperlink(para);

            // heightA, read from the first run's font index when run data exists, gives the font
            // for a box that has no runs.
            fontRun = (TextStyle2) fonts.get(box.heightA);

            if (box.glyphCodesA == null) {
                out.addText(box.label, fontRun);
            } else {
                // Each run covers the label from its start in glyphCodesB to the next run's start,
                // and the last run goes to the end. With label HelloWorld and starts 0 and 5, the
                // output is Hello and World, each in its own run's font.
                if (box.glyphCodesA.length > 1) {
                    int iAb = 0;
                    for (int i = 0; i < box.glyphCodesA.length; i++) {
                        // iAb tracks the latest run whose font index is at most the font count. A
                        // run with a larger index reuses that earlier run's font index.
                        if (box.glyphCodesA[i] <= fonts.size())
                            iAb = i;
                        fontRun = (TextStyle2) fonts.get(box.glyphCodesA[iAb]);
                        if (i + 1 < box.glyphCodesB.length)
                            text = box.label.substring(box.glyphCodesB[i], box.glyphCodesB[i + 1]);
                        else
                            text = box.label.substring(box.glyphCodesB[i]);
                        out.addText(text, fontRun);
                        if (i + 1 >= box.glyphCodesB.length)
                            break;
                    }
                } else
                    out.addText(box.label, fontRun);
            }
            out.addBookmark();
        }
    }

    /**
     * Row height at the sheet scale. Rows without info use rowScale × defaultRowHeight. Rows with
     * info use scaleFactor when it is not 1.0 (else rowScale) and get 0 when their visible flag
     * (ROW bit 0x20) is set. A ROW height of 300 at scale 0.8 gives 240, and a height of 0 falls
     * back to the default.
     */
    @Override
    double getRowHeight(int rw) {
        double rowHeight;
        double ratio = rowScale;

        if (rowInfos == null || rw >= rowInfos.length || (rowInfos[rw] == null)) {
            rowHeight = ratio * defaultRowHeight;
        } else {
            if (scaleFactor != 1.0) {
                ratio = scaleFactor;
            }
            if (rowInfos[rw].visible)
                rowHeight = 0;
            else {
                if (rw < rowInfos.length)
                    rowHeight = rowInfos[rw].offset;
                else
                    rowHeight = 0;
                if (rowHeight > 0)
                    rowHeight = rowHeight * ratio;
                else
                    rowHeight = ratio * defaultRowHeight;
            }
        }
        return rowHeight;
    }

    /**
     * Converts and writes the chart at graphicIndex. A chart without hostRegion returns without
     * moving the cursor, so the next call tries it again; tiny charts and charts whose conversion
     * failed are skipped by moving the cursor.
     */
    public void drawGraphicObject() throws ParseException2 {
        DebugLog2.log(2, "XLS draw graphic object number = %d\n", graphicIndex);
        if (graphicObjects == null) {
            return;
        }
        if (graphicIndex >= graphicObjects.size()) {
            return;
        }
        ChartConverter chart = (ChartConverter) graphicObjects.get(graphicIndex);

        if (chart.hostRegion == null) {
            return;
        }
        // Charts whose area is at most 1 unit high or wide are skipped.
        if ((chart.areaHeight - chart.areaTop) <= 1 || chart.areaWidth - chart.areaLeft <= 1) {
            graphicIndex++;
            return;
        }

        // Series values from the scan are filled in before conversion so the chart can draw them.
        fillChartValues(chart);
        chart.offsetScale = scaleFactor;
        chart.convert();
        if (chart.failed) {
            DebugLog2.logMessage(2, "Chart not supportted. \n");
            graphicIndex++;
            return;
        }

        // The host region is written at the sheet zoom before any of the chart's shapes.
        chart.hostRegion.zoom = scaleFactor;
        out.addComment(chart.hostRegion);
        int num = chart.drawElements.size();
        for (int i = 0; i < num; i++) {
            DrawingShape shape = (DrawingShape) chart.drawElements.get(i);

            DebugLog2.log(bitFlag(2),
                    "drawGO: draw item, left = %d, top = %d, right = %d, bottom = %d\n",
                    shape.getLeft(0), shape.getTop(0), shape.getRight(0), shape.getBottom(0));
            DebugLog2.log(bitFlag(2), "drawGO: draw item, type = %d, number = %d\n", shape.type, i);

            //将图形限制在图表区域内
            if (shape.getTop(0) < chart.areaTop)
                shape.setTop(chart.areaTop);
            if (shape.getBottom(0) > chart.areaHeight)
                shape.setBottom(chart.areaHeight);
            if (shape.getLeft(0) < chart.areaLeft)
                shape.setLeft(chart.areaLeft);
            if (shape.getRight(0) > chart.areaWidth)
                shape.setRight(chart.areaWidth);
            // Each shape is clamped to the chart area, with areaWidth and areaHeight serving as
            // the right and bottom edges. With areaTop 100, areaHeight 400 and a shape from 50
            // down to 30, top becomes 100 and then bottom becomes 101, so the shape keeps a
            // positive height.
            if (shape.getTop(0) > shape.getBottom(0))
                shape.setBottom(shape.getTop(0) + 1);
            // Only shapes the chart still counts as inside are written; the others are logged and
            // dropped.
            if (chart.isInside(shape)) {
                out.addShape(new LayoutHandler(shape));
                out.addPageBreak();
            } else {
                DebugLog2.log(1, "!!! Skipping invalid chart item TLBR=%d/%d/%d/%d\n", shape.getTop(0), shape.getLeft(0), shape.getBottom(0), shape.getRight(0));
            }
        }

        // Chart text elements are clamped the same way and each is written as a shape holding one
        // paragraph.
        if (chart.elements != null) {
            for (int v = 0; v < chart.elements.size(); v++) {
                DrawingShape shape = chart.buildElementView(v);
                LayoutOptions element = (LayoutOptions) chart.elements.get(v);


                if (shape.getTop(0) < chart.areaTop)
                    shape.setTop(chart.areaTop);
                if (shape.getBottom(0) > chart.areaHeight)
                    shape.setBottom(chart.areaHeight);
                if (shape.getLeft(0) < chart.areaLeft)
                    shape.setLeft(chart.areaLeft);
                if (shape.getRight(0) > chart.areaWidth)
                    shape.setRight(chart.areaWidth);
                if (shape.getTop(0) > shape.getBottom(0))
                    shape.setBottom(shape.getTop(0) + 1);

                DebugLog2.log(bitFlag(2), "drawGOText: draw text, left = %d, top = %d, right = %d, bottom = %d\n",
                        shape.getLeft(0), shape.getTop(0), shape.getRight(0), shape.getBottom(0));
                DebugLog2.log(bitFlag(2), "text = %s\n", element.label);

                if (chart.isInside(shape)) {
                    out.addShape(new LayoutHandler(shape));
                    CellAlignment para = new CellAlignment();
                    para.atLeastHeight = true;
                    para.alignment = element.offsetY;
                    DebugLog2.logMessage(bitFlag(2), ">Para [drawGO]\n");
                    DebugLog2.addIndent(2, 4);
                    out.addHyperlink(para);
                    // The font comes from the element's own data format, else from the font at
                    // index maxLength when it is in range, else from the chart's default text
                    // style. The element's height value then becomes the font color.
                    fontRun = element.getDataFormat();
                    if (fontRun == null) {
                        if ((element.maxLength < 0) || (element.maxLength > fonts.size())) {
                            fontRun = chart.getDefaultTextStyle();
                        } else
                            fontRun = (TextStyle2) fonts.get(element.maxLength);
                    }
                    fontRun.color = element.height;
                    DebugLog2.log(bitFlag(2), "[%s]\n", element.label);
                    out.addText(element.label, fontRun);
                    out.addBookmark();
                    DebugLog2.addIndent(2, -4);
                    out.addPageBreak();
                }
            }
        }
        // The chart ends with a line break, and the cursor moves on.
        out.addLineBreak();
        graphicIndex++;
    }

    /**
     * True only for an existing box whose visible flag is set.
     */
    public boolean isTextBoxVisible(int num) {
        if (textBoxes == null || num >= textBoxes.size()) {
            return false;
        } else {
            DebugLog2.log(2, "XLS check text box is commont or not = %d\n", num);
            return ((TextBox) textBoxes.get(num)).visible;
        }
    }

    /**
     * Writes the shape collected in shapeState as an image box at drawingRect, placed relative to
     * 1 on both axes, and then clears drawingRect.
     */
    public void sendDrawing() throws ParseException2 {
        DebugLog2.logMessage(bitFlag(1), "XLS request drawing...\n");
        FloatingBox box = new FloatingBox();
        // The return values of setHorizontalStart and setTopOffset become position.x and
        // position.y, and the writer cursor takes that point before addImage.
        box.position.x = (box.setHorizontalStart(drawingRect.left));
        box.position.y = (box.setTopOffset(drawingRect.top));
        box.setRightOffsetStart(drawingRect.right);
        box.setBottomOffset(drawingRect.bottom);
        box.hRelativeTo = 1;
        box.vRelativeTo = 1;
        // mid and cropBottom of the shared style are reset before the shape is written.
        shapeState.style.mid = 0;
        shapeState.style.cropBottom = 0;
        DebugLog2.log(bitFlag(2), ">Box [XLS sendDrawing] LTRB=%d/%d/%d/%d ", box.computeLeftOffset(0), box.computeTopOffset(0), box.computeRightOffset(0), box.computeBottom(0));
        DebugLog2.log(bitFlag(2), "rel=%d/%d\n", box.hRelativeTo, box.vRelativeTo);
        context.writer.currentX = box.position.x;
        context.writer.currentY = box.position.y;
        out.addImage(box);

        DebugLog2.log(bitFlag(2), "    >Shape type=%d blipNum=%d ", shapeState.style.type, shapeState.ownerId);
        DebugLog2.log(bitFlag(2), "LTRB=%d/%d/%d/%d\n", shapeState.style.getLeft(0), shapeState.style.getTop(0), shapeState.style.getRight(0), shapeState.style.getBottom(0));
        out.addShape(new LayoutHandler(shapeState.style));
        out.addField();
        drawingRect = null;
    }

    /**
     * Returns -1 for color index 64 and the table RGB otherwise; applyCellFormat and isFormatted
     * apply it to the XF's patternBackground.
     */
    int mapBorderColor(int colorIndex) {
        if (colorIndex == 64)
            return -1;
        else
            return XlsSheetConverter.colorIndexToRgb(colorIndex);
    }

    /**
     * Returns -1 for color index 65 and the table RGB otherwise; it is applied to the XF's
     * patternColor.
     */
    int mapPatternColor(int colorIndex) {
        if (colorIndex == 65)
            return -1;
        else
            return XlsSheetConverter.colorIndexToRgb(colorIndex);
    }

    /**
     * Routes one cell to output. Cells outside the print area are dropped unless they continue a
     * pending alignment-6 cell, and cells in merged ranges are held or redirected so each merge is
     * written once, at the last column of its first row.
     */
    void setCell(int rw, int col, String value, int ixfe) throws ParseException2 {
        if (rw > lastRow || col > lastCol || rw < firstRow || col < firstCol) {
            //打印区域外的单元格
            if (currentBlock != null && textCellPending && (currentBlock.flags & 0x40) > 0 && ixfe != -1
                    && xfTable.getXf(ixfe, null).horizontalAlign == 6) {
                // The previous cell is finished, and an empty block of this cell's size with flags
                // 0x40 and 2 is added so the pending text can spread into it.
                finishCellContent();
                currentBlock = new LayoutBlock();
                currentBlock.width = getColumnWidth(col);
                currentBlock.height = getRowHeight(rw);
                currentBlock.flags |= 0x40;
                currentBlock.flags |= 2;
                out.addRun(currentBlock);
                cellWritten = true;
            } else {
                // Any other cell outside the area ends the pending run.
                textCellPending = false;
            }

            return;
        } else {
            textCellPending = false;
        }

        int tmpIxfe = ixfe;
        //判定是否在合并范围内
        TableCell2 tmpCell = findCell(rw, col);
        // Take a merge of rows 2–3 and columns 1–3. Cell (2,1) stores its text and XF, and (2,2)
        // is skipped. Cell (2,3) is written at column 1 with the stored text and XF, and its own
        // XF becomes lastXfIndex. On row 3, (3,1) and (3,2) are skipped, and (3,3) is written with
        // its own values.
        if (tmpCell != null && tmpCell.merged) {
            if (col == tmpCell.colStart && rw == tmpCell.rowStart) {
                tmpCell.xfIndex = tmpIxfe;
                tmpCell.lastXfIndex = tmpIxfe;
                tmpCell.text = value;
                return;
            } else if (col < tmpCell.colEnd)
                return;
            else if (col == tmpCell.colEnd && rw == tmpCell.rowStart) {
                value = tmpCell.text;
                tmpCell.lastXfIndex = tmpIxfe;
                tmpIxfe = tmpCell.xfIndex;
                col = tmpCell.colStart;
            }
        }

        // The block is set up through sendCell before writeParagraph adds the text.
        sendCell(rw, col, new Integer(tmpIxfe), null);
        writeParagraph(value, tmpIxfe);
    }

    /**
     * Builds currentBlock and currentPara for the current row and column from an Integer XF index
     * in o1, or 0 when o1 is not one. The block spans merged ranges, and the XF used is recorded
     * for the column at the end.
     */
    @Override
    void writeCell(Object o1, Object o2) throws ParseException2 {
        double percent;
        double cw;
        double ch;
        double mergeHeight;
        int ixfe;
        RenderState2 cellFmt2;
        RenderState2 cellFmt;
        TableCell2 mergedCell;


        if (o1 != null && o1 instanceof Integer) {
            ixfe = ((Integer) o1).intValue();
        } else {
            ixfe = 0;
        }
        cw = getColumnWidth(currentCol);
        ch = getRowHeight(currentRow);

        mergedCell = findCell(currentRow, currentCol);


        currentBlock = new LayoutBlock();
        currentBlock.height = ch;

        currentPara = new CellAlignment();
        // A non-zero number category without bit 0x10 marks the paragraph right-to-left, matching
        // the right padding applyCellFormat chooses for alignment 7.
        if (cellFlags != 0 && ((cellFlags & 0x10) <= 0)) {
            currentPara.isRtl = true;
        }

        // For a merge, the width is the sum of the merge's column widths, e.g. 50 + 60 + 70 = 180
        // for columns 1–3, and frameIndex is the merge's id.
        if (mergedCell != null) {
            percent = 0.0;
            for (int index = mergedCell.colStart; index <= mergedCell.colEnd; index++) {
                percent += getColumnWidth(index);
            }
            currentBlock.width = percent;
            currentBlock.frameIndex = mergedCell.mergeId;
            if (mergedCell.merged) {
                // The merge takes the top-left cell's formatting. When the XF passed in o1 has
                // border styles, slot 3 comes from whichever of it and the merge's lastXfIndex has
                // the larger border type, and a tie keeps the former.
                applyCellFormat(mergedCell.xfIndex);
                cellFmt2 = xfTable.getXf(ixfe, null);
                RenderState2 fmtEntry3 = xfTable.getXf(mergedCell.lastXfIndex, null);
                if (cellFmt2.borderStyles != 0) {
                    if (fmtEntry3.slots[3].type > cellFmt2.slots[3].type) {
                        currentBlock.borders[3] = fmtEntry3.slots[3].copy();
                        currentBlock.borders[3].colorIndex
                                = colorIndexToRgb(fmtEntry3.slots[3].colorIndex);
                    } else {
                        currentBlock.borders[3] = cellFmt2.slots[3].copy();
                        currentBlock.borders[3].colorIndex
                                = colorIndexToRgb(cellFmt2.slots[3].colorIndex);
                    }
                }
                // A merge ending at the last print column gets a 3.6 gridline in slot 3. This
                // width is set after applyCellFormat's scaling, so it is not scaled.
                if (printGridlinesFlag && (mergedCell.colEnd == lastCol)) {
                    currentBlock.borders[3].type
                            = mergeAlign(currentBlock.borders[3].type, 1);
                    currentBlock.borders[3].width = 3.6;
                }
            } else {
                applyCellFormat(ixfe);
            }

            // Flag 4 marks a block that belongs to a merge entry.
            currentBlock.flags |= 4;
            cellFmt = xfTable.getXf(ixfe, null);


            // A merge spanning several rows stores its total height on the merge's painter and
            // marks its first, middle and last rows as frame types 1, 2 and 3; the first row also
            // takes the XF's vertical alignment.
            if (mergedCell.rowStart != mergedCell.rowEnd) {
                mergeHeight = 0;
                for (int index = mergedCell.rowStart; index <= mergedCell.rowEnd; index++) {
                    mergeHeight += getRowHeight(index);
                }
                tableProps.painters[currentBlock.frameIndex].mergedHeight = mergeHeight;
                DebugLog2.log(bitFlag(2), "mergeID = %d, r = %d, c = %d\n", mergedCell.mergeId, currentRow, currentCol);
                DebugLog2.log(bitFlag(2), "rf = %d, rl = %d\n", mergedCell.rowStart, mergedCell.rowEnd);
                DebugLog2.log(bitFlag(2), "height = %f, width = %f\n", mergeHeight, percent);
                if (currentRow == mergedCell.rowStart) {
                    currentBlock.frameType = 1;
                    currentBlock.columnCount = cellFmt.verticalAlign;
                    DebugLog2.log(bitFlag(2), "aligV = %d\n", cellFmt.verticalAlign);
                } else if (currentRow == mergedCell.rowEnd) {
                    currentBlock.frameType = 3;
                } else if (currentRow > mergedCell.rowStart && currentRow < mergedCell.rowEnd) {
                    currentBlock.frameType = 2;
                }
            }

            out.addRun(currentBlock);
            cellWritten = true;
            // After the run is added, the painter's status records which part of the merge was
            // written: 102, 101 or 103 for types 1, 2 and 3.
            if (currentBlock.frameType == 1)
                tableProps.painters[currentBlock.frameIndex].status = 102;
            else if (currentBlock.frameType == 2)
                tableProps.painters[currentBlock.frameIndex].status = 101;
            else if (currentBlock.frameType == 3)
                tableProps.painters[currentBlock.frameIndex].status = 103;
            // currentCol moves to the merge's last column, so the merged columns are not visited
            // again.
            currentCol = mergedCell.colEnd;
        } else {
            currentBlock.width = cw;
            applyCellFormat(ixfe);
            out.addRun(currentBlock);
            cellWritten = true;
        }
        // The XF is remembered for this column, so applyCellFormat on the next row can borrow its
        // border.
        rowXfIndex[currentCol] = ixfe;
    }

    /**
     * Passes a drawing fragment to the assembler and picks its type from the 16-bit value at
     * offset 2 when the assembler is not mid-buffer and all bits of 0xf000 are set. 0xf000 gives
     * 3, 0xf002 gives 4 in mode 0 (scan) or 5 (conversion), 0xF119 gives 2, and all else gives 1.
     * The shapeState field is passed whatever the shape argument is.
     */
    public void processDrawing(BinaryReader2 stream, int pCurrent, int msz, TextRunState shape, int mode) throws ParseException2 {
        int ver = stream.readUnsignedShort(pCurrent + 2) & 0xffff;
        int drawingType = 1;
        if (!drawingBufferAssembler.isBuffering() && (ver & 0xf000) == 0xf000) {
            if (ver == 0xf000) {
                drawingType = 3;
            } else if (ver == 0xf002) {
                drawingType = mode == 0 ? 4 : 5;
            } else if (ver == 0xF119) {
                drawingType = 2;
            }
        }
        drawingBufferAssembler.appendFragment(stream, pCurrent, msz, drawingType, shapeState);
    }

    /**
     * Sets the sheet index used by the scan and by header sheet names; call it before
     * convertSheet.
     */
    public void setCurrentTab(int n) {
        currentTab = n;
    }

    /**
     * Runs the whole conversion from the BOF at offset: scan, layout setup, conversion pass,
     * closing table, drawings and end of document. Returns true when this sequence completes, and
     * false for an offset of 0 or below or for a sheet that is not selected.
     */
    public boolean convertSheet(int offset) throws ParseException2 {
        double tmpWidth;
        tmpWidth = 0;
        boolean returnIsSuccess = false;
        tableStarted = false;
        cellWritten = false;
        tableProps.ready = true;
        // Orientation defaults to 1. layoutMode 1 or 2 forces it, while with layoutMode 0 a SETUP
        // record may change it during the scan.
        tableProps.paperOrientation = 1;
        if (AppSettings.layoutMode == 1) {
            tableProps.paperOrientation = 1;
        }
        if (AppSettings.layoutMode == 2) {
            tableProps.paperOrientation = 2;
        }
        if (offset > 0) {
            // The value grid starts at 500 rows and is kept once it exists.
            if (cells == null || cells.length == 0) {
                cells = new IntDoubleStore[500];
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = new IntDoubleStore(this);
                }
            }
            readSheetRecords(offset);

            // if sheet is not selected, skip it.
            if (!sheetSelected) {
                // A sheet that is not selected is scanned but not converted.
                return returnIsSuccess;
            }
            if (columnInfos != null) {
                markHiddenColumns();
            }
            if (verticalBreaks != null) {
                markHiddenRows();
            }
            // After the scan, hidden columns are renumbered and breaks at hidden columns disabled,
            // and renderers are prepared before the fonts are adjusted.
            prepareRenderers();
            // A copy of font 0 inserted at position 4 moves every later font up one place, so an
            // XF font index of 5 or more reaches the font that was read at that index minus one.
            fonts.insertElementAt(new TextStyle2((TextStyle2) fonts.get(0)), 4);
            // All fonts, the inserted copy included, are scaled once by the SETUP scale.
            scaleFonts(scaleFactor);

            DebugLog2.logMessage(2, ">Section (note: Row/Cell not shown)\n");
            DebugLog2.addIndent(2, 4);
            // The section opens with the page layout gathered in the scan.
            out.addSpan(pageLayout, 1, 0);
            currentPara.atLeastHeight = true;
            currentPara.height = 0xc8;


            DebugLog2.log(2, "Xls total row = %d, col=%d\n", maxRow, maxColumn);

            // Without a print area from an LBL record, the used extent becomes the print area.
            if (lastRow <= 0)
                lastRow = maxRow;
            if (lastCol <= 0)
                lastCol = maxColumn;

            double myDefaultRowHeight = 0;

            //计算总共的宽度及总共的高度
            for (int j = 0; j < lastRow; j++) {
                myDefaultRowHeight += getRowHeight(j);
            }
            for (int j = 0; j < lastCol; j++) {
                tmpWidth += getColumnWidth(j);
            }
            //计算出当前表格总共覆盖了几个页（高度、宽度对有同时覆盖，最终的计算为乘法）
            pageCount = ((int) (Math.max(myDefaultRowHeight, maxHeight - pageLayout.topMarginFor(0)) / (pageLayout.pageHeight - pageLayout.topMarginFor(0) - pageLayout.bottomMarginFor(0))) + 1)
                    * ((int) (Math.max(tmpWidth, maxWidth - pageLayout.leftMarginFor(0)) / (pageLayout.pageWidth - pageLayout.leftMarginFor(0) - pageLayout.rightMarginFor(0))) + 1);
            // pageCount, just computed, is pages down × pages across. For each axis, the larger of
            // the content size and the inherited max extent less the first margin is divided by
            // the printable size, truncated, and increased by one. Heights of 30000 over a
            // printable 12960 give 3, and widths of 9000 over 10080 give 1, so pageCount is 3;
            // this guard keeps it at 1 or more.
            if (pageCount <= 0) {
                pageCount = 1;
            }


            // With gridlines, the print area is widened to the inherited row and column extents so
            // the grid covers it.
            if (printGridlinesFlag) {
                if (lastRow < rowExtent) {
                    lastRow = rowExtent;
                }

                if (lastCol < colExtent) {
                    lastCol = colExtent - 1;
                }
            }


            // rowXfIndex must cover every column up to lastCol before the conversion pass, because
            // applyCellFormat and writeCell index it by column.
            rowXfIndex = new int[lastCol + 1];
            textBoxIndex = 0;
            // The conversion pass reads the same records again from offset.
            convertRecords(offset);
            graphicIndex = 0;
            // With gridlines, blank cells are written down the last column from the current row to
            // lastRow, so the outer edge appears on rows without records.
            if (printGridlinesFlag) {
                for (int j = currentRow; j < lastRow; j++) {
                    setCell(j, lastCol, null, 0);
                }
            }


            // If any cell block was written, a nested table is started before the table is closed.
            if (cellWritten) {
                out.startNestedTable();
            }
            // A table that never started becomes an empty one. Otherwise the last row is ended,
            // and a row holding the last block and a single-space paragraph is added before a
            // nested table is started and an empty table written.
            if (!tableStarted) {
                out.startTable();
                out.endTable();
            } else {
                out.endRow();
                TableRow row = new TableRow();
                out.addRow(row);
                out.addRun(currentBlock);
                //写入一个只含空格的段落
                currentPara = new CellAlignment();
                out.addHyperlink(currentPara);
                fontRun = new TextStyle2((TextStyle2) fonts.get(0));
                out.addText(" ", fontRun);
                out.addBookmark();
                out.startNestedTable();
                out.startTable();
                out.endTable();
            }
            // Any drawing still buffered is flushed with the page size.
            drawingBufferAssembler.flush(pageLayout.pageWidth, pageLayout.pageHeight);

            out.addTabStop(1, 0);
            DebugLog2.addIndent(2, -4);
            // The document ends, and drawingRect is cleared so it does not reach the next sheet.
            out.endDocument();
            drawingRect = null;
            returnIsSuccess = true;
        }
        return returnIsSuccess;
    }

    //读取当前表的标签名/坐标/.....数据
    public void readSheetRecords(int offset)
            throws ParseException2 {
        // First pass: reads records from offset until the EOF that closes the first BOF. It
        // records formats, fonts, widths, heights, margins, page setup, merges, names, shared
        // strings, numeric values, text objects and charts. Cells are not written here, but
        // drawing records still go to the drawing assembler.
        int depth = 0;
        // streamActive stays true until the closing EOF, which lets advanceDrawing move its cursor
        // during the scan.
        streamActive = true;
        while (true) {
            int code = recordStream.readUnsignedShort(offset);
            int sz = recordStream.readUnsignedShort(offset + 2);
            int cpRecord = offset + 4;
            DebugLog2.log(bitFlag(1), "BIFF record(0x%x) type=0x%x(" + recordName(code) + ") size= %d\n", cpRecord, code, sz);
            if (multiple) {
                if (code != 60) {
                    multiple = false;
                }
            }
            // Joins long records as convertRecords does, except that a CONTINUE segment drops its
            // first byte only when that byte is 0.
            if ((sz >= 0x2020 && !((code == 235) || (code == 236)))
                    || (sz >= 0x2008 && (code == 252))) {
                if (!multiRecord) {
                    if (curRecord != null) {
                        curRecord = null;
                    }
                    if (code != 60)
                        multiRecord = true;
                } else {
                    if (code != 60)
                        multiRecord = false;
                }
                if (multiRecord) {
                    if (curRecord == null) {
                        curRecord = new SegmentedReader(recordStream);
                    }
                    if (code == 60) {
                        if (recordStream.readByte(cpRecord) == 0)
                            curRecord.addSegment(cpRecord + 1, sz - 1);
                        else
                            curRecord.addSegment(cpRecord, sz);
                    } else {
                        curRecord.addSegment(cpRecord, sz);
                        curRecord.type = code;
                    }
                    offset = cpRecord + sz;

                    continue;
                }
            } else {
                // The first short record ends the join, and the switch sees the joined type; the
                // SST case reads curRecord directly.
                if (multiRecord) {
                    if (curRecord == null) {
                        curRecord = new SegmentedReader(recordStream);
                    }
                    if (recordStream.readByte(cpRecord) == 0)
                        curRecord.addSegment(cpRecord + 1, sz - 1);
                    else
                        curRecord.addSegment(cpRecord, sz);

                    code = curRecord.type;
                    multiRecord = false;
                }
            }
            // A CONTINUE with no record to continue is skipped.
            if (!multiple && (code == 60)) {
                DebugLog2.logMessage(2, "Opps!!! A record followed by a continue record.");
                offset = cpRecord + sz;
                continue;
            }
            DebugLog2.addIndent(2, 4);
            switch (code) {
                // FORMULA results are kept only for chart data: numbers go through
                // Double.toString, and string results use the text of the following 519 record.
                case 6: { //FORMULA
                    int rw = recordStream.readUnsignedShort(cpRecord);
                    int col = recordStream.readUnsignedShort(cpRecord + 2);

                    DebugLog2.log(bitFlag(2), "scan Formula r/c=%d/%d ", rw, col);

                    int ixfe = recordStream.readUnsignedShort(cpRecord + 4);

                    DebugLog2.log(bitFlag(2), "scan 0x6---------ixfe= 0x%x\n", ixfe);

                    long datBits = recordStream.readLong(cpRecord + 6);
                    if ((recordStream.readUnsignedShort(cpRecord + 12) == 0xffff)) //string Result
                    {
                        if ((datBits & 0xffL) == 0L) {
                            code = recordStream.readUnsignedShort(cpRecord + sz);
                            if (code == 519) {
                                int next = cpRecord + sz;
                                sz = recordStream.readUnsignedShort(next + 2);
                                cpRecord = next + 4;
                                String dataString = recordStream.readString(cpRecord + 3, recordStream.readUnsignedShort(cpRecord));
                                setCellValue(rw, col, dataString);
                            }
                        } else {
                            DebugLog2.log(2, "!!! Don't know how to handle special value, scan type = 0x%x, size = %d\n", code, sz);
                            DebugLog2.logMessage(2, "Skip this cell...\n");
                        }
                    } else {
                        // Double.toString followed by setCellValue's parse returns the same
                        // double.
                        double num = Double.longBitsToDouble(datBits);
                        String value = Double.toString(num);
                        setCellValue(rw, col, value);
                    }
                    break;
                }
                // An EOF after a chart turns CONTINUE handling on and clears the chart flag, as in
                // the conversion pass.
                case 10: //EOF
                    if (chartFlag)
                        multiple = true;
                    chartFlag = false;
                    DebugLog2.addIndent(2, -4);
                    break;
                // Name records: byte 8 holds a one-based sheet index compared with currentTab + 1,
                // byte 15 a built-in name code, and byte 16 a token.
                case 24: { //LBL
                    //按名称类型读取当前表的区域
                    int sheetIndex = recordStream.readByte(cpRecord + 8);
                    int builtinName = recordStream.readByte(cpRecord + 15);
                    if (sheetIndex == currentTab + 1) {
                        // Built-in code 6 with token 59 gives the first and last row at 19 and 21
                        // and the first and last column at 23 and 25, the print area that setCell
                        // checks.
                        if (builtinName == 6) {
                            int token = recordStream.readByte(cpRecord + 16);
                            if (token != 41 && token == 59) {
                                firstRow = recordStream.readUnsignedShort(cpRecord + 19);
                                lastRow = recordStream.readUnsignedShort(cpRecord + 21);
                                firstCol = recordStream.readUnsignedShort(cpRecord + 23);
                                lastCol = recordStream.readUnsignedShort(cpRecord + 25);
                            }
                            break;
                        }
                        // Built-in code 7 with token 59 gives rangeStart and rangeEnd from offsets
                        // 19 and 21.
                        if (builtinName == 7 && recordStream.readByte(cpRecord + 16) == 59) {
                            rangeStart = recordStream.readUnsignedShort(cpRecord + 19);
                            rangeEnd = recordStream.readUnsignedShort(cpRecord + 21);
                        }
                    }
                    break;
                }
                // VerticalPageBreaks holds a count followed by 6-byte entries of column, first row
                // and last row.
                case 26: { //VerticalPageBreaks
                    int vnum = 0;
                    vnum = recordStream.readUnsignedShort(cpRecord);
                    // The array is sized by the first such record only, and later records fill its
                    // entries again.
                    if (verticalBreaks == null)
                        verticalBreaks = new MergeRegion[vnum];
                    for (int i = 0; i < vnum; i++) {
                        int wj = i * 6 + 2;
                        if (verticalBreaks[i] == null)
                            verticalBreaks[i] = new MergeRegion();
                        verticalBreaks[i].column = recordStream.readUnsignedShort(cpRecord + wj);
                        verticalBreaks[i].firstRow = recordStream.readUnsignedShort(cpRecord + wj + 2);
                        verticalBreaks[i].lastRow = recordStream.readUnsignedShort(wj + cpRecord + 4);
                    }
                    // The breaks are handed to tableProps as the same array, so the disabled flags
                    // set by markHiddenRows reach the table.
                    tableProps.regions = verticalBreaks;
                    break;
                }
                // HorizontalPageBreaks holds 6-byte entries, of which only the first 16 bits, the
                // row, are kept; each record replaces both arrays.
                case 27: { //HorizontalPageBreaks
                    int hnum = 0;
                    hnum = recordStream.readUnsignedShort(cpRecord);
                    horizontalBreaks = new int[hnum];
                    tableProps.pageBreaks = new int[hnum];
                    for (int i = 0; i < hnum; i++) {
                        horizontalBreaks[i] =
                                recordStream.readUnsignedShort(i * 6 + 2 + cpRecord);
                        tableProps.pageBreaks[i] = horizontalBreaks[i];
                    }
                    break;
                }
                case 34: //1904
                    DebugLog2.log(bitFlag(2), "[1904] %x\n", recordStream.readUnsignedShort(cpRecord));
                    break;
                // Margin doubles are multiplied by 72 × 20 = 1440 and truncated: 0.75 becomes 1080
                // and 1.0 becomes 1440.
                case 38: { //LeftMargin
                    double tmp = recordStream.readDouble(cpRecord);
                    pageLayout.setLeftMargin((int) (tmp * 72.0 * 20.0));
                    DebugLog2.log(bitFlag(2), "Left Margin: %d\n", pageLayout.leftMarginFor(0));
                    break;
                }
                case 39: { //RightMargin
                    double tmp = recordStream.readDouble(cpRecord);
                    pageLayout.setRightMargin((int) (tmp * 72.0 * 20.0));
                    DebugLog2.log(bitFlag(2), "Right Margin: %d\n", pageLayout.rightMarginFor(0));
                    break;
                }
                // Top and bottom margins use the same factor, written as 1440.0.
                case 40: { //TopMargin
                    double tmp = recordStream.readDouble(cpRecord);
                    pageLayout.setTopMargin((int) (tmp * 1440.0));
                    DebugLog2.log(bitFlag(2), "Top Margin: %d\n", pageLayout.topMarginFor(0));
                    break;
                }
                case 41: { //BottomMargin
                    double tmp = recordStream.readDouble(cpRecord);
                    pageLayout.setBottomMargin((int) (tmp * 1440.0));
                    DebugLog2.log(bitFlag(2), "Bottom Margin: %d\n", pageLayout.bottomMarginFor(0));
                    break;
                }
                case 42: //PRINTHEADERS
                    DebugLog2.log(bitFlag(2), "Print row/column labels = %d\n", recordStream.readUnsignedShort(cpRecord));
                    break;
                // Any non-zero value turns gridline printing on; nothing in this class turns it
                // off again.
                case 43: //PRINTGRIDLINES
                    DebugLog2.log(bitFlag(2), "print gridlines flag = %d\n", recordStream.readUnsignedShort(cpRecord));
                    if (recordStream.readUnsignedShort(cpRecord) != 0)
                        printGridlinesFlag = true;
                    break;
                // FONT has the height at 0, flags at 2, color index at 4, weight at 6, the value
                // at 8 kept as scriptPosition, a script byte at 10, the name length at 14 and the
                // name from 16. Fonts are appended in read order, which XF font indexes refer to.
                case 49: { //FONT
                    fontRun = new TextStyle2(context);
                    int flag = recordStream.readUnsignedShort(cpRecord + 2);
                    int weight = recordStream.readUnsignedShort(cpRecord + 6);
                    int script = recordStream.readByte(cpRecord + 10);
                    int nameLength = recordStream.readByte(cpRecord + 14);
                    // rawSize is height × 2 / 20 in integer arithmetic: 220 gives 22, 225 gives 22
                    // and 230 gives 23.
                    fontRun.rawSize = recordStream.readUnsignedShort(cpRecord) * 2 / 20;
                    fontRun.color = XlsSheetConverter.colorIndexToRgb(recordStream.readUnsignedShort(cpRecord + 4));
                    fontRun.scriptPosition = recordStream.readUnsignedShort(cpRecord + 8);
                    fontRun.name = recordStream.readString(cpRecord + 16, nameLength);
                    // Flag bit 0x02 sets italic and bit 0x08 sets fallbackFontName; weights above
                    // 400 count as bold.
                    fontRun.italic = ((flag & 0x02) != 0);
                    fontRun.fallbackFontName = ((flag & 0x08) != 0);
                    if (weight > 400)
                        fontRun.bold = true;
                    // Script bytes 1 or 33 give kind 1, and 2 or 34 give kind 3; other values
                    // leave kind unchanged.
                    switch (script) {
                        case 1:
                        case 33:
                            fontRun.kind = 1;
                            break;
                        case 2:
                        case 34:
                            fontRun.kind = 3;
                            break;
                        default:
                            break;
                    }

                    if (fonts == null) {
                        fonts = new Vector<>();
                    }
                    fonts.add(fontRun);

                    DebugLog2.log(bitFlag(2), "Font count = %d", fonts.size());
                    DebugLog2.log(bitFlag(2), "Font " + fontRun.name + " size=%d atts=0x%x color=0x%x wt=%d\n", fontRun.rawSize, flag, fontRun.color, weight);
                    if (fontRun.bold)
                        DebugLog2.logMessage(bitFlag(2), "bold\n");
                    if (fontRun.italic)
                        DebugLog2.logMessage(bitFlag(2), "italic\n");
                    break;
                }
                case 60: //CONTINUE
                    if (multiple) {
                        drawingBufferAssembler.appendFragment(recordStream, cpRecord, sz, 1, shapeState);
                    }
                    break;
                // WINDOW1 values are stored for callers and logged.
                case 61: //WINDOW1
                    activeSheetIndex = recordStream.readUnsignedShort(cpRecord + 10);
                    selectedSheetCount = recordStream.readUnsignedShort(cpRecord + 14);
                    DebugLog2.log(bitFlag(2), "current active sheet ind = %d, total selected sheets = %d\n", activeSheetIndex, selectedSheetCount);
                    break;
                case 77: //PLS
                    multiple = false;
                    break;
                // DEFCOLWIDTH: the character width is measured again with the font of the first XF
                // flagged cellXf, or font 0 if none is flagged. The default column width becomes
                // the record's count times that width.
                case 85: { //DEFCOLWIDTH
                    int baseColWidth = recordStream.readUnsignedShort(cpRecord);
                    int fontIndex = 0;
                    for (int i = 0; i < xfTable.xfs.length; i++) {
                        RenderState2 entry = xfTable.getXf(i, null);
                        if (entry.cellXf) {
                            fontIndex = entry.fontIndex;
                            break;
                        }
                    }
                    if (fonts != null && fontIndex >= 0 && fonts.size() >= 1) {
                        fontRun = (TextStyle2) fonts.get(fontIndex);
                        charWidth = maxDigitWidth(fontRun);
                    }
                    // A count of 8 with charWidth 7 gives 56; a later DXGCOL record replaces this
                    // value.
                    defaultCellWidth = baseColWidth * charWidth;
                    DebugLog2.log(bitFlag(2), "Def Col Width %f\n", defaultCellWidth);
                    break;
                }
                // OBJ creates the object list on first use. For an OBJ whose first 16-bit value is
                // 21, it also builds a ChartConverter whose spareCount holds the object type, with
                // unknown types stored as 0.
                case 93: //OBJ
                    if (graphicObjects == null) {
                        graphicObjects = new Vector<>();
                    }
                    if (recordStream.readUnsignedShort(cpRecord) == 21) {
                        int objSize = recordStream.readUnsignedShort(cpRecord + 2);
                        int objType = recordStream.readUnsignedShort(cpRecord + 4);
                        currentObject = new ChartConverter(this);
                        switch (objType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 25:
                            case 30:
                                DebugLog2.log(bitFlag(2), "\t graphic object:(%d)", objType);
                                DebugLog2.log(bitFlag(2), "\t %s\n", objectTypeName(objType));
                                break;
                            default:
                                DebugLog2.log(2, "\t !!!Unknown graphic object: %d\n", objType);
                                objType = 0;
                                break;
                        }
                        currentObject.spareCount = objType;
                        int objId = recordStream.readUnsignedShort(cpRecord + 6);
                        DebugLog2.log(bitFlag(2), "\t Object size = %d, id = %d\n", objSize, objId);
                        int objFlags = recordStream.readUnsignedShort(cpRecord + 8);
                        DebugLog2.log(bitFlag(2), "\t Object flag = %x\n", objFlags);
                        // Flag bit 0x10 is only logged.
                        if ((objFlags & 0x10) != 0) {
                            DebugLog2.logMessage(bitFlag(2), "\t Object is printable.\n");
                        }
                        multiple = true;
                    }
                    break;
                // COLINFO covers an inclusive column range. The width at 4 is in 1/256 character
                // units and is scaled by charWidth, and bit 0 of the attributes at 8 goes into
                // changed. For example, width 2304 with charWidth 7 gives 63.
                case 125: { //COLINFO
                    int colFrom = recordStream.readUnsignedShort(cpRecord);
                    int colTo = recordStream.readUnsignedShort(cpRecord + 2);
                    int cwidth = recordStream.readUnsignedShort(cpRecord + 4);
                    int attr = recordStream.readUnsignedShort(cpRecord + 8);

                    DebugLog2.log(bitFlag(2), "[Col Info] %d/%d %d\n", colFrom, colTo, cwidth);
                    while (colFrom <= colTo) {
                        // Columns past the 257-entry array are ignored.
                        if (colFrom < columnInfos.length) {
                            if (columnInfos[colFrom] == null) {
                                columnInfos[colFrom] = new ColumnState(this);
                            }
                            columnInfos[colFrom].lastValue = cwidth * charWidth / 256.0;
                            columnInfos[colFrom].changed = ((attr & 1) == 1);
                            DebugLog2.log(bitFlag(2),
                                    "colWidth[%d] = %d col hidden = %d\n", colFrom,
                                    (int) columnInfos[colFrom].lastValue,
                                    (columnInfos[colFrom].changed) ? 1 : 0);
                        }
                        colFrom++;
                    }
                    break;
                }
                // RK values are decoded inline the same way as in decodeRkValue and stored for
                // chart data.
                case 126:
                case 638: { //RK
                    int rk = recordStream.readInt(cpRecord + 6);
                    int rkLow = rk & 3;
                    long datBits = (long) (rk >> 2) & 0x3fffffff;
                    double num;
                    switch (rkLow) {
                        case 0:
                        case 1:
                            num = Double.longBitsToDouble((datBits << 34));
                            if (rkLow == 1)
                                num = num / 100;
                            break;
                        case 2:
                            num = (double) (rk >> 2);
                            break;
                        default:
                            num = (double) (rk >> 2) / 100;
                            break;
                    }
                    setCellValue(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), Double.toString(num));
                    break;
                }
                // Bit 0x100 decides whether a later SETUP keeps its fit-to-page counts, so WSBOOL
                // only has an effect when it comes before SETUP.
                case 129: //WSBOOL
                    justifyToPage = (recordStream.readUnsignedShort(cpRecord) & 0x100) != 0;
                    break;
                // Horizontal centering is stored on tableProps and also as defaultAlignment.
                case 131: //HCENTER
                    tableProps.alignment = defaultAlignment = recordStream.readUnsignedShort(cpRecord);
                    break;
                case 132: //VCENTER
                    tableProps.vAlignment = recordStream.readUnsignedShort(cpRecord);
                    break;
                // BOUNDSHEET holds a 32-bit offset at 0 and a name of the length at 6 starting at
                // 8. Names are appended in record order and indexed by currentTab.
                case 133: { //BOUNDSHEET
                    if (sheetNames == null) {
                        sheetNames = new Vector<>();
                    }
                    TextCursor tbuffer = new TextCursor(this);
                    tbuffer.offset = recordStream.readInt(cpRecord);
                    int nChar = recordStream.readUnsignedShort(cpRecord + 6);
                    tbuffer.buffer = recordStream.readString(cpRecord + 8, nChar);
                    sheetNames.add(tbuffer);
                    break;
                }
                // PALETTE holds a count followed by 4-byte entries. The first three bytes of each
                // entry are packed with the first byte lowest, the same layout colorIndexToRgb
                // returns, and at most 100 entries are kept.
                case 146: { //PALETTE
                    int colorCount = recordStream.readUnsignedShort(cpRecord);
                    DebugLog2.log(bitFlag(2), " 0x%x\n", colorCount);
                    for (int i = 0; i < colorCount && i < palette.length; i++) {
                        int rgb = (recordStream.readByte(cpRecord + 2 + i * 4) & 0xff)
                                + ((recordStream.readByte(cpRecord + 2 + i * 4 + 1) & 0xff) << 8)
                                + ((recordStream.readByte(cpRecord + 2 + i * 4 + 2) & 0xff) << 16);
                        palette[i] = rgb;
                    }
                    break;
                }
                // DXGCOL gives the standard width in 1/256 character units: 2560 with charWidth 7
                // gives 70.
                case 153: { //DXGCOL
                    int stdWidth = recordStream.readUnsignedShort(cpRecord);
                    defaultCellWidth = charWidth * stdWidth / 256.0;
                    DebugLog2.log(bitFlag(2), "Standard Col Width %f, %f\n", stdWidth, defaultCellWidth);
                    break;
                }
                // SETUP holds the paper size at 0, the scale percent at 2, fit width and height at
                // 6 and 8, flags at 10, header and footer margins at 16 and 24, and copies at 32.
                case 161: { //SETUP
                    int flags = recordStream.readUnsignedShort(cpRecord + 10);
                    pageSetupDone = false;

                    // Orientation follows flag bit 0 only when layoutMode is 0.
                    if (AppSettings.layoutMode == 0) {
                        if ((flags & 1) == 0)
                            tableProps.paperOrientation = 1;
                        else
                            tableProps.paperOrientation = 2;
                    }

                    int paperSize = 1;
                    boolean landscape = false;
                    int fitToWidth = recordStream.readUnsignedShort(cpRecord + 6);
                    int fitToHeight = recordStream.readUnsignedShort(cpRecord + 8);
                    // Paper size, orientation and scale are read only when flag bit 2 is clear,
                    // and landscape is chosen when bit 1 is clear. Otherwise paper size 1,
                    // portrait and the previous scale are used.
                    if ((flags & 0x0004) == 0) {
                        paperSize = recordStream.readUnsignedShort(cpRecord);
                        if ((flags & 0x0002) == 0)
                            landscape = true;
                        else
                            landscape = false;

                        DebugLog2.log(bitFlag(2), "\t Page setup paper=%d landscape=%x\n", paperSize, (landscape) ? 1 : 0);
                        // A scale of 85 gives scaleFactor 0.85, which later scales widths,
                        // heights, fonts and borders.
                        scaleFactor = recordStream.readUnsignedShort(cpRecord + 2) / 100.0;
                    }

                    // Fit counts are kept only when WSBOOL enabled fitting, and a non-zero fit
                    // height also removes the horizontal breaks handed to tableProps.
                    if (!justifyToPage) {
                        fitToWidth = 0;
                        fitToHeight = 0;
                    } else {
                        if (fitToHeight != 0) {
                            tableProps.pageBreaks = null;
                        }
                    }

                    // A scale other than 1.0 is reported on standard output.
                    if (scaleFactor != 1.0)
                        System.out.printf("!!!Warning: scale factor(%1.2f) applied!", new Double(scaleFactor));

                    setPageSize(paperSize, landscape);
                    DebugLog2.log(bitFlag(2), "scale factor = %f\n", scaleFactor);
                    tableProps.fitWidth = fitToWidth;
                    tableProps.fitHeight = fitToHeight;
                    DebugLog2.log(bitFlag(2), "\t fit pages = %d, fit height = %d\n", fitToWidth, fitToHeight);
                    headerMargin = recordStream.readDouble(cpRecord + 16);
                    footerMargin = recordStream.readDouble(cpRecord + 24);
                    int copies = recordStream.readUnsignedShort(cpRecord + 32);
                    DebugLog2.log(bitFlag(2), "\t copies = %d\n", copies);
                    break;
                }
                // In the scan, MULRK's XF value is read and discarded, and each decoded value is
                // stored for chart data.
                case 189: { //MULRK
                    int rowIndex = recordStream.readUnsignedShort(cpRecord);
                    int colFirst = recordStream.readUnsignedShort(cpRecord + 2);
                    int colLast = recordStream.readUnsignedShort(cpRecord + sz - 2);
                    DebugLog2.log(bitFlag(2), "MULRK r/c/c=%d/%d/%d\n", rowIndex, colFirst, colLast);
                    int pt = cpRecord + 4;
                    while (colFirst <= colLast) {
                        recordStream.readUnsignedShort(pt);
                        setCellValue(rowIndex, colFirst, Double.toString(decodeRkValue(recordStream.readInt(pt + 2))));
                        pt += 6;
                        colFirst++;
                    }
                    break;
                }
                // In the scan, only MULBLANK cells with visible formatting extend the used range.
                case 190: { //MULBLANK
                    int rowIndex = recordStream.readUnsignedShort(cpRecord);
                    int colFirst = recordStream.readUnsignedShort(cpRecord + 2);
                    int colLast = recordStream.readUnsignedShort(cpRecord + sz - 2);
                    DebugLog2.log(bitFlag(2), "MULBLANK r/c/c/ixfe=%d/%d/%d/%d\n", rowIndex, colFirst, colLast, 0);
                    int pt = cpRecord + 4;
                    while (colFirst <= colLast) {
                        if (isFormatted(recordStream.readUnsignedShort(pt))) {
                            setCellValue(rowIndex, colFirst, null);
                        }
                        pt += 2;
                        colFirst++;
                    }
                    break;
                }
                // readXf receives the offset of the record header, not of the body.
                case 224: //XF
                    xfTable.readXf(recordStream, cpRecord - 4);
                    break;
                // MERGECELLS holds a count followed by 8-byte entries of first row, last row,
                // first column and last column. Reading stops once mergedCells is full; each entry
                // keeps its position as mergeId, and its last column can raise maxColumn.
                case 229: { //MERGECELLS
                    int mergeCount = recordStream.readUnsignedShort(cpRecord);
                    DebugLog2.logMessage(bitFlag(2), "[Merge]:\n");
                    int pt = cpRecord + 2;
                    for (int i = 0; i < mergeCount; i++) {
                        if (mergedCellCount >= mergedCells.length) {
                            break;
                        }
                        TableCell2 mergedCell = new TableCell2(this);
                        mergedCell.rowStart = recordStream.readUnsignedShort(pt);
                        mergedCell.rowEnd = recordStream.readUnsignedShort(pt + 2);
                        mergedCell.colStart = recordStream.readUnsignedShort(pt + 4);
                        mergedCell.colEnd = recordStream.readUnsignedShort(pt + 6);
                        DebugLog2.log(bitFlag(2), "\t row %d/%d  col %d/%d\n", mergedCell.rowStart, mergedCell.rowEnd, mergedCell.colStart, mergedCell.colEnd);
                        mergedCell.mergeId = mergedCellCount;
                        mergedCells[mergedCellCount++] = mergedCell;
                        pt += 8;
                        if (mergedCell.colEnd > maxColumn) {
                            maxColumn = mergedCell.colEnd;
                        }
                    }
                    break;
                }
                // In the scan, drawing records are buffered as mode 0 fragments.
                case 235: //MSODRAWINGGROUP
                case 236: //MSODRAWING
                    multiple = true;
                    processDrawing(recordStream, cpRecord, sz, shapeState, 0);
                    break;
                // A short SST is wrapped here in a one-segment reader. A long one was already
                // joined into curRecord, together with its CONTINUE segments, before this case
                // runs.
                case 252: //SST
                    if (curRecord == null) {
                        curRecord = new SegmentedReader(recordStream);
                        curRecord.addSegment(cpRecord, sz);
                    }
                    readSharedStrings(curRecord);
                    break;
                // In the scan, the shared string is stored only if it parses as a number, so the
                // SST must come before any LABELSST.
                case 253: //LABELSST
                    setCellValue(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), sharedStrings[recordStream.readInt(cpRecord + 6)]);
                    break;
                // parseTextObject consumes the TXO and its trailing records, and its result
                // replaces sz, so the loop resumes at the record that ended the object.
                case 438: //TXO
                    if (textBoxes == null) {
                        textBoxes = new Vector<>();
                    }
                    sz = parseTextObject(cpRecord - 4);
                    multiple = true;
                    break;
                // DIMENSIONS grows the value grid when its 32-bit value at 4 is larger than the
                // grid.
                case 512: { //DIMENSIONS
                    dimensionRows = recordStream.readInt(cpRecord + 4);
                    int length = cells.length;
                    if (dimensionRows > length) {
                        cells = (IntDoubleStore[]) resizeArray(cells, dimensionRows);
                        for (; length < dimensionRows; length++) {
                            cells[length] = new IntDoubleStore(this);
                        }
                    }
                    break;
                }
                // A BLANK extends the used range only when its formatting is visible.
                case 513: { //BLANK
                    int ixfe = recordStream.readUnsignedShort(cpRecord + 4);
                    int rw = recordStream.readUnsignedShort(cpRecord);
                    int col = recordStream.readUnsignedShort(cpRecord + 2);
                    if (isFormatted(ixfe)) {
                        setCellValue(rw, col, null);
                    }
                    DebugLog2.log(bitFlag(2), "type blank, row = %d, col = %d, ixfe = %d\n", rw, col, ixfe);
                    break;
                }
                case 515: { //NUMBER
                    recordStream.readUnsignedShort(cpRecord + 4);
                    double num = recordStream.readDouble(cpRecord + 6);
                    setCellValue(recordStream.readUnsignedShort(cpRecord), recordStream.readUnsignedShort(cpRecord + 2), Double.toString(num));
                    break;
                }
                // ROW holds the row at 0, the height at 6 and flags at 12, whose bits 5, 6 and 7
                // go to visible, locked and enabled. Rows beyond rowInfos are ignored, so INDEX
                // must come first.
                case 520: { //ROW
                    int rw = recordStream.readUnsignedShort(cpRecord);
                    int colFirst = recordStream.readUnsignedShort(cpRecord + 2);
                    int colLast = recordStream.readUnsignedShort(cpRecord + 4);
                    int height = recordStream.readUnsignedShort(cpRecord + 6);
                    int rowFlags = recordStream.readUnsignedShort(cpRecord + 12);
                    if (rowInfos == null || rw >= rowInfos.length) {
                        break;
                    }
                    if (rowInfos[rw] == null) {
                        rowInfos[rw] = new LayoutState2(this);
                    }
                    rowInfos[rw].visible = (rowFlags & 0x20) >> 5 == 1;
                    rowInfos[rw].locked = (rowFlags & 0x40) >> 6 == 1;
                    rowInfos[rw].enabled = (rowFlags & 0x80) >> 7 == 1;
                    rowInfos[rw].offset = height;
                    DebugLog2.log(bitFlag(2), "Row=%d col bs/lim=%d/%d, height = %d\t", rw, colFirst, colLast, height);
                    DebugLog2.log(bitFlag(2), "hidden=%d\n", rowInfos[rw].visible ? 1 : 0);
                    break;
                }
                // INDEX: the 32-bit value at 8 plus one sizes rowInfos on the first INDEX, and
                // later ones only fill null entries up to their count.
                case 523: //INDEX
                    rowInfoCount = recordStream.readInt(cpRecord + 8) + 1;
                    if (rowInfos == null) {
                        rowInfos = new LayoutState2[rowInfoCount];
                    }
                    for (int i = 0; i < rowInfoCount; i++) {
                        if (rowInfos[i] == null) {
                            rowInfos[i] = new LayoutState2(this);
                        }
                    }
                    break;
                // DEFAULTROWHEIGHT reads the height at offset 2.
                case 549: //DEFAULTROWHEIGHT
                    defaultRowHeight = recordStream.readUnsignedShort(cpRecord + 2);
                    DebugLog2.log(bitFlag(2), "[Default row height]: %f \n", defaultRowHeight);
                    break;
                // WINDOW2: bit 9 of the flags sets sheetSelected.
                case 574: //WINDOW2
                    sheetSelected = (recordStream.readUnsignedShort(cpRecord) & 0x200) >> 9 == 1;
                    if (sheetSelected) {
                        DebugLog2.logMessage(bitFlag(2), "sheet selected\n");
                    }
                    break;
                // FORMAT holds the format index at 0 and its text from 2 to the record end; the
                // text is registered in styleCache, which ExcelNumberFormat receives.
                case 1054: { //FORMAT
                    int formatIndex = recordStream.readUnsignedShort(cpRecord);
                    String lbStr = new TextRunReader(this, this,
                            cpRecord + 2,
                            cpRecord + sz).readText();
                    DebugLog2.log(bitFlag(2), "[Number Format] %d: ", formatIndex);
                    DebugLog2.log(bitFlag(2), "%s\n", lbStr);

                    styleCache.setFormat(formatIndex, lbStr);
                    break;
                }
                case 2057: { //BOF
                    // BIFF8 RECORD HEADER CHECK
                    if (recordStream.readUnsignedShort(cpRecord) != 1536) {
                        // A BOF whose first 16-bit value is not 1536 is logged and its body
                        // ignored, but the nesting count still includes it.
                        DebugLog2.logMessage(2, "!!!Something wrong here\n");
                        break;
                    }
                    // The second 16-bit value selects the kind of substream.
                    int bofVer = recordStream.readUnsignedShort(cpRecord + 2);
                    if (bofVer == 5) // workbook streams
                    {
                        DebugLog2.logMessage(bitFlag(2), "\t Workbook Substream\n");
                    } else if (bofVer == 16) // sheet streams
                    {
                        DebugLog2.logMessage(bitFlag(2), "\t Dialog Sheet\\Workbook Substream\n");
                    } else if (bofVer == 32) // chart streams
                    {
                        DebugLog2.logMessage(bitFlag(2), "\t Chart Sheet Substream\n");
                        // A chart BOF that comes before any OBJ creates the object list and a
                        // placeholder object of type 5.
                        if (graphicObjects == null) {
                            DebugLog2.logMessage(2, "\t File only have a chart, no table.\n");
                            graphicObjects = new Vector<>();
                            currentObject = new ChartConverter(this);
                            currentObject.spareCount = 5;
                            multiple = true;
                        }
                        // The chart substream is parsed from just after the BOF, and the size it
                        // returns is stored on the new converter so the conversion pass can skip
                        // it.
                        if (currentObject != null) {
                            ChartRecordParser chartReader
                                    = new ChartRecordParser(this);

                            int chartSize = chartReader.parse(recordStream, cpRecord + sz);
                            currentObject = new ChartConverter(chartReader.chart);
                            currentObject.size = chartSize;
                            //判定当前Chart对象是否位于绘图区域内
                            if (shapeState != null && !currentObject.locationSet
                                    && shapeState.style.getRight(0) * shapeState.style.getBottom(0) != 0
                                    && !currentObject.setLocation(shapeState.style.getLeft(0) + pageLayout.leftMarginFor(0) / 2,
                                    shapeState.style.getRight(0) + pageLayout.leftMarginFor(0) / 2,
                                    shapeState.style.getTop(0) + pageLayout.topMarginFor(0) / 2,
                                    shapeState.style.getBottom(0) + pageLayout.topMarginFor(0) / 2)
                                    ) {
                                // A chart that is not yet placed, with a shape whose right ×
                                // bottom is non-zero, is placed at the shape bounds shifted by
                                // half the left and top margins. If that placement fails, the
                                // chart is dropped and the loop reads its records one by one.
                                break;
                            }
                            //跳过图表子流，减去记录头长度
                            sz += chartSize - 4;

                            // Otherwise sz grows by the chart size less 4 so the loop jumps past
                            // the substream, and the chart is added to graphicObjects, in the
                            // order the conversion pass and drawGraphicObject use them.
                            graphicObjects.addElement(currentObject);
                            DebugLog2.log(bitFlag(2),
                                    "after GraphicObject size = 0x%x,sz = 0x%x "
                                            + " p = 0x%x, count = %d\n",
                                    chartSize, sz, cpRecord, graphicObjects.size());
                            // Clearing currentObject means a later chart BOF is parsed only if
                            // another OBJ, or the empty-list case above, provides a new object.
                            currentObject = null;
                            chartFlag = true;
                        }
                    } else if (bofVer == 64) // macrosheet streams
                    {
                        DebugLog2.logMessage(bitFlag(2), "\t Macro sheet substream\n");
                    } else {
                        DebugLog2.logMessage(2, "\t !!! Unknown substream\n");
                    }
                    DebugLog2.addIndent(2, 4);
                    break;
                }
                // XFEXT holds the XF index at 14, an entry count at 18 and entries of type and
                // size from 20, each passed over by its own size; the entries are only logged.
                case 2173: { //XFEXT
                    int ixfe = recordStream.readUnsignedShort(cpRecord + 14);
                    int crun = recordStream.readUnsignedShort(cpRecord + 18);
                    DebugLog2.log(bitFlag(2), "[XFEXT] ixfe=%d\n", ixfe);
                    int pt = cpRecord + 20;
                    for (int l = 0; l < crun; l++) {
                        int t = recordStream.readUnsignedShort(pt);
                        int t2 = recordStream.readUnsignedShort(pt + 2);
                        DebugLog2.log(bitFlag(2), "\t %d %d\n", t, t2);
                        pt += t2;
                    }
                    break;
                }
                default:
                    break;
            }
            // Moves to the next record and keeps the same BOF/EOF nesting count as convertRecords;
            // the closing EOF stores the next offset, clears streamActive and ends the scan.
            DebugLog2.addIndent(2, -4);
            offset = cpRecord + sz;
            if (code == 2057) {
                depth++;
            } else if (code == 10) {
                depth--;
                if (depth == 0) {
                    nextRecordOffset = offset;
                    streamActive = false;
                    return;
                }
            }
        }
    }
}
