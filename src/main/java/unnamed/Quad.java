package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Abstract base class for quadrilateral-based shapes.  The corners of
 * a base rectangle are mapped through the inverse of an affine matrix,
 * and helper methods build paths and colored shapes from the result.
 */
public abstract class Quad
{
    protected final ArrayList extraPoints = new ArrayList();

    /**
     * Array containing the <code>PointF2</code> representations of
     * this quadrilateral's four corner points.
     */
    protected final PointF2[] corners = new PointF2[4];

    /**
     * Array containing the <code>LineSegment2</code> representations
     * of this quadrilateral's four sides.
     */
    protected final LineSegment2[] edges = new LineSegment2[4];

    /**
     * The base extent from which this quadrilateral was constructed.
     * Its corners are mapped through an affine matrix to generate the
     * geometry for this object.
     */
    private final Rectangle bounds;

    /** Computes the channel values for the colors of generated shapes */
    protected final DistributionCurve transform;

    /** Index given at construction, in the range 0 to 3 */
    protected final int channelIndex;

    /**
     * Constructs an instance of <code>Quad</code>.
     *
     * @param bounds  the rectangular extent from which this quad is
     *                built, before any affine transform
     * @param transform  the transform used to compute colors for this
     *                   shape
     * @param channelIndex the index associated with this instance
     *
     * @throws IllegalArgumentException  if <code>channelIndex</code>
     *   is out of range or if either the width or height of
     *   <code>bounds</code> is non-positive
     */
    Quad(Rectangle bounds, DistributionCurve transform, int channelIndex)
    {
        if ( channelIndex < 0 || channelIndex >= 4 ) {

            throw new IllegalArgumentException() ;
        }
        if ( bounds.width <= 0.0f || bounds.height <= 0.0f ) {

            throw new IllegalArgumentException() ;
        }
        this.bounds       = bounds ;
        this.transform    = transform ;
        this.channelIndex = channelIndex ;
    }

    /**
     * Maps a raw value according to the given tiling type.
     *
     * <ul>
     *   <li><b>1</b> -- the value is reduced to its fractional part,
     *       mirrored in every other period</li>
     *   <li><b>2</b> -- the value is reduced to its fractional part</li>
     *   <li>any other value -- the raw value is returned</li>
     * </ul>
     *
     * @param tilingType the tiling type
     * @param raw        the raw value
     *
     * @return the mapped value
     */
    protected static double tile(int tilingType, double raw)
    {
        // Case 1 mirrors alternate periods: 2.25 has floor 2 (even) and gives 0.25, while 3.25 has
        // floor 3 (odd) and gives 1 - 0.25 = 0.75.
        int    odd ;
        double vRes ;

        vRes = raw ;
        switch( tilingType ) {

        case 1 :

            // Reflect the value in odd periods
            //
            odd = (int) Math.floor( vRes ) % 2 ;
            vRes -= Math.floor( vRes ) ;
            // An exact integer has fraction 0 and stays 0 even in an odd period, so 3.0 maps to
            // 0.0, not 1.0.
            if ( odd != 0 && vRes != 0.0 ) {

                vRes = 1.0 - vRes ;
            }
            break ;

        case 2 :

            // Repeat: keep only the fractional part
            vRes -= Math.floor( vRes ) ;
            break ;

        default :

            break ;
        }

        return vRes ;
    }

    /**
     * Appends a closed circle to the supplied path.
     *
     * @param path    the path to append to
     * @param center  the circle's center
     * @param r       the radius of the circle to use
     *
     * @return the supplied path
     */
    protected static VectorPath appendCircle(VectorPath path,
                                             PointF2 center,
                                             float r)
    {
        // Arbitrary two-arc implementation

        path.moveTo(center.x - r, center.y) ;
        // The first arc ends at center.x + r, the right edge of the circle.
        path.arcTo(r,r,0,true,true,center.x + r, center.y) ;
        // The second arc returns to the start point so that closePath adds no visible segment.
        path.arcTo(r,r,0,true,true,center.x - r, center.y) ;
        path.closePath() ;

        return path ;
    }

