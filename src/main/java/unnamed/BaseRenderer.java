/*
 * Base of the vector page writers (PostScript, EMF): the job's output, the abort flag and resolution, and the path walk that hands each command of a VectorPath to the writer's moveTo, lineTo, curve, arc and close hooks. Hooks that a writer does not override fall back to the plainer ones.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public abstract class BaseRenderer {
    protected boolean aborted;
    protected ByteSink sink;
    /** Job output that is told where documents and pages begin and end. */
    protected OutputStreamHolder spooler;
    /** The job that is pending until its document header is written. */
    protected PageRecord catalog;
    protected int resolutionX = 600;
    protected int resolutionY = 600;
    /** Set while the job's copies are collated by the writer rather than by the printer. */
    protected Object collator;

    /** The transform that glyphs of a text run are keyed by: the run's own, or identity. */
    public static AffineMatrix computeTransform(TextRunItem item) {
        AffineMatrix t = item.getPlotArea();
        return t != null ? new AffineMatrix(t) : new AffineMatrix();
    }

    public void abort() {
        aborted = true;
    }

    public float getResolution() {
        return resolutionX;
    }

    protected void beginCollation() {
        collator = Boolean.TRUE;
    }

    protected void endCollation() {
        collator = null;
    }

    public void close() {
        sink = null;
        spooler = null;
        catalog = null;
    }

    /** The path hooks; a writer that records whole shapes, not paths, takes none. */
    protected void moveTo(float x, float y) throws IOException {
    }

    protected void lineTo(float x, float y) throws IOException {
    }

    protected void closePath() throws IOException {
    }

    protected PointF2 getCurrentPoint() {
        return getPathState();
    }

    protected PointF2 getPathState() {
        return new PointF2();
    }

    protected void beginPathSegment() throws IOException {
    }

    /** Line that keeps the current y. */
    protected void horizontalLineTo(float x) throws IOException {
        lineToY(x);
    }

    protected void lineToY(float x) throws IOException {
        lineTo(x, getCurrentPoint().y);
    }

    /** Line that keeps the current x. */
    protected void verticalLineTo(float y) throws IOException {
        lineToX(y);
    }

    protected void lineToX(float y) throws IOException {
        lineTo(getCurrentPoint().x, y);
    }

    protected void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException {
        setTransform(x1, y1, x2, y2, x3, y3);
    }

    /** The cubic curve hook of writers that take curves under this name; a line by default. */
    protected void setTransform(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException {
        lineTo(x3, y3);
    }

    /** A quadratic curve, raised to the cubic with the same shape. */
    protected void quadTo(float cx, float cy, float x, float y) throws IOException {
        PointF2 p = getCurrentPoint();
        curveTo(p.x + 2F / 3F * (cx - p.x), p.y + 2F / 3F * (cy - p.y),
                x + 2F / 3F * (cx - x), y + 2F / 3F * (cy - y), x, y);
    }

    /** An elliptical arc; a straight line to its end unless the writer draws arcs. */
    protected void arcTo(Arc arc) throws IOException {
        lineTo(arc.params[7], arc.params[8]);
    }

    /** Hands each command of the path to the hooks, in order. */
    protected void appendPath(VectorPath path) throws IOException, PathException {
        path.prepareIteration();
        float lastX = 0, lastY = 0;
        for (byte cmd = path.nextCommand(); cmd != 10; cmd = path.nextCommand()) {
            float[] c = path.getCoords();
            int i = path.getCoordIndex();
            switch (cmd) {
                case 0:
                    moveTo(c[i], c[i + 1]);
                    lastX = c[i];
                    lastY = c[i + 1];
                    break;
                case 1:
                    closePath();
                    break;
                case 2:
                    lineTo(c[i], c[i + 1]);
                    lastX = c[i];
                    lastY = c[i + 1];
                    break;
                case 3:
                    horizontalLineTo(c[i]);
                    lastX = c[i];
                    break;
                case 4:
                    verticalLineTo(c[i]);
                    lastY = c[i];
                    break;
                case 5:
                    curveTo(c[i], c[i + 1], c[i + 2], c[i + 3], c[i + 4], c[i + 5]);
                    lastX = c[i + 4];
                    lastY = c[i + 5];
                    break;
                case 7:
                    quadTo(c[i], c[i + 1], c[i + 2], c[i + 3]);
                    lastX = c[i + 2];
                    lastY = c[i + 3];
                    break;
                case 8:
                    arcTo(new Arc(new float[] {lastX, lastY, c[i], c[i + 1], c[i + 2], c[i + 3], c[i + 4], c[i + 5], c[i + 6]}));
                    lastX = c[i + 5];
                    lastY = c[i + 6];
                    break;
                default:
                    break;
            }
        }
    }

    // Page and job hooks; each writer overrides those of its own version of this interface.

    public void setOutput(ByteSink out) throws IOException {
        sink = out;
    }

    public void beginJob(PageRecord cat) throws IOException {
        catalog = cat;
    }

    public void startDucment(PageRecord job) throws IOException {
    }

    public void startPage(PageSurface page) throws IOException {
    }

    public void endPage() throws IOException {
    }

    public void finish() throws IOException {
        endPage();
    }

    public void endDocument() throws IOException {
    }

    public void endDucment() throws IOException {
        endDocument();
    }

    public void drawShape(Brush brush) throws IOException {
    }

    public void paint(Brush brush) throws IOException {
        drawShape(brush);
    }

    public void drawText(Brush2 brush) throws IOException {
    }

    public void drawElement(TextRunItem element) throws IOException {
    }

    public void startJob(PageRecord job) throws IOException {
    }

    public void endJob() throws IOException {
        endDocument();
    }

    public void draw(ClipStream shape) throws IOException {
    }

    protected void drawText(TextRunItem text) throws IOException {
        drawElement(text);
    }

    protected Graphics2 createGlyphTable() {
        return createPathBuffer();
    }

    /** True for the writers that send each page to the job's output as it is drawn. */
    public boolean isDirectOutput() {
        return true;
    }

    protected void fillRegions(Collection regions) throws IOException {
    }

    protected void paintEntries(Collection entries) throws IOException {
        fillRegions(entries);
    }

    public FontHandle loadFont(FontQuery query) throws DataException {
        return null;
    }

    public HeaderTable createDrawable(FontQuery query) throws DataException {
        return null;
    }

    /** The font table of the writer; each writer's own entry type. */
    public Object[] getFontInfos() {
        return getFonts();
    }

    public FontEntry[] getFonts() {
        return null;
    }

    public boolean supportsFeature(int flag) {
        return false;
    }

    public boolean isFillSupported(int type) {
        return supportsFeature(type);
    }

    public boolean usesBanding() {
        return false;
    }

    public boolean supportsPatterns() {
        return false;
    }

    protected PathHelper createPathHelper() {
        return null;
    }

    protected Graphics2 createPathBuffer() {
        return null;
    }

    public TextSegment createTextSegment() {
        return null;
    }

    public TextSegment createRenderTarget() {
        return createTextSegment();
    }
}
