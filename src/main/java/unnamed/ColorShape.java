/*
 * One flat-coloured piece of a gradient or hatch fill: its colour channels and the path it covers.
 */
package unnamed;

public class ColorShape {
    private final int[] channels;
    private final VectorPath path;

    public ColorShape(int[] channels, VectorPath path) {
        this.channels = channels;
        this.path = path;
    }

    /** The channels packed as one RGB colour. */
    public int getColor() {
        return ColorUtils.packRgb(channels);
    }

    public VectorPath getPath() {
        return path;
    }
}
