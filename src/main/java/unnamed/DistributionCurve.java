package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A curve over the unit interval, built from control points that each carry
 * one integer value per channel. Values over a range of the interval are
 * averaged across the segments between the control points.
 */
public class DistributionCurve {
    /**
     * Channel count fixes the length every value array must have; results are clamped to
     * 0..maxIntensity.
     */
    public DistributionCurve(int discretization, int cyan, int maxIntensity) {
        resolution = discretization;
        channelCount = cyan;
        maxValue = maxIntensity;
    }

    /**
     * Adds the weighted values of one segment step to the running sums.
     *
     * @param segment The segment
     * @param runningSum The current position on the curve
     * @param startY The lower bound of the integration interval
     * @param endY The upper bound of the integration interval
     * @param target The per-channel sums, increased by the values times the width
     * @param parameters The per-channel values at the current position
     *
     * @return The width of the step inside the interval.
     */
    private static final double accumulate(RangeInterpolator segment, double runningSum, double startY, double endY, double[] target, int[] parameters) {
        // Width of the part of this step inside the interval, from the later of the position and
        // startY to the earlier of the step end and endY.
        double currentWidth = Math.min(segment.span() + runningSum, endY) - Math.max(
                runningSum, startY);
        for (int i = 0; i < target.length; ++i) target[i] += ((double) parameters[i])
                * currentWidth;
        return currentWidth;
    }

    private void rebuildSegments() {
        segments.clear();
        // Points are first forced to start at 0 and end at 1, by clamping an outer point or adding
        // a copy of the end point.
        if (points.size() > 0) {
            ChannelMapping firstPt = (ChannelMapping) points.firstElement();
            ChannelMapping p2;
            if (points.size() > 1) {
                int comparisonResult = Double.compare(firstPt.getLevel(), 0.0);
                // A first point below 0 is moved to 0 and takes the values interpolated at 0.
                if (comparisonResult < 0) {
                    p2 = (ChannelMapping) points.elementAt(1);
                    RangeInterpolator i = new RangeInterpolator(firstPt, p2, resolution);
                    firstPt.setLevel(0.0);
                    i.interpolateInto(0.0, firstPt.getChannels());
                } else if (comparisonResult > 0) {
                    p2 = firstPt.copy();
                    p2.setLevel(0.0);
                    points.insertElementAt(p2, 0);
                }
                p2 = (ChannelMapping) points.lastElement();
                comparisonResult = Double.compare(p2.getLevel(), 1.0);
                if (comparisonResult > 0) {
                    ChannelMapping p1 = (ChannelMapping) points.elementAt(points.size() - 2);
                    RangeInterpolator i = new RangeInterpolator(p1, p2, resolution);
                    p2.setLevel(1.0);
                    i.interpolateInto(1.0, p2.getChannels());
                } else if (comparisonResult < 0) {
                    ChannelMapping backstop = p2.copy();
                    backstop.setLevel(1.0);
                    points.add(backstop);
                }
            } else {
                // A single point becomes a flat curve: it moves to 0 and a copy is placed at 1.
                firstPt.setLevel(0.0);
                ChannelMapping overcompensated = firstPt.copy();
                overcompensated.setLevel(1.0);
                points.add(overcompensated);
            }
        }
        // Each point is paired with the next one: 0-1, 1-2 and so on.
        for (int i = 0; i + 1 < points.size(); ++i) {
            ChannelMapping first = (ChannelMapping) points.elementAt(i);
            ChannelMapping second = (ChannelMapping) points.elementAt(i + 1);
            RangeInterpolator segment = new RangeInterpolator(first, second, resolution);
            segments.add(segment);
        }
    }

    /**
     * Returns the segments of this curve as {@link RangeInterpolator}s.
     * If the segments have not yet been calculated, this precipitates
     * the calculation.
     */
    public Collection getSegments() {
        // Segments are built once and reused; later addPoint calls do not rebuild them while
        // segments exist.
        if (segments.size() == 0) rebuildSegments();
        return segments;
    }

    /**
     * Sums the periods of all segments of this curve.
     */
    public long getTotalCount() {
        long total = 0;
        for (Iterator itRanges = getSegments().iterator(); itRanges.hasNext();)
        total += ((RangeInterpolator) itRanges.next()).getPeriod();
        return total;
    }

