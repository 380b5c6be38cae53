/*
 * Provides 2D segment geometry: deltas, projection of a point onto the line, interpolation,
 * squared point distance and segment intersection. PointF2 holds float coordinates, while most
 * results are computed in double and cast back to float when new points are built. The public
 * intersect treats this segment as a ray from start and the other segment as bounded, and reports
 * its parameters through a shared static array.
 */
package unnamed;

/**
 * A line segment in a two-dimensional space.
 */
public class LineSegment2 
{
	private final PointF2 start;
	private final PointF2 end;
	/**
	 * Receives the two intersection parameters from the public intersect. It is overwritten on
	 * every call and is shared by all segments.
	 */
	private static final double[] scratch = new double[2];
	
	public LineSegment2() 
	{
		start = new PointF2();
		end = new PointF2();
	}
	
	public LineSegment2(PointF2 start, Vector2 vector) 
	{
		// Copies start, and builds end by adding the vector to start.
		this.start = new PointF2(start);
		this.end = new PointF2((float)(start.x + vector.x), (float)(start.y + vector.y));
	}
	
	public LineSegment2(PointF2 start, PointF2 end) 
	{
		// Stores the given points themselves, so later changes to those points move this segment
		// too.
		this.start = start;
		this.end = end;
	}
	
	public double dx() 
	{
		return end.x - start.x;
	}
	
	public double dy() 
	{
		return end.y - start.y;
	}
	
	/**
	 * Compute the square of the length of this line segment.
	 */
	public double lengthSquared() 
	{
		return start.distanceSquaredTo(end);
	}
	
	/**
	 * Compute the parameter of a point that's projected onto this line segment.
	 * If t = 0, then it will be the start point. If t = 1, then it will be the
	 * end point. If t varies from 0 to 1, then it will represent points on the 
	 * line segment starting at start and ending at end. If t = .5, then it will
	 * be halfway between the start and end points.
	 */
	public double projectionParameter(PointF2 point) 
	{
		double t = 0;
		double lengthSq = lengthSquared();
		if (lengthSq != 0) 
		{
			// Divides the dot product of (point - start) and (end - start) by the squared length.
			// For start (0,0), end (4,0) and point (1,5), t = 4/16 = 0.25. A zero-length segment
			// returns 0, and t is not clamped, so points outside the segment give t < 0 or t > 1.
			t = ((point.x - start.x) * (end.x - start.x) + 
			     (point.y - start.y) * (end.y - start.y)) / lengthSq;
		}
		return t;
	}
	
	/**
	 * Get the point that's at the percent position along the line as given by a parameter.
	 * <p>
	 * There are two ways to look at this. Thinking of the line as a segment, goint from
	 * start to end, the return value will be a weighted average of start and end. The 
	 * weight value indicates what percentage along the line you are. Consider the following 
	 * illustration:
	 * <p>
	 * start                                                                      end
	 * |--------------------------------------------------------------------------|
	 * <p>
	 * If you use this object as the start and end of a parametric equation, then the 
	 * parameter value would have values 0 to 1 between start and end.
	 * <p>
	 * start                                                                      end
	 * 0..................................|.................................................1
	 * <p>
	 * Here, the parameter represents not just the percent, but also what fraction of 
	 * length of start to end you are. If you use this value as the 'x' in the function
	 * <p>
	 * p = start + (end - start) * x;
	 * <p>
	 * then you can get the point at that position on the line.
	 * 
	 * @param t A parameter value between 0 and 1 that indicates your position along the line.
	 * @return A point on the line.
	 */
	public PointF2 pointAt(double t) 
	{
		return new PointF2(start.x + (float)((end.x - start.x) * t), 
						  start.y + (float)((end.y - start.y) * t));
	}	

	/**
	 * Get a vector that represents a subsection of this line segment.
	 */
	public Vector2 scaledVector(double startT, double endT) 
	{
		double deltaT = endT - startT;
		// Scales the full start-to-end delta by endT - startT. For example, 0.25 to 0.75 on a
		// segment of delta (4,0) gives (2,0).
		return new Vector2((end.x - start.x) * deltaT, (end.y - start.y) * deltaT);
	}
	
