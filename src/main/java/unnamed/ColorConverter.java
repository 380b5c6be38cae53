/*
 * Colour conversions shared by the drivers and the theme colours: RGB to one grey level (weights
 * 30, 59 and 11 percent), for a single colour, an array of components or rows of RGB bytes, and
 * RGB to and from hue, saturation and brightness, each between 0 and 1.
 */
package unnamed;

public final class ColorConverter {

    private ColorConverter() {
    }

    public static int rgbToGray(int r, int g, int b) {
        return (r * 30 + g * 59 + b * 11) / 100;
    }

    /**
     * Bytes are read as unsigned, so (byte) 0xFF counts as 255.
     */
    public static int rgbToGray(byte r, byte g, byte b) {
        return rgbToGray(r & 0xFF, g & 0xFF, b & 0xFF);
    }

    /**
     * The grey level of the first three components.
     */
    public static int rgbToGray(int[] rgb) {
        return rgbToGray(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * One grey byte for each RGB triple; trailing bytes that do not fill a triple are dropped.
     */
    public static byte[] rgbToGray(byte[] rgb) {
        byte[] gray = new byte[rgb.length / 3];
        for (int i = 0; i < gray.length; i++) {
            gray[i] = (byte) rgbToGray(rgb[3 * i], rgb[3 * i + 1], rgb[3 * i + 2]);
        }
        return gray;
    }

    /**
     * Components from 0 to 255; the result goes into hsb when it is given, else into a new array.
     */
    public static float[] RGBtoHSB(int r, int g, int b, float[] hsb) {
        if (hsb == null) {
            hsb = new float[3];
        }
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        float brightness = max / 255.0f;
        float saturation = max != 0 ? (float) (max - min) / max : 0.0f;
        float hue = 0.0f;
        if (saturation != 0.0f) {
            float rc = (float) (max - r) / (max - min);
            float gc = (float) (max - g) / (max - min);
            float bc = (float) (max - b) / (max - min);
            if (r == max) {
                hue = bc - gc;
            } else if (g == max) {
                hue = 2.0f + rc - bc;
            } else {
                hue = 4.0f + gc - rc;
            }
            hue /= 6.0f;
            if (hue < 0.0f) {
                hue += 1.0f;
            }
        }
        hsb[0] = hue;
        hsb[1] = saturation;
        hsb[2] = brightness;
        return hsb;
    }

    /**
     * The colour as 0xFFRRGGBB.
     */
    public static int HSBtoRGB(float hue, float saturation, float brightness) {
        int r = 0;
        int g = 0;
        int b = 0;
        if (saturation == 0.0f) {
            r = g = b = (int) (brightness * 255.0f + 0.5f);
        } else {
            float h = (hue - (float) Math.floor(hue)) * 6.0f;
            float f = h - (float) Math.floor(h);
            float p = brightness * (1.0f - saturation);
            float q = brightness * (1.0f - saturation * f);
            float t = brightness * (1.0f - saturation * (1.0f - f));
            switch ((int) h) {
                case 0: r = (int) (brightness * 255.0f + 0.5f); g = (int) (t * 255.0f + 0.5f); b = (int) (p * 255.0f + 0.5f); break;
                case 1: r = (int) (q * 255.0f + 0.5f); g = (int) (brightness * 255.0f + 0.5f); b = (int) (p * 255.0f + 0.5f); break;
                case 2: r = (int) (p * 255.0f + 0.5f); g = (int) (brightness * 255.0f + 0.5f); b = (int) (t * 255.0f + 0.5f); break;
                case 3: r = (int) (p * 255.0f + 0.5f); g = (int) (q * 255.0f + 0.5f); b = (int) (brightness * 255.0f + 0.5f); break;
                case 4: r = (int) (t * 255.0f + 0.5f); g = (int) (p * 255.0f + 0.5f); b = (int) (brightness * 255.0f + 0.5f); break;
                default: r = (int) (brightness * 255.0f + 0.5f); g = (int) (p * 255.0f + 0.5f); b = (int) (q * 255.0f + 0.5f); break;
            }
        }
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Turns a layout colour, red in the low byte (0x00BBGGRR), into the drivers' 0xRRGGBB:
     * 0x0000FF, pure red, gives 0xFF0000.
     */
    public static int convert(int color) {
        return (color & 0xFF) << 16 | (color & 0xFF00) | (color >> 16 & 0xFF);
    }
}
