package unnamed;

/**
 * A drawing target. It renders a region or an item into a DocumentContext, removes an item at a
 * position and reports its height and width.
 */
public interface Renderer
{
    public void
    renderRegion (double x, double y, final boolean shape_c, final double poly_c, DocumentContext context) throws ParseException2;

    public void
    renderItem (Vector22 finalPos, final DocumentContext ctx);

    public void
    removeItem (final Vector22 pos);

    public int
    height ();

    public int
    width ();

}
