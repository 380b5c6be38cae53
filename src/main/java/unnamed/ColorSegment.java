/*
 * The part of a color ramp between two stops, sampled in steps of 1/steps of the whole ramp. The
 * color inside is interpolated linearly channel by channel. As a ChannelRange it also steps through
 * the ramp by its largest channel change.
 */
package unnamed;

public class ColorSegment extends ChannelRange {
    private final ColorPoint start;
    private final ColorPoint end;
    private final int steps;

    public ColorSegment(ColorPoint start, ColorPoint end, int steps) {
        super(start, end, 0);
        this.start = start;
        this.end = end;
        this.steps = steps;
    }

    public double getStep() {
        return 1.0 / steps;
    }

    /**
     * The number of steps that the segment covers.
     */
    public long getLength() {
        return Math.round((end.getPosition() - start.getPosition()) * steps);
    }

    public boolean contains(double position) {
        return position >= start.getPosition() && position <= end.getPosition();
    }

    /**
     * Writes the color at the position into dst; false, with dst left as it was, when the position
     * lies outside the segment.
     */
    public boolean colorAt(double position, int[] dst) {
        if (!contains(position)) {
            return false;
        }
        double span = end.getPosition() - start.getPosition();
        double t = span == 0.0 ? 0.0 : (position - start.getPosition()) / span;
        int[] a = start.getColor();
        int[] b = end.getColor();
        for (int c = 0; c < dst.length; c++) {
            dst[c] = (int) Math.round(a[c] + (b[c] - a[c]) * t);
        }
        return true;
    }
}
