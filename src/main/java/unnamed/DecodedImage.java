/*
 * Base of the decoded images that PatternImage reads pixels from: size, a type code for the pixel
 * layout, and rows of ARGB pixels.
 */
package unnamed;

public abstract class DecodedImage {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getType();

    public abstract int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize);
}
