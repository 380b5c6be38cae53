/*
 * The layout of one page for banding: the page's units per inch (pageSize, which BandingThread
 * scales to the device's dots per inch), the page size, the size inside the margins, and the region
 * inside the margins, in page units to begin with. transform moves them through a matrix, as when
 * the page is turned to landscape and scaled to the device.
 */
package unnamed;

public class Layout2 {
    /**
     * A rectangle by its corner and size.
     */
    public static class Region {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    public final SizeF pageSize = new SizeF();
    public final SizeF size = new SizeF();
    public final SizeF innerSize = new SizeF();
    public final Region region = new Region();

    public Layout2(PageWriter page) {
        pageSize.width = page.getX();
        pageSize.height = page.getY();
        size.width = page.getWidth();
        size.height = page.getHeight();
        region.x = page.getLeftMargin();
        region.y = page.getTopMargin();
        region.width = page.getWidth() - page.getLeftMargin() - page.getRightMargin();
        region.height = page.getHeight() - page.getTopMargin() - page.getBottomMargin();
        innerSize.width = region.width;
        innerSize.height = region.height;
    }

    private static void transformSize(SizeF s, Matrix2D matrix) {
        float[] v = matrix.transformPoints(new float[] { 0, 0, s.width, s.height });
        s.width = Math.abs(v[2] - v[0]);
        s.height = Math.abs(v[3] - v[1]);
    }

    public void transform(Matrix2D matrix) {
        transformSize(pageSize, matrix);
        transformSize(size, matrix);
        transformSize(innerSize, matrix);
        float[] box = { region.x, region.y, region.x + region.width, region.y + region.height };
        matrix.transformBounds(box);
        region.x = box[0];
        region.y = box[1];
        region.width = box[2] - box[0];
        region.height = box[3] - box[1];
    }
}
