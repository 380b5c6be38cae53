/*
 * Base of the page painters that the document converters draw through: the current point, the
 * page size, the font table and the output stream, and the path, clip, colour, text, image and
 * font-download calls that a painter implements (PostScriptPrinter writes them as PostScript).
 * Page sizes and positions are in twentieths of a point.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Vector;

public abstract class Painter {
    /** Number of entries kept in downloadedNames. */
    protected static final int MAX_DOWNLOADED_NAMES = 60;
    /** Pages scaled onto one sheet at two pages a sheet: scale times ten, margins and offset in inches. */
    protected double sheetHeight2 = 5.0;
    protected double marginX2 = 2.125;
    protected double marginY2 = 0.0;
    protected double offsetY2 = 5.5;
    /** The same at six pages a sheet, two columns of three. */
    protected double sheetHeight6 = 10.0 / 3.0;
    protected double marginX6 = 0.708;
    protected double marginY6 = 0.0;
    protected double offsetX6 = 4.25;
    protected double offsetY6 = 3.667;
    /** Blank pages in a row before the painter stops writing them. */
    protected int maxBlankPages = 100;

    protected PrintStream out;
    protected String title;
    protected double currentX;
    protected double currentY;
    protected int curX;
    protected int curY;
    protected int pageWidth;
    protected int pageHeight;
    protected int pageRotation;
    protected boolean suppressOutput;
    protected boolean oldFontSaved;
    protected int blankPageCount;
    protected int imageCount;
    protected int downloadedCount;
    protected String[] downloadedNames = new String[MAX_DOWNLOADED_NAMES];
    /** Scale kept across a cell grid (Margins.paint), which puts it back when the grid is done. */
    public double savedScaleX = 1.0;
    public double savedScaleY = 1.0;
    /** The 258 glyph names of the Macintosh standard order, which TrueType 'post' tables index. */
    public static final String[] standardGlyphNames = {
        ".notdef", ".null", "nonmarkingreturn", "space", "exclam", "quotedbl", "numbersign",
        "dollar", "percent", "ampersand", "quotesingle", "parenleft", "parenright", "asterisk",
        "plus", "comma", "hyphen", "period", "slash", "zero", "one", "two", "three", "four",
        "five", "six", "seven", "eight", "nine", "colon", "semicolon", "less", "equal", "greater",
        "question", "at", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "bracketleft", "backslash",
        "bracketright", "asciicircum", "underscore", "grave", "a", "b", "c", "d", "e", "f", "g",
        "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y",
        "z", "braceleft", "bar", "braceright", "asciitilde", "Adieresis", "Aring", "Ccedilla",
        "Eacute", "Ntilde", "Odieresis", "Udieresis", "aacute", "agrave", "acircumflex",
        "adieresis", "atilde", "aring", "ccedilla", "eacute", "egrave", "ecircumflex", "edieresis",
        "iacute", "igrave", "icircumflex", "idieresis", "ntilde", "oacute", "ograve",
        "ocircumflex", "odieresis", "otilde", "uacute", "ugrave", "ucircumflex", "udieresis",
        "dagger", "degree", "cent", "sterling", "section", "bullet", "paragraph", "germandbls",
        "registered", "copyright", "trademark", "acute", "dieresis", "notequal", "AE", "Oslash",
        "infinity", "plusminus", "lessequal", "greaterequal", "yen", "mu", "partialdiff",
        "summation", "product", "pi", "integral", "ordfeminine", "ordmasculine", "Omega", "ae",
        "oslash", "questiondown", "exclamdown", "logicalnot", "radical", "florin", "approxequal",
        "Delta", "guillemotleft", "guillemotright", "ellipsis", "nonbreakingspace", "Agrave",
        "Atilde", "Otilde", "OE", "oe", "endash", "emdash", "quotedblleft", "quotedblright",
        "quoteleft", "quoteright", "divide", "lozenge", "ydieresis", "Ydieresis", "fraction",
        "currency", "guilsinglleft", "guilsinglright", "fi", "fl", "daggerdbl", "periodcentered",
        "quotesinglbase", "quotedblbase", "perthousand", "Acircumflex", "Ecircumflex", "Aacute",
        "Edieresis", "Egrave", "Iacute", "Icircumflex", "Idieresis", "Igrave", "Oacute",
        "Ocircumflex", "apple", "Ograve", "Uacute", "Ucircumflex", "Ugrave", "dotlessi",
        "circumflex", "tilde", "macron", "breve", "dotaccent", "ring", "cedilla", "hungarumlaut",
        "ogonek", "caron", "Lslash", "lslash", "Scaron", "scaron", "Zcaron", "zcaron", "brokenbar",
        "Eth", "eth", "Yacute", "yacute", "Thorn", "thorn", "minus", "multiply", "onesuperior",
        "twosuperior", "threesuperior", "onehalf", "onequarter", "threequarters", "franc",
        "Gbreve", "gbreve", "Idotaccent", "Scedilla", "scedilla", "Cacute", "cacute", "Ccaron",
        "ccaron", "dcroat"
    };
    protected Vector fontTable = new Vector();
    protected Object fontLookup;
    protected ImageMaskPattern patternPainter;
    /** Dither masks that turn transparency into on/off pixels of image masks. */
    public final Halftone halftone = new Halftone();

    /**
     * 32x32 ordered-dither masks, one per transparency 0..255: masks[t * 32 + row] has a bit set
     * (bit 31 for the first pixel) for each pixel of the row that is transparent at t.
     */
    public static class Halftone {
        public final int[] masks = new int[256 * 32];

        Halftone() {
            int[][] bayer = {{0}};
            for (int n = 1; n < 32; n *= 2) {
                int[][] next = new int[n * 2][n * 2];
                for (int y = 0; y < n; y++)
                    for (int x = 0; x < n; x++) {
                        int v = bayer[y][x] * 4;
                        next[y][x] = v;
                        next[y][x + n] = v + 2;
                        next[y + n][x] = v + 3;
                        next[y + n][x + n] = v + 1;
                    }
                bayer = next;
            }
            for (int t = 0; t < 256; t++)
                for (int row = 0; row < 32; row++) {
                    int word = 0;
                    for (int bit = 0; bit < 32; bit++)
                        if (bayer[row][bit] * 255 < t * 1024)
                            word |= 1 << (31 - bit);
                    masks[t * 32 + row] = word;
                }
        }
    }

    /** Whether the pen has moved on the page since it was last flushed, so output waits to be sent. */
    public boolean hasPendingGeometry() {
        return !suppressOutput && (curX != 0 || curY != 0);
    }

    public int getFontCount() {
        return fontTable.size();
    }

    public FontEntry fontAt(int i) {
        return (FontEntry) fontTable.elementAt(i);
    }

    /**
     * The painter's font whose base or family name matches, case-insensitively and with spaces
     * read as hyphens, or null. An entry holds all four styles, so styleIndex picks no entry.
     */
    public FontEntry findFont(String name, int styleIndex) {
        String key = name.replace(' ', '-');
        for (int i = 0; i < getFontCount(); i++) {
            FontEntry entry = fontAt(i);
            if (entry != null && ((entry.baseName != null && entry.baseName.replace(' ', '-').equalsIgnoreCase(key))
                    || (entry.familyName != null && entry.familyName.replace(' ', '-').equalsIgnoreCase(key)))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The painter's font that its font engine picks for a style whose own family it lacks; a
     * painter without a font engine picks none, and the caller falls back to a default family.
     */
    public FontEntry findFontFor(TextStyle2 style, int styleIndex) {
        return null;
    }

    /** Notes the end of a page in the debug log. */
    protected void traceEndPage() {
        DebugLog2.log(1, "End of page %d\n", blankPageCount);
    }

    /** Selects a style's font again once its size changed for a super- or subscript. */
    public void rescaleFont(TextStyle2 style) throws ParseException2 {
        setFont(style);
    }

    /** Ends the text of a line; a painter that writes each run as it comes has nothing left to write. */
    public void endLine(TextRun2 line) {
    }

    /**
     * The width of a character that neither the style's font nor its symbol font holds, from a
     * font of the printer's own; 0 when the painter has none, and the style's own table is used.
     */
    public short fallbackWidth(TextStyle2 style, char c) {
        return 0;
    }

    public abstract void fillRect(double x, double y, double width, double height);
    public abstract void concatMatrix(double r00, double r01, double r10, double r11, double e02, double e12);
    public abstract void drawRect(double x, double y, double width, double height, double lineWidth, int strokeColor, int fillColor);
    public abstract void drawGrid(double width, double height, double x, double y, int step, boolean diagonal, boolean horizontal, boolean vertical);
    public abstract void drawBorders(double x, double y, double width, double height, BorderSegment[] borderLine, int borderFlags, int innerX, int innerY) throws ParseException2;
    public abstract void drawWavyLine(int centerX, int centerY, int deg, double startAngle, double endAngle);
    public abstract void arc(int left, int top, int right, int bottom, int deg);
    public abstract void rcurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3);
    public abstract void arcByBox(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void drawImage(int x, int y, PatternImage image, DrawingShape drawingShape, boolean hasAlphaMask, boolean hidden);
    public abstract void moveTo(int x, int y, boolean abs);
    public abstract void writeEncoding(LookupEntry cvt_code, String internalMapName);
    public abstract void updateFlags(RenderFlags ff);
    public abstract void writeMetricsDict(String fontName, LookupEntry cvt_code, TextStyle2 fontEntry, boolean downloadCidWidths) throws ParseException2;
    public abstract void shadeRadial(Point highlightPoint, double startRadius, double endRadius, int startColor, int endColor, boolean customElement);
    public abstract void strokeLine(Point p1, Point p2);
    public abstract void shadeAxial(Point highlightPoint, Point selectionBox, int startColor, int endColor, boolean customElement);
    public abstract void drawLine(Point highlightPoint, Point selectionBox, boolean colorSpan);
    protected abstract void convertFonts(FontEntry entry);
    public abstract void prepareText(TextRun2 pstyl);
    public abstract void drawText(TextRun2 pstyl, int baseX, boolean inGroup, double angle) throws ParseException2;
    public abstract void endPage(DocumentContext pageheaderstyl);
    public abstract void beginPage(DocumentContext pageheaderstyl, double sh, double sw) throws ParseException2;
    public abstract void writeHex(byte[] image, int scale_y, boolean rotParameter) throws ParseException2;
    public abstract void setDash(int[] v, int u);
    public abstract void writeHeader();
    public abstract void strokeRect(double x, double y, double w, double h);
    public abstract void fillPattern(int c, double a);
    public abstract void arcn(int cx, int cy, int r, int a1, int a2);
    public abstract void curveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3);
    public abstract void arcByBoxWithMove(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void downloadFonts(FontEntry entry) throws ParseException2;
    public abstract void flushPage(DocumentContext pageheaderstyl);
    public abstract void downloadFont(TextStyle2 fontState) throws ParseException2;
    public abstract void resetDownloads();
    public abstract String metricsDictName(TextStyle2 fontEntry) throws ParseException2;
    public abstract void clipRect(double x, double y, double w, double h);
    public abstract void arct(int cx, int cy, int r, int a1, int a2);
    public abstract void arcByAngles(int x, int y, int w, int h, int sa, int ea);
    public abstract void arcnByBox(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void endImage();
    public abstract void closePath();
    public abstract void comment(String str);
    public abstract void arcByAnglesWithMove(int x, int y, int w, int h, int sa, int ea);
    public abstract void arcnByBoxWithMove(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract boolean isSuppressed();
    public abstract void setRgbColor(int colorValue);
    public abstract void saveFont();
    public abstract void setFont(TextStyle2 fontEntry) throws ParseException2;
    public abstract void writeColor(int colorValue);
    public abstract void restoreFont();
    public abstract void setLineCap(int capType);
    public abstract void newPath();
    public abstract void setLineWidth(double width);
    public abstract boolean hasDownloadedFonts(TextStyle2 fontState);
    public abstract void setLineJoin(int joinType);
    public abstract void saveGstate(String counter);
    public abstract void clipPath();
    public abstract void fill(int patternId);
    public abstract void restoreGstate(String counter);
    public abstract void clip();
    public abstract void circle(int radius);
    public abstract void writeRaw(String code);
    public abstract void clipSave();
    public abstract void clipRestore();
    public abstract void lineTo(int x, int y);
    public abstract void setSuppressed(boolean isSuppressed);
    public abstract void clipToPaper();
    public abstract void rmoveTo(int dx, int dy);
    public abstract void markCurrentPoint();
    public abstract void rlineTo(int dx, int dy);
    public abstract void returnToMark();
    public abstract void pathMoveTo(int x, int y);
    public abstract void moveToOrigin();
    public abstract void rawMoveTo(int x, int y);
    public abstract Point currentPoint();
    public abstract void pathLineTo(int x, int y);
    public abstract void solidLine();
    public abstract void quadrantX(int x, int y);
    public abstract void stroke();
    public abstract void rotate(double angle);
    public abstract void quadrantY(int x, int y);
    public abstract void scale(double v1, double v2);
    public abstract void saveMatrix();
    public abstract void rotateToward(int dx, int dy);
    public abstract void saveCenterMatrix();
    public abstract void translate(int x, int y);
    public abstract void restoreMatrix();
    public abstract void restoreCenterMatrix();
    public abstract void gsave();
    public abstract void grestore();

    // Markers around the parts of a drawn shape: a layer is what one shape draws, a pass the state
    // changes outside it, a clip the restore of a clipped state. They go out as comments.
    public void beginLayer() { comment("begin layer"); }
    public void endLayer() { comment("end layer"); }
    public void beginPass() { comment("begin pass"); }
    public void endPass() { comment("end pass"); }
    public void beginClip() { comment("begin clip"); }
    public void beginText() { comment("begin text"); }
    public void endText() { comment("end text"); }
    public void endClip() { comment("end clip"); }
}
