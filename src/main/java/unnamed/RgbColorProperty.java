/*
 * Builds an RGB color from the first three numbers of the "C" entry, each clamped to [0, 1]. It
 * falls back to opaque black.
 */
package unnamed;

import java.util.Vector;

public class RgbColorProperty extends ColorProperty {

    public RgbColorProperty(ColorSpace space, SyncHashTable values) {
        super(space, values);
        // opaque black
        color = new RgbColor(-16777216);
        // -16777216 is 0xFF000000, which is full alpha with zero red, green and blue.
        Vector vec = (Vector) getObject("C");

        // A missing "C" entry, or one with fewer than three numbers, leaves the color black.
        if (vec != null && vec.size() >= 3) {

            float red = ((Number) vec.get(0)).floatValue();
            float green = ((Number) vec.get(1)).floatValue();
            float blue = ((Number) vec.get(2)).floatValue();

            // clamp to [0, 1]
            red = Math.max(0.0f, Math.min(1.0f, red));
            // Clamping maps, for example, 1.4 to 1.0 and -0.2 to 0.0.
            green = Math.max(0.0f, Math.min(1.0f, green));
            blue = Math.max(0.0f, Math.min(1.0f, blue));
            color = new RgbColor(red, green, blue);
        }
    }
}
