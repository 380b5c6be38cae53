/*
 * A page of a print job: the driver it goes to, its paper entry (id, setup name, units per inch,
 * portrait and landscape sizes) and its orientation. Paths and text drawn on it go to handlePath
 * and handleText; sizes are read from the paper entry for the page's orientation.
 */
package unnamed;

public abstract class Renderer3 implements PageWriter {
    protected final DocumentBuilder driver;
    protected final GlyphEntry pageInfo;
    protected final boolean portrait;

    public Renderer3(DocumentBuilder driver, GlyphEntry pageInfo, boolean portrait) {
        this.driver = driver;
        this.pageInfo = pageInfo;
        this.portrait = portrait;
    }

    public abstract void handlePath(PathBuilder path) throws java.io.IOException;

    public abstract void handleText(TextElement2 text) throws java.io.IOException;

    public final void writeTo(PathBuilder p) throws java.io.IOException {
        handlePath(p);
    }

    public final void writeTo(TextElement2 t) throws java.io.IOException {
        handleText(t);
    }

    public GlyphEntry getGlyphEntry() {
        return this.pageInfo;
    }

    public GlyphEntry getPageInfo() {
        return this.pageInfo;
    }

    public boolean isVisible() {
        return this.portrait;
    }

    /** The paper, printable area and margin offset for this page's orientation. */
    private PaperGeometry sizes() {
        return this.portrait ? this.pageInfo.left : this.pageInfo.right;
    }

    private float toPoints(int units) {
        return units * 72.0F / this.pageInfo.kind;
    }

    /** Paper width in the page's logical units, the driver's resolution (the origin is the paper's corner). */
    public float getWidth() {
        return sizes().paperSize.width * getX() / this.pageInfo.kind;
    }

    /** Paper height in the page's logical units, the driver's resolution. */
    public float getHeight() {
        return sizes().paperSize.height * getY() / this.pageInfo.kind;
    }

    /**
     * Paper width in the given unit: 0 points, 1 tenths of a millimetre, else paper units.
     */
    public int getWidth(int unit) {
        return convert(sizes().paperSize.width, unit);
    }

    public int getHeight(int unit) {
        return convert(sizes().paperSize.height, unit);
    }

    private int convert(int units, int unit) {
        switch (unit) {
            case 0:
                return Math.round(toPoints(units));
            case 1:
                return Math.round(units * 254.0F / this.pageInfo.kind);
            default:
                return units;
        }
    }

    /** Margins in the page's logical units, as its width and height. */
    public float getLeftMargin() {
        return sizes().marginOffset.width * getX() / this.pageInfo.kind;
    }

    public float getTopMargin() {
        return sizes().marginOffset.height * getY() / this.pageInfo.kind;
    }

    public float getRightMargin() {
        PaperGeometry s = sizes();
        return (s.paperSize.width - s.printableSize.width - s.marginOffset.width) * getX() / this.pageInfo.kind;
    }

    public float getBottomMargin() {
        PaperGeometry s = sizes();
        return (s.paperSize.height - s.printableSize.height - s.marginOffset.height) * getY() / this.pageInfo.kind;
    }

    /** The resolution, which the driver holds. */
    public void setPosition(float x, float y) {
        this.driver.setPosition(x, y);
    }

    public float getX() {
        return this.driver.getX();
    }

    public float getY() {
        return this.driver.getY();
    }
}