    /**
     * Appends a line to one of the points and an arc to the other,
     * then closes the path.
     *
     * @param path    the path to append to
     * @param ptA     the first point
     * @param ptB     the second point
     * @param width   the arc radius
     * @param theta   not used
     * @param isCurve if set, the line goes to the first point and the
     *                arc to the second; otherwise the other way round
     *
     * @return the supplied path
     */
    protected final static VectorPath appendArc(VectorPath path,
                                                PointF2 ptA,
                                                PointF2 ptB,
                                                float width,
                                                double theta,
                                                boolean isCurve)
    {
        // Both branches draw the same pair of points in opposite order, so isCurve also decides
        // the arc's sweep direction.
        path.lineToPoint(isCurve ? ptA : ptB) ;
        path.arcTo(width, width,0,true,isCurve,(isCurve ? ptB : ptA).x,(isCurve ? ptB : ptA).y);
        path.closePath() ;
        return path;
    }

    /**
     * Builds a closed circle of radius width around center in a new path.
     */
    protected static VectorPath createDot(PointF2 center,
                                            float width)
    {
        return appendCircle(new VectorPath(), center, width);
    }

    /**
     * Returns an open arc from one point to the other, with no closePath; the points swap roles
     * when isCurve is false.
     */
    protected final static VectorPath createArc(PointF2 ptA,
                                                PointF2 ptB,
                                                float width,
                                                double theta,
                                                boolean isCurve)
    {
        VectorPath path = new VectorPath();
        path.moveToPoint(isCurve ? ptA : ptB) ;
        path.arcTo(width, width,0,true,isCurve,(isCurve ? ptB : ptA).x,(isCurve ? ptB : ptA).y);
        return path;
    }

    /**
     * Returns a closed shape: a line from ptA to ptB, an arc to ptC, then a straight edge back to
     * ptA.
     */
    protected final static VectorPath createCurve(PointF2 ptA, PointF2 ptB,
                                                  PointF2 ptC, float width,
                                                  double theta, boolean isCurve)
    {
        VectorPath path = new VectorPath();
        path.moveToPoint(ptA);
        path.lineToPoint(ptB);
        path.arcTo(width, width,0,true,isCurve,ptC.x,ptC.y);
        path.closePath() ;
        return path;
    }

    /**
     * The array needs at least one vertex, since appendPoints reads index 0 without a check.
     */
    protected static VectorPath createPath(PointF2[] center)
    {
        VectorPath path = new VectorPath();
        appendPoints(path, center);

        return path;
    }

    /**
     * The colour is computed from dc with the two values before the polygon through center is
     * built.
     */
    protected final static ColorShape createShape(DistributionCurve dc,
                                                  PointF2[] center,
                                                  double vHue,
                                                  double vFill)
    {
        return new ColorShape(computeChannels(dc, vHue, vFill), createPath(center));
    }

    protected final static ColorShape createShape(int[] colors,
                                                    VectorPath path)
    {
        return new ColorShape(colors, path);
    }

    /**
     * Appends a closed polygon through the given vertices.
     */
    protected static void appendPoints(VectorPath path, PointF2[] vertices)
    {
        int             i         ;

        // An empty vertex array throws ArrayIndexOutOfBoundsException here.
        path.moveToPoint(vertices[0]);
        for(i = 1; i < vertices.length; i++) {
            path.lineToPoint(vertices[i]) ;
        }
        path.closePath() ;
    }

    /**
     * Helper method for subclasses to determine extremes.
     *
     * @param vals        the array of values to examine
     * @param extremeIdxs this method will load this
     *                    array with the indices of the
     *                    smallest and the largest value
     */
    protected final static void findExtremeIndices(double[] vals,
                                                   int[]    extremeIdxs)
    {
        int i ;

        // extremeIdxs needs at least two slots; both start at index 0, so vals[0] is the first
        // candidate and an empty vals leaves both as 0.
        Arrays.fill(extremeIdxs, 0) ;
        for(i = 1; i < vals.length; i++) {

            // The strict comparisons keep the first index among equal values.
            if ( vals[i] < vals[extremeIdxs[0]] ) {

                extremeIdxs[0] = i ;
            }
            if ( vals[i] > vals[extremeIdxs[1]] ) {

                extremeIdxs[1] = i ;
            }
        }
    }