    /**
     * Computes the averaged per-channel values of this curve between
     * <code>startY</code> and <code>endY</code>. If <code>endY</code> is
     * at most 0 the values at the start of the curve are written, if
     * <code>startY</code> is at least 1 the values at its end. Results are
     * clamped to the range 0..max.
     *
     * @param startY  The lower bound of the range.
     * @param endY	  The upper bound of the range.
     * @param result  The array where the values are written.
     *
     * @throws IllegalArgumentException if result is null or of the wrong length,
     *                                  or a bound is NaN or infinite
     */
    public void computeValues(double startY, double endY, int[] result) {
        // Both checks run before segments are built, so bad input leaves the curve unchanged.
        if ((result == null) || (result.length != channelCount))
            throw new IllegalArgumentException();
        if (Double.isNaN(startY) || Double.isInfinite(startY)
            || Double.isNaN(endY) || Double.isInfinite(endY))
            throw new IllegalArgumentException();
        getSegments();
            // With no points there are no segments and firstElement throws.
            if (endY <= 0) ((RangeInterpolator) segments.firstElement()).interpolateInto(0.0, result);
        else if (startY >= 1.0) ((RangeInterpolator) segments.lastElement()).interpolateInto(1.0, result);
        else {
            double[] runningSum = new double[channelCount];
            double targetPosition = startY;
            double cTotalPeriod = 0.0;
            int[] parameters = new int[channelCount];
            boolean done = false;
            for (Iterator itRanges = segments.iterator(); itRanges.hasNext();) {
                RangeInterpolator segment = (RangeInterpolator) itRanges.next();
                if (segment.reachesLowerBound(targetPosition)) {
                    while ((targetPosition < endY) && segment.interpolateInto(targetPosition, parameters)) {
                        // The first step may start before startY, so only its part inside the
                        // range is weighted.
                        if (targetPosition == startY) cTotalPeriod += accumulate(segment, targetPosition, startY, endY, runningSum, parameters);
                        else if (segment.span() + targetPosition > endY) {
                            cTotalPeriod += accumulate(segment, targetPosition, startY, endY, runningSum, parameters);
                            done = true;
                        } else {
                            // Full steps add their whole width.
                            for (int i = 0; i < runningSum.length; ++i) runningSum[i] += ((double) parameters[i]) * segment.span();
                            cTotalPeriod += segment.span();
                        }
                        targetPosition += segment.span();
                    }
                    if (done) break;
                }
            }
            for (int i = 0; i < runningSum.length; ++i) {
                // Average over the total weight, e.g. sum 150 over weight 2.0 gives 75, then
                // clamped to 0..max.
                int intValue = (int) Math.round(runningSum[i] / cTotalPeriod);
                result[i] = Math.min(Math.max(intValue, 0), maxValue);
            }
        }
    }

    /**
     * Adds a control point to this curve. A point at or below 0, or at or
     * above 1, may replace the existing end point.
     *
     * @param where  The position at which the control point is to be inserted
     * @param cmyka  The channel values for the control point.
     *
     * @throws IllegalArgumentException if the array is null or not of the
     *                         channel count's length
     */
    public void addPoint(double where, int[] cmyka) {
        if ((cmyka == null) || (cmyka.length != channelCount))
            throw new IllegalArgumentException();
        ChannelMapping cp = new ChannelMapping(this, where, cmyka);
        if (points.size() > 0) {
            // At or below 0 the point is inserted at the front while the first point is above 0;
            // otherwise it replaces the first point if not below it.
            if (where <= 0) {
                if (((ChannelMapping) points.firstElement()).getLevel() > 0.0) points.insertElementAt(cp, 0);
                else if (where >= ((ChannelMapping) points.firstElement()).getLevel())
                    points.set(0, new ChannelMapping(this, where, cmyka));
            } else if (where >= 1.0) {
                // At or above 1 the point is appended while the last point is below 1.
                if (((ChannelMapping) points.lastElement()).getLevel() < 1.0) points.add(cp);
                else if (where <= ((ChannelMapping) points.lastElement()).getLevel())
                    points.set(points.size() - 1, new ChannelMapping(this, where, cmyka));
            } else {
                int sb = 1;
                int i;
                for (i = 0; i < points.size(); ++i) {
                    // Compares against each point in turn and stops at the first one not below.
                    sb = Double.compare(where, ((ChannelMapping) points.elementAt(i)).getLevel());
                    if (sb <= 0) break;
                }
                // A position equal to an existing one replaces the point after it when that point
                // has the same level, else inserts after.
                if (sb != 0) points.insertElementAt(cp, i);
                else if ((i + 1 < points.size()) && (((ChannelMapping) points.get(i + 1)).getLevel() == where)) points.set(i + 1, cp);
                else points.insertElementAt(cp, i + 1);
            }
        } else points.add(cp);
    }

    /**
     * Returns the number of components in each color point.
     */
    public int getChannelCount() {
        return channelCount;
    }

    private final Vector points = new Vector();
    private final Vector segments = new Vector();
    private final int resolution;
    private final int channelCount;
    private final int maxValue;

}
