/*
 * Holds per-channel start values and deltas taken from two ChannelMapping objects, plus the level
 * range between them. interpolateInto fills an int array for a position inside the range.
 * remainderToPeriod gives the distance to the next point on a grid that splits the range into
 * period steps, where period is the largest absolute channel change.
 */
package unnamed;

/*
 * Linearly interpolates per-channel values between two channel mappings
 * over the range between their levels.
 */

public class RangeInterpolator {
    private final long startValues[];
    private final long deltas[];
    private final double lowerBound;
    private final double upperBound;
    private final int mode;
    private final long period;

    RangeInterpolator(ChannelMapping start, ChannelMapping end, int mode) {
        // Only mode 0 is accepted, and both mappings must have the same channel count; otherwise
        // IllegalArgumentException is thrown.
        if (mode != 0) {
            throw new IllegalArgumentException();
        } else {
            int channelCount = start.getChannelCount();
            if (channelCount != end.getChannelCount()) {
                throw new IllegalArgumentException();
            } else {
                this.lowerBound = start.getLevel();
                this.upperBound = end.getLevel();
                this.startValues = new long[channelCount];
                this.deltas = new long[channelCount];
                this.mode = mode;
                // Runs last because computeDeltas reads the bounds through span and writes into
                // the arrays allocated above.
                this.period = this.computeDeltas(start, end);
            }
        }
    }

    private final long computeDeltas(ChannelMapping start, ChannelMapping end) {
        long maxDelta = 0L;
        // With a zero span the arrays stay all zero and the period is 0.
        if (this.span() != 0.0D) {
            for(int i = 0; i < start.getChannelCount(); ++i) {
                if (this.mode == 1) {
                    throw new UnsupportedOperationException();
                }

                this.startValues[i] = start.getChannel(i);
                this.deltas[i] = end.getChannel(i) - this.startValues[i];
                long delta = Math.abs(this.deltas[i]);
                if (delta > maxDelta) {
                    maxDelta = delta;
                }
            }
        }

        return maxDelta;
    }

    /**
     * Both bounds are inclusive; if the start level exceeds the end level, no position is in
     * range.
     */
    public final boolean inRange(double position) {
        return !this.isBelowRange(position) && !this.isAboveRange(position);
    }

    public final boolean isBelowRange(double position) {
        return position < this.lowerBound;
    }

    public final boolean isAboveRange(double position) {
        return position > this.upperBound;
    }

    public final boolean reachesLowerBound(double position) {
        return position >= this.lowerBound;
    }

    /**
     * Example: bounds 0 and 10 with period 5 give step 2, so position 3 rounds up to grid point 4
     * and returns 1; a grid point itself returns 0, as does any position out of range.
     */
    public double remainderToPeriod(double position) {
        double remainder = 0.0D;
        if (this.inRange(position)) {
            if (this.period == 0L) {
                remainder = this.upperBound - position;
            } else {
                double step = this.span() / (double)this.period;
                double next = this.lowerBound + step * Math.ceil((position - this.lowerBound) / step);
                remainder = next - position;
            }
        }

        return remainder;
    }

    /**
     * Example: start 100, delta 50, bounds 0 and 10 and position 4 give 100 + 50 * 4 / 10 = 120.
     * Outside the range or on a zero span it returns false and leaves out untouched; a null or
     * wrong-length out throws.
     */
    public boolean interpolateInto(double position, int[] out) {
        if (out != null && this.startValues.length == out.length) {
            double span = this.span();
            boolean active = this.inRange(position) && span != 0.0D;
            if (active) {
                for(int i = 0; i < this.startValues.length; ++i) {
                    double value = (double)this.startValues[i] + (double)this.deltas[i] * (position - this.lowerBound) / span;
                    if (this.mode == 1) {
                        throw new UnsupportedOperationException();
                    }

                    out[i] = (int)Math.round(value);
                }
            }

            return active;
        } else {
            throw new IllegalArgumentException();
        }
    }

    final double span() {
        return this.upperBound - this.lowerBound;
    }

    public long getPeriod() {
        return this.period;
    }
}
