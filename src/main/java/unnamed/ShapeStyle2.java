/*
 * Fills the inherited border fields from run properties at construction, with the color index
 * clamped to at least 0, width taken from size, and the shadow flag copied.
 */
package unnamed;

public class ShapeStyle2 extends BorderSegment {
    public ShapeStyle2(RunProperties attr)
    {
        applyStyle(attr);
    }

    public final void applyStyle(RunProperties attr){
        if (attr != null)
        {
            if (attr.color != null)
            {
                colorIndex = attr.color.getInt();
                if (colorIndex < 0)
                    colorIndex = 0;
            }
            if (attr.size != null)
            {
                width = attr.size.intValue();
            }
            if (attr.shadow != null)
                shadowed = attr.shadow.booleanValue();
            // The type is reassigned for every non-null attr, even when its alignment is null.
            type = BorderCodes.getArtBorderCode(attr.alignment);

        }
    }
}
