/*
 * Sizes of a page to lay out: the page size, its size at the output scale, and the area inside its margins.
 */
package unnamed;

public class DrawableWrapper {
    public final Rectangle pageSize;
    public final Rectangle scaledSize;
    public final Rectangle contentArea;

    public DrawableWrapper(PageSurface page) {
        float w = page.getWidth();
        float h = page.getHeight();
        this.pageSize = new Rectangle(0, 0, w, h);
        this.scaledSize = new Rectangle(0, 0, w, h);
        this.contentArea = new Rectangle(page.getMarginLeft(), page.getMarginTop(),
                w - page.getMarginLeft() - page.getMarginRight(),
                h - page.getMarginTop() - page.getMarginBottom());
    }
}
