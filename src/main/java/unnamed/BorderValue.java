/*
 * Builds a layout border (BorderSegment) from a BorderElement, copying only the properties the
 * element supplies and leaving the segment's own values for the rest.
 */
package unnamed;

public class BorderValue extends BorderSegment {
    public BorderValue(BorderElement BorderElement) {
        copyFrom(BorderElement);
    }

    public final void copyFrom(BorderElement BorderElement) {
        // A null element copies nothing.
        if (BorderElement != null) {
            if (BorderElement.color != null) {
                colorIndex = BorderElement.color.getInt();
                // A negative colour is clamped, so a getInt() of -1 stores 0.
                if (colorIndex < 0) {
                    colorIndex = 0;
                }
            }
            if (BorderElement.size != null) {
                width = BorderElement.size.intValue();
            }
            if (BorderElement.shadow != null) {
                shadowed = BorderElement.shadow.booleanValue();
            }
            // Unlike the other fields, type is always reassigned, even when the element's value is
            // null.
            type = BorderCodes.getArtBorderCode(BorderElement.value);
        }
    }
}