    /**
     * Computes the channel values for the given pair of parameters.
     */
    protected final static int[] computeChannels(DistributionCurve dc,
                                                 double useG,
                                                 double useA)
    {
        // The array is sized from the curve's own channel count so that computeValues can fill
        // every channel.
        int[] args = new int[dc.getChannelCount()] ;
        dc.computeValues(useG, useA, args);
        return args ;
    }

    /**
     * Computes and returns the centroid of this quadrilateral.
     * This is the point representing average X value and average
     * Y value for all points.
     *
     * @return the centroid
     */
    protected PointF2 centroid()
    {
        PointF2   tRet ;

        tRet = new PointF2() ;
        // Each corner is weighted equally, so this is the vertex average, not the area centroid.
        for(PointF2 pt : corners) {

            tRet.x += pt.x ;
            tRet.y += pt.y ;
        }
        tRet.x /= corners.length ;
        tRet.y /= corners.length ;
        return tRet ;
    }

    /**
     * Creates a line segment parallel to the supplied
     * pair of points, but which bisects this quadrilateral.
     *
     * @param ptA  the first point on the reference line
     * @param ptB  the second point on the reference line
     *
     * @return the equivalent line which contains the centroid
     *         of this quadrilateral
     */
    protected LineSegment2 bisectLine(PointF2 ptA,
                                      PointF2 ptB)
    {
        LineSegment2 seg      ;
        PointF2      ptC      ;
        Vector2      vMap     ;
        double       dt       ;

        ptC   = centroid() ;
        seg   = new LineSegment2(ptA, ptB) ;
        // The centroid is projected onto the reference line, and the offset from that foot to the
        // centroid shifts both end points.
        dt    = seg.projectionParameter(ptC) ;
        vMap  = new Vector2(seg.pointAt(dt), ptC) ;

        return new LineSegment2(ptA.plus(vMap), ptB.plus(vMap)) ;
    }

    /**
     * Computes the linear parameters and "signed distances"
     * for the corners of this quadrilateral against the line
     * specified.  The sign indicates whether the point is
     * above or below the line.
     *
     * @param seg        the reference line against which
     *                   to compute the parameters and signed
     *                   distances
     * @param linearPrm  writes the parametric position along
     *                   the line where each corner point
     *                   projects onto the line {@code seg}
     * @param radialPrm  writes the signed distance from each
     *                   corner to the line {@code seg}
     */
    protected final void computeSideParams(LineSegment2 seg,
                                           double[] linearPrm,
                                           double[] radialPrm)
    {
        Vector2 vPrm ;
        int j;
        if ( linearPrm == null || radialPrm == null ||
            linearPrm.length < corners.length ||
            radialPrm.length < corners.length ) {

            throw new IllegalArgumentException() ;
        }
        j=0;
        for(PointF2 corner : corners)
        {
            // The corners must already be set by applyTransform, or corner is null here.
            linearPrm[j]  = seg.projectionParameter(corner) ;
            vPrm          = new Vector2(seg.pointAt(linearPrm[j]), corner) ;
            radialPrm[j]  = vPrm.length() ;

            // Add sign
            //
            if (vPrm.x < 0 || (vPrm.x == 0 && vPrm.y > 0 ))
            {
                radialPrm[j] = -radialPrm[j] ;
            }
            j++;
        }
    }

