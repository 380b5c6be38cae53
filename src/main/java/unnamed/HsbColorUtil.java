/*
 * Converts between packed ARGB colours and hue, saturation and brightness through Android's HSV
 * routines. Hue is passed in degrees, as Color.HSVToColor expects, and the returned colour is
 * fully opaque.
 */
package unnamed;

import android.graphics.Color;

public class HsbColorUtil {
    public static int HSBtoRGB(float hue, float saturation, float brightness) {
        return Color.HSVToColor(new float[] { hue, saturation, brightness });
    }

    /**
     * Fills the caller's array, or a new three-element one when hsb is null, with hue, saturation
     * and value, and returns that array.
     */
    public static float[] RGBtoHSB(int red, int green, int blue, float[] hsb) {
        if (hsb == null) {
            hsb = new float[3];
        }

        if (hsb != null) {
            Color.RGBToHSV(red, green, blue, hsb);
        }

        return hsb;
    }
}