	/**
	 * Compute the squared distance from this line segment to a point.
	 */
	public double distanceToPoint(PointF2 point) 
	{
		// Returns a squared distance. For start (0,0), end (4,0) and point (2,3): neither dot test
		// is positive, cross = 12, and 144/16 = 9. A point past end measures to end, a point
		// before start measures to start, and a zero-length segment measures to start.
		double result = 0;
		Vector2 v = new Vector2(start, end);
		Vector2 w = new Vector2(end, point);
		Vector2 neg = new Vector2(end, start);
		Vector2 sp = new Vector2(start, point);
		double dot = v.dot(w);
		
		// if point is beyond the end point, then the shortest
		// distance will be from point to end.
		if (dot > 0) 
		{
			result = w.lengthSquared();
		}
		else if (neg.dot(sp) > 0) 
		{
			result = sp.lengthSquared();
		}
		else 
		{
			// v cross sp divided by |v| is the distance from the point to the line
			double mag = v.lengthSquared();
			if (mag != 0) 
			{
				double cross = v.cross(sp);
				result = cross * cross / mag;
			}
			else 
			{
				result = sp.lengthSquared();
			}
		}
		
		return result;
	}
	
	/**
	 * Determine is a point is on this line.
	 */
	public boolean isOnLine(PointF2 point) 
	{
		// Requires an exact zero, so there is no tolerance for float rounding.
		return distanceToPoint(point) == 0;
		
	}
	
	/**
	 * Intersects this segment with another one, limiting the parameter on this segment to
	 * [tmin1, tmax1] and the parameter on the other segment to [tmin2, tmax2].
	 *
	 * @return 1 if they intersect (the point is stored in p2 and the parameters in t),
	 *         0 if they don't, 2 if they are parallel, 3 if they are collinear.
	 */
	private final int intersect(final LineSegment2 edge,
								PointF2 p2,
								double[] t,
								double tmin1,
								double tmax1,
								double tmin2,
								double tmax2)
	{
		final double delta11 = dx();
		final double delta12 = dy();
		final double delta21 = edge.dx();
		final double delta22 = edge.dy();
		final Vector2 seg1 = new Vector2(start, end);
		final Vector2 v1 = new Vector2(start, edge.start);
		final Vector2 v2 = new Vector2(start, edge.end);
		int i = 0;
	
		double d1 = 0;
		double d2 = 0;
		double sq = seg1.lengthSquared();
		// Measures the squared perpendicular distances of the other segment's two endpoints from
		// this line. If both are zero, all four points lie on one line.
		if (sq != 0) 
		{
			double cross = seg1.cross(v1);
			d1 = cross * cross / sq;
			cross = seg1.cross(v2);
			d2 = cross * cross / sq;
		}
		else 
		{
			d1 = v1.lengthSquared();
			d2 = v2.lengthSquared();
		}
		
		if (d1 == 0 && d2 == 0) 
		{
			// lines 1 and 2 are collinear
			i = 3;
		}
		else 
		{
			// Compares inverse slopes dx/dy, with MAX_VALUE standing in for dy = 0. Two horizontal
			// segments therefore count as parallel (or collinear) and skip the solve.
			double xslope = delta12 != 0 ? delta11/delta12 : Double.MAX_VALUE;
			double yslope = delta22 != 0 ? delta21/delta22 : Double.MAX_VALUE;
			double xOffset = start.x - edge.start.x;
			double yOffset = start.y - edge.start.y;
			if (xslope != yslope) 
			{
				double denom = (delta22*delta11 - delta21*delta12);
				// Solves start + t0*d1 = edge.start + t1*d2 by Cramer's rule. For (0,0)-(2,2)
				// against (0,2)-(2,0): denom = -8, t0 = t1 = 0.5, and p2 = (1,1). t1 is computed
				// only when t0 is inside its range.
				t[0] = (delta21 * yOffset - delta22 * xOffset) / denom;
				if (t[0] >= tmin1 && t[0] <= tmax1) 
				{
					t[1] = (delta11 * yOffset - delta12 * xOffset) / denom;
					if (t[1] >= tmin2 && t[1] <= tmax2) 
					{
						p2.x = (float)(start.x + t[0]*delta11);
						p2.y = (float)(start.y + t[0]*delta12);
						i = 1;
					}
				}
			}
			else 
			{
				// With equal slopes, the offset between the two starts lies along both directions
				// only when the segments share one line.
				if (delta11 * yOffset == delta12 * xOffset && 
					delta21 * yOffset == delta22 * xOffset) 
				{
					// collinear
					i = 3;
				}
				else 
				{
					// parallel
					i = 2;
				}
			}
		}
		
		// p2 is written only when the result is 1. For 0, 2 and 3 it keeps its previous contents.
		return i;
	}
	
	public int intersect(LineSegment2 edge, 
						 PointF2 p2) 
	{
		// Allows any t >= 0 on this segment but only 0..1 on the other, so the hit may lie past
		// this segment's end.
		return intersect(edge, p2, scratch, 0, Double.MAX_VALUE, 0, 1);
	}
}
