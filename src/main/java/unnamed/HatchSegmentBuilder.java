/*
 * Splits the strip swept along the segment from p0 to p1 into a list of four-corner shapes under
 * the inherited transform. It gets segment parameters and cross offsets for each of the four box
 * corners, picks the range of the segment to cover, which channels 0 and 3 clamp to 0 to 1, then
 * walks that range in steps, creating one shape per step. Channel 0 also adds a piece before 0 and
 * one after 1 when the corners reach past the segment ends. The step is the smaller of an even
 * split set by c and the distance each in-range interpolator reports to its next period.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class HatchSegmentBuilder
    extends Quad
{

    public HatchSegmentBuilder(Rectangle box, DistributionCurve curve, int channel) {
        super(box, curve, channel);
    }

    public ArrayList computeHatchSegments(PointF2 p0, PointF2 p1, AffineMatrix matrix, double c) {
        // The list is the inherited field and is also what gets returned, so each call empties the
        // list handed out by the previous call.
        this.extraPoints.clear();
        // A null matrix is replaced by a default AffineMatrix.
        applyTransform(matrix != null ? matrix : new AffineMatrix());
        LineSegment2 segment = new LineSegment2(p0, p1);
        double[] d = new double[4];
        double[] o = new double[4];
        // Both arrays get one value per corner, indexed like corners: d is used as the position
        // along the segment and o as the offset across it.
        computeSideParams(segment, d, o);
        int[] t = new int[2];
        int[] u = new int[2];
        // t[0] and t[1] are used as the indices of the lowest and highest position along the
        // segment.
        findExtremeIndices(d, t);
        findExtremeIndices(o, u);
        double od0 = o[u[0]];
        double od1 = o[u[1]];
        // Takes the corner with the larger absolute offset as the one that sets the strip width.
        int co = (Math.abs(od0) > Math.abs(od1)) ? u[0] : u[1];
        Vector2 offset = new Vector2(segment.pointAt(d[co]), this.corners[co]);
        double t0, t1;
        // Channels 0 and 3 clamp the range, so corner positions -0.2 and 1.3 give 0 and 1; other
        // channels keep the raw range.
        switch (this.channelIndex) {
            case 0:
            case 3:
                t0 = Math.max(d[t[0]], 0.);
                t1 = Math.min(d[t[1]], 1.);
                break;
            default:
                t0 = d[t[0]];
                t1 = d[t[1]];
                break;            
        }
        PointF2 lt = segment.pointAt(t0);
        PointF2 rt = segment.pointAt(t1);
        Vector2 segVec = new Vector2(lt, rt);
        // The bottom corners sit one offset either side of the start point, so each shape is twice
        // the offset wide.
        PointF2 lb = lt.minus(offset);
        PointF2 rb = lt.plus(offset);
        // On channel 0 the part from the lowest corner position up to 0 is covered by one extra
        // shape before the stepped ones.
        if (this.channelIndex == 0) {
            if (d[t[0]] < 0.) {
                Vector2 part = segment.scaledVector(0., d[t[0]]);
                this.extraPoints.add(createShape(this.transform, new PointF2[] { lb, rb, rb.plus(part), lb.plus(part) }, d[t[0]], 0.));
            }
        }
        // A zero-width range uses a span of 1 so the step below is not zero.
        double diff = (t0 != t1) ? (t1 - t0) : 1.0;
        double segLength = segVec.length(); 
        double tileCount = Math.floor(segLength * c);
        // For example a length of 10 with c of 0.5 gives 5 tiles, and a span of 1 gives a step of
        // 0.2; when floor gives 0 tiles one step covers the whole span.
        double step = (tileCount != 0.) ? (diff / tileCount) : diff;
        double j = t0;
        Collection todo = this.transform.getSegments();
        while (j < t1) {
            for (Iterator k = todo.iterator(); k.hasNext(); ) {
                RangeInterpolator fn = (RangeInterpolator) k.next();
                double jt = this.tile(this.channelIndex, j);
                if (fn.inRange(jt)) {
                    double segStep = step;
                    double fnStep = fn.remainderToPeriod(jt);
                    // A smaller step from the interpolator wins over the even step; on a period
                    // boundary its step is 0, and the even step is kept.
                    if (fnStep > 0.) segStep = Math.min(segStep, fnStep);
                    // Each shape spans jt to end along the segment, and its far corners become the
                    // near corners of the next shape, so the pieces join edge to edge.
                    double end = jt + segStep;
                    Vector2 advance = segment.scaledVector(jt, end);
                    PointF2 lbNext = lb.plus(advance);
                    PointF2 rbNext = rb.plus(advance);
                    this.extraPoints.add(createShape(this.transform, new PointF2[] { lb, rb, rbNext, lbNext }, jt, end));
                    lb = lbNext;
                    rb = rbNext;
                    j += segStep;
                }
            }
        }
        // On channel 0 the part beyond 1 up to the highest corner position gets one closing shape.
        if (this.channelIndex == 0) {
            if (d[t[1]] > 1.) {
                Vector2 part = segment.scaledVector(1., d[t[1]]);
                this.extraPoints.add(createShape(this.transform, new PointF2[] { lb, rb, rb.plus(part), lb.plus(part) }, 1., d[t[1]]));
            }
        }
        return this.extraPoints;
    }

}
