package unnamed;

/**
 * Draws and removes items within a fixed-size area given by width and height.
 */
public interface Renderer
{
    public void
    renderRegion (double x, double y, final boolean shape_c, final double poly_c, TextFlowLayout context) throws ParseException2;

    public void
    renderItem (Vector22 finalPos, final TextFlowLayout ctx);

    public void
    removeItem (final Vector22 pos);

    public int
    height ();

    public int
    width ();

}
