/*
 * One stop of a CumulativeColorCurve: a position on the ramp and its color, one value a channel.
 */
package unnamed;

public class ColorPoint {
    private final CumulativeColorCurve curve;
    private double position;
    private final int[] color;

    public ColorPoint(CumulativeColorCurve curve, double position, int[] color) {
        this.curve = curve;
        this.position = position;
        this.color = (int[]) color.clone();
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    /**
     * The color array itself, so a caller may write the channels in place.
     */
    public int[] getColor() {
        return color;
    }

    public ColorPoint copy() {
        return new ColorPoint(curve, position, color);
    }
}
