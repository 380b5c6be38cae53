/*
 * Base of the page devices that the layout code draws through (PrintGraphicsBridge rasterises
 * for a printer driver): the page size, the pen positions, the output stream of a PostScript
 * device and the suppressed flag, and the path, clip, colour, text, image and font calls that a
 * device implements. Positions are in twentieths of a point, y growing downward.
 */
package unnamed;

import java.io.PrintStream;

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

    public boolean isOutputSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public abstract void restore();
    public abstract FontEntry findFontFor(TextStyle2 style, int styleIndex);
    public abstract void fillRect(double x, double y, double width, double height);
    public abstract void transform(double a, double b, double c, double d, double e, double f);
    public abstract void drawRect(double x, double y, double width, double height, double lineWidth, int lineColor, int fillColor);
    public abstract void drawHatch(double x, double y, double width, double height, int spacing, boolean diagonal, boolean horizontal, boolean vertical);
    public abstract void drawBorderedBox(double x, double y, double width, double height, CellBorder[] borders, int lineColor, int fillColor, int fillPattern) throws ParseException2;
    public abstract void drawWavyLine(int startX, int endX, int y, double thickness, double amplitude);
    public abstract void arc(int x, int y, int radius, int startAngle, int endAngle);
    public abstract void arcTo(int x1, int y1, int x2, int y2, int x3, int y3);
    public abstract void arcInRect(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY);
    public abstract void beginImage(int x, int y, PatternImage image, Shape shape, boolean reserved, boolean withAlpha);
    public abstract void moveTo(int x, int y, boolean relative);
    public abstract void linkDestination(LinkTarget target, String name);
    public abstract void resetSpacing(GlyphSpacing spacing);
    public abstract void fillRadialGradient(Point center, double innerRadius, double outerRadius, int startColor, int endColor, boolean extend);
    public abstract void strokeLine(Point start, Point end);
    public abstract void fillLinearGradient(Point start, Point end, int startColor, int endColor, boolean extend);
    public abstract void drawLine(Point start, Point end, boolean isolated);
    public abstract void prepareText(TextRun2 anchor);
    public abstract void drawText(TextRun2 anchor, int flags, boolean restorePoint, double angle) throws ParseException2;
    public abstract void endPage(DocumentContext previewState);
    public abstract void beginPage(DocumentContext previewState, double height, double width);
    public abstract void writeImageData(byte[] data, int length, boolean last) throws ParseException;
    public abstract void setDash(int[] pattern, int phase);
    public abstract short getCharWidth(TextStyle2 style, char character) throws ParseException2;
    public abstract void strokeRect(double x, double y, double width, double height);
    public abstract void setFillTint(int color, double fontScale);
    public abstract void arcNegative(int x, int y, int radius, int startAngle, int endAngle);
    public abstract void curveTo(int x1, int y1, int x2, int y2, int x3, int y3);
    public abstract void moveAndArcInRect(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY);
    public abstract void afterPage(DocumentContext previewState);
    public abstract void selectFont(TextStyle2 style) throws ParseException2;
    public abstract String describeFont(TextStyle2 style);
    public abstract void clipRect(double x, double y, double width, double height);
    public abstract void arcCcw(int x, int y, int radius, int startAngle, int endAngle) throws ParseException2;
    public abstract void angleArc(int x, int y, int radiusX, int radiusY, int startAngle, int sweepAngle);
    public abstract void arcNegativeInRect(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY);
    public abstract void closePath();
    public abstract void comment(String text);
    public abstract void moveAndAngleArc(int x, int y, int radiusX, int radiusY, int startAngle, int sweepAngle);
    public abstract void moveAndArcNegativeInRect(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY);
    public abstract void startJob();
    public abstract void setFillColor(int color);
    public abstract void prepareFonts();
    public abstract void updateFontSize(TextStyle2 style);
    public abstract void setFillMode(int mode);
    public abstract void endImage() throws ParseException2;
    public abstract void setLineCap(int cap);
    protected int getFontCount() {
        return 0;
    }
    public abstract void setLineWidth(double lineWidth);
    public abstract boolean hasFont(TextStyle2 style);
    public abstract void setLineJoin(int join);
    public abstract void suspendFont();
    public abstract void fillWithAlpha(int alpha);
    public abstract void saveNamedState(String name);
    public abstract void resumeFont();
    public abstract void circle(int radius);
    public abstract void restoreNamedState(String name);
    public abstract void newPath();
    public abstract void flush();
    public abstract void lineTo(int x, int y);
    public abstract void setPreviewMode(boolean previewMode);
    public abstract void stroke();
    public abstract void moveBy(int dx, int dy);
    public abstract void pushClip();
    public abstract void lineBy(int dx, int dy);
    public abstract void popClip();
    public abstract void pathMoveTo(int x, int y);
    public abstract void fillPath();
    public abstract void moveToArcStart(int x, int y);
    public abstract void pushPoint();
    public abstract void pathLineTo(int x, int y);
    public abstract void popPoint();
    public abstract void roundCornerVertical(int x, int y) throws ParseException2;
    public abstract void moveToOrigin();
    public abstract void rotate(double angle);
    public abstract void roundCornerHorizontal(int x, int y) throws ParseException2;
    public abstract void scale(double scaleX, double scaleY);
    public abstract Point currentDrawPosition();
    public abstract void rotateTowards(int dx, int dy);
    protected FontEntry fontEntryAt(int index) {
        return null;
    }

    /**
     * The device's font whose base or family name matches, case-insensitively and with spaces
     * read as hyphens, or null. An entry holds all four styles, so styleIndex picks no entry.
     */
    public FontEntry findFont(String name, int styleIndex) {
        String key = name.replace(' ', '-');
        for (int i = 0; i < getFontCount(); i++) {
            FontEntry entry = fontEntryAt(i);
            if (entry != null && ((entry.baseName != null && entry.baseName.replace(' ', '-').equalsIgnoreCase(key))
                    || (entry.familyName != null && entry.familyName.replace(' ', '-').equalsIgnoreCase(key)))) {
                return entry;
            }
        }
        return null;
    }
    public abstract void clearDash();
    public abstract void translate(int dx, int dy);
    public abstract void draw();
    public abstract void pushMatrix();
    public abstract void saveAltMatrix();
    public abstract void popMatrix();
    public abstract void restoreAltMatrix();
    public abstract void save();
}