    /**
     * Computes the shortest and longest distances from the
     * supplied point against each of this quadrilateral's sides.
     *
     * @param pt       the point to check
     * @param minMaxX2 writes the shortest squared distance from
     *                 this point out to any of this quadrilateral's
     *                 sides as the first value, and the longest
     *                 squared distance from this point out to any
     *                 of this quadrilateral's sides as the second value
     */
    protected void computeEdgeDistances(PointF2 pt, double[] minMaxX2)
    {
        double  sqr ;

        // Double.MIN_VALUE is the smallest positive double, not the most negative, so a maximum of
        // zero distances still reads as that tiny value.
        minMaxX2[0] = Double.MAX_VALUE ;
        minMaxX2[1] = Double.MIN_VALUE ;

        LineSegment2[] edges_ = this.edges;
        for(LineSegment2 ln: edges_) {

            sqr = ln.distanceToPoint(pt) ;
            if (sqr < minMaxX2[0]) {

                minMaxX2[0] = sqr ;
            }
            if (sqr > minMaxX2[1]) {

                minMaxX2[1] = sqr ;
            }
        }
    }

    /**
     * The corners are rebuilt from bounds on each call, so repeated calls do not add up; the
     * matrix's inverse is applied to a copy, leaving the argument unchanged.
     */
    protected void applyTransform(AffineMatrix matrix)
    {
        AffineMatrix  matrixNoTrans ;
        corners[0] = bounds.topLeft();
        corners[1] = bounds.topRight();
        corners[2] = bounds.bottomRight();
        corners[3] = bounds.bottomLeft();
        matrixNoTrans = new AffineMatrix(matrix);
        matrixNoTrans.invert();
        matrixNoTrans.transformAll(corners);
        // The edges follow the corner order top-left, top-right, bottom-right, bottom-left, which
        // forms a closed loop.
        edges[0] = corners[0].lineTo(corners[1]);
        edges[1] = corners[1].lineTo(corners[2]);
        edges[2] = corners[2].lineTo(corners[3]);
        edges[3] = corners[3].lineTo(corners[0]);
    }

    /**
     * Determines whether the supplied point is contained
     * within this quadrilateral.
     *
     * @param pt  the point to check
     *
     * @return 0 if the point is inside, 1 if it lies on an edge,
     *         or 2 if it is outside
     */
    protected int pointLocation(PointF2 pt)
    {
        PointF2     ptI    ;
        int         eval   ;
        int         naxs   ;

        // Count the edges crossed by a horizontal segment starting
        // at the point
        //
        eval = 3 ;
        naxs = 0 ;

        LineSegment2[] edges_ = this.edges;
        for(LineSegment2 ln: edges_) {

            if (ln.isOnLine(pt)) {

                eval = 1 ;
                break ;
            }
            else {

                // The probe ray reaches past every corner, so all crossings to the right are
                // counted.
                naxs += new LineSegment2(pt, new PointF2(pt.x + (float) (2.0 * maxDistance(pt)), pt.y)).intersect(ln,
                                     (ptI = new PointF2())) == 1 ?
                        1 : 0 ;
            }
        }

        // An odd number of crossings means inside (0), an even number means outside (2), and a
        // point on an edge gives 1.
        return eval != 1 ? (naxs % 2 > 0 ?
                                        0 : 2) : eval ;
    }

    /**
     * Computes the maximum squared distance from the supplied
     * point to any of this quadrilateral's corners.
     *
     * @param pt  the point against which to compute the distance
     *
     * @return the maximum squared distance from the point to
     *         any corner on this quadrilateral
     */
    protected final double maxSquaredDistance(PointF2 pt)
    {
        double maxX2 ;
        double dist ;

        // Starting from Double.MIN_VALUE means a point sitting on every corner returns that tiny
        // positive value rather than 0.
        maxX2 = Double.MIN_VALUE ;
        for(PointF2 p : corners) {

            dist = p.distanceSquaredTo(pt) ;
            if (dist > maxX2) {

                maxX2 = dist ;
            }
        }
        return maxX2 ;
    }

    /**
     * Computes the maximum distance from the supplied
     * point to any of this quadrilateral's corners.
     *
     * @param pt  the point against which to compute the distance
     *
     * @return the maximum distance from the point to any corner
     *         on this quadrilateral
     */
    protected final double maxDistance(PointF2 pt)
    {
        return Math.sqrt(maxSquaredDistance(pt)) ;
    }
}
