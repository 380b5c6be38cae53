/*
 * Builds an immutable page description holding an index, a viewport size, a rounded size and
 * integer clip bounds. It is built either from a DrawableWrapper, converting fractional values to
 * whole numbers, or from a LayoutBounds, copying its values unchanged.
 */
package unnamed;

public class PageLayout3
{
    public final int index;
    public final Size3 viewport;
    public final Dimensions3 roundedSize;
    public final ClipRect bounds;
    
    public PageLayout3(final int index, final DrawableWrapper drawableWrapper) {
        super();
        this.index = index;
        this.viewport = new Size3(drawableWrapper.pageSize.width, drawableWrapper.pageSize.height);
        this.roundedSize = new Dimensions3(Math.round(drawableWrapper.scaledSize.width), Math.round(drawableWrapper.scaledSize.height));
        (this.bounds = new ClipRect()).left = (int)Math.ceil(drawableWrapper.contentArea.x);
        this.bounds.top = (int)Math.ceil(drawableWrapper.contentArea.y);
        this.bounds.width = (int)(drawableWrapper.contentArea.x + drawableWrapper.contentArea.width) - this.bounds.left;
        this.bounds.height = (int)(drawableWrapper.contentArea.y + drawableWrapper.contentArea.height) - this.bounds.top;
    }

    /** The same page as the drivers' LayoutBounds gives it. */
    public PageLayout3(final LayoutBounds layout) {
        this.index = layout.index;
        this.viewport = new Size3(layout.size.width, layout.size.height);
        this.roundedSize = new Dimensions3(layout.innerSize.width, layout.innerSize.height);
        this.bounds = new ClipRect(layout.region.left, layout.region.top, layout.region.width, layout.region.height);
    }
}
