/*
 * Holds a width, a height, a LineCap style and a LineJoin2 placement. The constructor sets them
 * once, and the class, which implements Marker4, exposes them only through getters.
 */
package unnamed;

public class PageLayout2 implements Marker4
{
	private float width;
	private LineCap style;
	private LineJoin2 placement;
	private float height;

    public PageLayout2(float width, LineCap style, LineJoin2 placement, float height, float[] matrix, float unit)
    {
        this.width = width;
        this.style = style;
        this.placement = placement;
        this.height = height;
    }

    public float getWidth()
    {
        return width;
    }

	public LineCap getStyle()
	{
		return style;
	}

	public LineJoin2 getPlacement()
	{
		return placement;
	}

    public float getHeight()
    {
        return height;
    }
}
