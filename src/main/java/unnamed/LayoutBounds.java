/*
 * Converts a Layout2 into integer pixel bounds for one page, copying the float size, rounding the
 * inner size and snapping the region inward.
 */
package unnamed;

public class LayoutBounds {
    public final int index;
    public final SizeF size;
    public final Resolution innerSize;
    public final Bounds region;

    public LayoutBounds(int page, Layout2 item) {
        index = page;
        size = new SizeF(item.size.width, item.size.height);
        innerSize = new Resolution(Math.round(item.innerSize.width), Math.round(item.innerSize.height));
        region = new Bounds();
        // Left and top round up while the right and bottom edges truncate, so for x 1.2 and width
        // 3.5 the left is 2, the right is (int)4.7 = 4 and the width is 2.
        region.left = (int) Math.ceil(item.region.x);
        region.top = (int) Math.ceil(item.region.y);
        region.width = (int) (item.region.x + item.region.width) - region.left;
        region.height = (int) (item.region.y + item.region.height) - region.top;
    }
}
