/*
 * Base of the page devices that the layout code draws through (PrintGraphicsBridge rasterises
 * for a printer driver): the page size, the pen positions, the output stream of a PostScript
 * device and the suppressed flag, and the path, clip, colour, text, image and font calls that a
 * device implements. Positions are in twentieths of a point, y growing downward.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Vector;

public abstract class PrintDeviceBase {

    /** The stream a PostScript device writes to; null on raster devices. */
    protected PrintStream out;
    protected String documentName;
    protected int pageWidth;
    protected int pageHeight;
    protected int orientation;
    /** Pen of the relative and curve operators. */
    protected int curX;
    protected int curY;
    /** Pen of the subpath and line operators. */
    protected double currentX;
    protected double currentY;
    /** Set while layout runs without drawing. */
    protected boolean suppressed;
    protected int blankPages;
    protected int maxBlankPages = 100;
    protected int imageCount;
    /** The device's font families (DefaultFonts), each at its FontEntry.index. */
    protected Vector defaultSettings = new Vector();
    /** The FontSubstitutionTable that gives the printer's font files for a document font. */
    protected Object fontSubstitutions;
    protected PostScriptTilePrinter tilePrinter;
    /** The fonts defined in the output since the last reset: the first 60 names, and how many. */
    protected String[] cachedFontNames = new String[60];
    protected int cachedFontCount;
    /** Set once the current font was saved, so that it can be restored. */
    protected boolean fontSaved;
    /** Pages scaled onto one sheet at two pages a sheet: the scale times ten, margins and gutter in inches. */
    protected double zoom2 = 5.0, leftMargin2 = 2.125, topMargin2 = 0.0, gutter2 = 5.5;
    /** The same at six pages a sheet, two columns of three. */
    protected double zoom6 = 10.0 / 3.0, leftMargin6 = 0.708, topMargin6 = 0.0, columnGap6 = 4.25, rowGap6 = 3.667;

    public boolean isOutputSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    protected int getFontCount() {
        return defaultSettings.size();
    }
    protected FontEntry getFontEntry(int index) {
        return (FontEntry) defaultSettings.elementAt(index);
    }

    /**
     * The device's font whose base or family name matches, case-insensitively and with spaces
     * read as hyphens, or null. An entry holds all four styles, so styleIndex picks no entry.
     */
    public FontEntry findFont(String name, int styleIndex) {
        String key = name.replace(' ', '-');
        for (int i = 0; i < getFontCount(); i++) {
            FontEntry entry = getFontEntry(i);
            if (entry != null && ((entry.baseName != null && entry.baseName.replace(' ', '-').equalsIgnoreCase(key))
                    || (entry.familyName != null && entry.familyName.replace(' ', '-').equalsIgnoreCase(key)))) {
                return entry;
            }
        }
        return null;
    }

    /** The device's font for the style's font name, as findFont finds it; null for a style without a name. */
    public FontEntry findFontFor(TextStyle2 style, int styleIndex) {
        return style.name != null ? findFont(style.name, styleIndex) : null;
    }
    public abstract void restoreGraphicsState();
    public abstract void fillRect(double x, double y, double width, double height);
    public abstract void concatMatrix(double a, double b, double c, double d, double e, double f);
    public abstract void fillAndStrokeRect(double x, double y, double width, double height, double lineWidth, int strokeColor, int fillColor);
    public abstract void drawHatchedRect(double x, double y, double width, double thickness, int gap, boolean negative, boolean horizontal, boolean vertical);
    public abstract void drawCellBorders(double cx, double cy, double rw, double rh, BorderSegment[] borders, int shadeColor1, int shadeColor2, int shadePattern) throws ParseException2;
    public abstract void drawWave(int x1, int x2, int y, double amplitude, double wl);
    public abstract void drawArc(int x, int y, int arcLength, int sa, int ea);
    public abstract void drawCurveRelative(int x, int y, int cx, int cy, int sa, int ea);
    public abstract void drawArcTo(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void drawImage(int x, int y, PatternImage imageData, Shape border, boolean imageMask, boolean hasFill);
    public abstract void beginSubpath(int x, int y, boolean changeColor);
    public abstract void writeEncodingArray(LookupEntry pg, String name);
    public abstract void writeFontDict(String encoding, LookupEntry pg, TextStyle2 style, boolean vertical) throws ParseException;
    public abstract void combineFlags(RenderFlags flags);
    public abstract void drawRadialShading(Point center, double r1, double r2, int c1, int c2, boolean wraparound);
    public abstract void drawLine(Point p1, Point p2);
    public abstract void drawAxialShading(Point p1, Point p2, int c1, int c2, boolean wraparound);
    public abstract void strokeSegment(Point p1, Point p2, boolean isDash);
    protected abstract void resolveFontFiles(FontEntry entry);
    public abstract void flushTextRun(TextRun2 anchor);
    public abstract void drawText(TextRun2 anchor, int op, boolean first, double angle) throws ParseException;
    public abstract void endPage(DocumentContext lc);
    public abstract void beginPage(DocumentContext lc, double width, double height) throws ParseException;
    public abstract void writeHexData(byte[] bytes, int bytecount, boolean end);
    public abstract void setDashPattern(int[] pattern, int offset);
    public abstract void strokeRect(double x, double y, double width, double height);
    public abstract void setFillPattern(int fillStyle, double scale);
    public abstract void drawArcClockwise(int x, int y, int arcLength, int startAngle, int endAngle);
    public abstract void curveAbsolute(int x, int y, int cx, int cy, int ex, int ey);
    public abstract void drawArcFromPoint(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void downloadFontResources(FontEntry entry) throws ParseException;
    public abstract void endPageConditionally(DocumentContext lc);
    public abstract void defineFontResource(TextStyle2 style) throws ParseException;
    public abstract String buildFontKey(TextStyle2 style) throws ParseException;
    public abstract void clipRect(double cx, double cy, double width, double height);
    public abstract void drawTangentArc(int x1, int y1, int x2, int y2, int radius);
    public abstract void drawEllipseArc(int x, int y, int width, int height, int startAngle, int sweepAngle);
    public abstract void drawArcWedge(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void closePath();
    public abstract void comment(String text);
    public abstract void drawEllipseWithLine(int x, int y, int width, int height, int startAngle, int sweepAngle);
    public abstract void drawArcWedgeToPoint(int x1, int y1, int x2, int y2, int sx, int sy, int ex, int ey);
    public abstract void writeDocumentHeader();
    public abstract void setColor(int rgb);
    public abstract void resetFontDefinitions();
    public abstract void ensureFontDefined(TextStyle2 style) throws ParseException;
    public abstract void setShadeColor(int rgb);
    public abstract void endImage();
    public abstract void setLineCap(int cap);
    public abstract void setLineWidth(double lineWidth);
    public abstract boolean hasDefinedFonts(TextStyle2 style);
    public abstract void setLineJoin(int join);
    public abstract void saveCurrentFont();
    public abstract void fillPath(int pattern);
    public abstract void defineGstateSave(String name);
    public abstract void restoreSavedFont();
    public abstract void drawPointCircle(int radius);
    public abstract void restoreNamedGstate(String state);
    public abstract void beginPath();
    public abstract void writeRaw(String s);
    public abstract void emitClipPath();
    public abstract void lineTo(int x, int y);
    public abstract void clip();
    public abstract void relativeMoveTo(int dx, int dy);
    public abstract void saveClip();
    public abstract void relativeLineTo(int dx, int dy);
    public abstract void restoreClip();
    public abstract void moveTo(int x, int y);
    public abstract void initClipToPage();
    public abstract void moveToRaw(int x, int y);
    public abstract void saveCurrentPoint();
    public abstract void lineToPoint(int x, int y);
    public abstract void restoreCurrentPoint();
    public abstract void drawXRangeArc(int x, int y);
    public abstract void resetCurrentPoint();
    public abstract void rotate(double angle);
    public abstract void drawYRangeArc(int x, int y);
    public abstract void scale(double x, double y);
    public abstract Point getCurrentPoint();
    public abstract void rotateAtan(int x, int y);
    public abstract void resetDash();
    public abstract void translate(int x, int y);
    public abstract void strokePath();
    public abstract void saveCTM();
    public abstract void saveCentCTM();
    public abstract void restoreCTM();
    public abstract void restoreCentCTM();
    public abstract void saveGraphicsState();
}
