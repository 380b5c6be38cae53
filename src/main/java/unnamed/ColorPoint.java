/*
 * One stop of a CumulativeColorCurve: a position on the ramp (the map's gain) and its color, one
 * value a channel.
 */
package unnamed;

public class ColorPoint extends ChannelMap {

    public ColorPoint(CumulativeColorCurve curve, double position, int[] color) {
        super(curve, position, color.clone());
    }

    public double getPosition() {
        return getGain();
    }

    public void setPosition(double position) {
        setGain(position);
    }

    /**
     * The color array itself, so a caller may write the channels in place.
     */
    public int[] getColor() {
        return getChannels();
    }

    public ColorPoint copy() {
        return new ColorPoint(owner, getGain(), getChannels());
    }
}
