/*
 * Turns a VML shape's coordOrigin and coordSize lists into group bounds in twips. The origin sets
 * left and top, and the size is added to them to give right and bottom.
 */
package unnamed;

public class ShapeBoundsAdapter extends GroupShape
{
    public ShapeBoundsAdapter(ElementConverter parent)
    {
        super(parent);
    }

    /**
     * Sets the group bounds from the shape's coordinate origin and size.
     */
    public void applyBounds(VmlShape9 vmlShape)
    {
        Measure2 coordOrigins[] = Measure2.parseList(vmlShape.coordOrigin);
        Measure2 coordSize[] = Measure2.parseList(vmlShape.coordSize);

        if(coordOrigins != null && coordOrigins.length > 1)
        {
            groupLeft = (int)coordOrigins[0].getTwips();
            groupTop = (int)coordOrigins[1].getTwips();
        }

        // The size offsets from the current left and top. For example, an origin of 100,200 and a
        // size of 50,80 give a right of 150 and a bottom of 280. A list with fewer than two
        // entries changes nothing.
        if(coordSize != null && coordSize.length > 1)
        {
            groupRight = (int)(groupLeft + coordSize[0].getTwips());
            groupBottom = (int)((long)groupTop + coordSize[1].getTwips());
        }
    }
}
