package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Colour ramp over positions 0 to 1, built from points kept in position order, that averages
 * colours over a range.
 */
public class CumulativeColorCurve
{
	private final Vector     points = new Vector();
	private final Vector    segments = new Vector();
	private final int steps;
	private final int channelCount;
	private final int maxValue;
	
	
	public CumulativeColorCurve(int stepsAcross,int channelcount,int channelMax) {
		steps = stepsAcross;
		channelCount = channelcount;
		maxValue = channelMax;
		}

	/**
	 * Rebuilds segments so the ramp starts at 0 and ends at 1. An end point beyond the range is
	 * moved onto it with the interpolated colour; one inside gets a copy at the end. A single
	 * point is mirrored to 1.
	 */
	private void normalizeEnds() {
		segments.clear();
		if (points.size()>0) {
			ColorPoint firstcolor = (ColorPoint)points.firstElement();
			// if there are two or more colors in the ramp...
			if (points.size()>1) {
				// either drop or extend the first segment to put the
				// first color on zero
				int tooLeft = Double.compare(firstcolor.getPosition(),0.);
				if (tooLeft<0) {
					/*
					 * the first color lies left of zero: move it onto zero
					 * with the color the first segment has there
					 */
					ColorPoint secondColor = (ColorPoint)points.elementAt(1);
					ColorSegment seg = new ColorSegment(
						firstcolor,
						secondColor,
						steps);
					firstcolor.setPosition(0.);
					seg.colorAt(0., firstcolor.getColor());
					}
				else if (tooLeft>0) {
					ColorPoint c = firstcolor.copy();
					c.setPosition(0.);
					points.insertElementAt(c,0);
					}
					
				// same thing, but wrt to the end of the number line
				ColorPoint lastcolor = (ColorPoint)points.lastElement(); 
				int tooRight = Double.compare(lastcolor.getPosition(),1.);
				if (tooRight>0) {
					ColorPoint nextToLastColor = (ColorPoint)points.elementAt(points.size()-2);
					ColorSegment seg = new ColorSegment(
						nextToLastColor,
						lastcolor,
						steps);
					lastcolor.setPosition(1.);
					seg.colorAt(1., lastcolor.getColor());
					}
				else if (tooRight<0) {
					ColorPoint c = lastcolor.copy();
					c.setPosition(1.);
					points.add(c);
					}
			}
			else {
				// there is only one color, fake up a mirror image of it
				// on the other end of the number line
				firstcolor.setPosition(0.);
				ColorPoint c = firstcolor.copy();
				c.setPosition(1.);
				points.add(c);
				}
			}
		for (int p=0; p<points.size()-1; p++)
			 segments.add(new ColorSegment(
				(ColorPoint)points.elementAt(p),
				(ColorPoint)points.elementAt(p+1),
				steps));
		}
		
	/**
	 * Weight is min(pos+step, max) - max(pos, min). E.g. pos 0.2, step 0.1, min 0.25, max 0.9
	 * gives 0.3 - 0.25 = 0.05. The weight is returned for the average count.
	 */
	private static final double accumulate(
		ColorSegment seg,
		double usecolorpos, // where on the cumulative number line we are
		// limit the accumlating inside the indicated range:
		double  min,
		double  max,
		double[]  dstcolors,
		int[]     srccolor
		) {
		final double runningend = usecolorpos + seg.getStep();
		final double lastread = Math.min(runningend,max);
		final double firstread = Math.max(usecolorpos,min);
		final double added = lastread - firstread;
		for (int c=0; c<dstcolors.length; c++)
			dstcolors[c] += srccolor[c]*added;
		return added;
		}
		
	/**
	 * Segments are built on first use only; later addPoint calls do not clear them.
	 */
	public Collection getSegments() {
		if (segments.size() == 0)
			normalizeEnds();
		return segments;
		}
		
	public long getTotalLength() {
		long result = 0;
		for (Object seg : getSegments())
			 result += ((ColorSegment)seg).getLength();
		return result;
		}
		
	/**
	 * dst must have channelCount entries, and both ends must be finite. A range wholly at or below
	 * 0 or at or above 1 takes the end colour.
	 */
	public void computeColors(double scalestart, double scaleend, int[] dst) {
		if ( (dst==null) || (dst.length != channelCount))
			throw new IllegalArgumentException();
		else if (
			Double.isNaN(scalestart) ||
			Double.isInfinite(scalestart) ||
			Double.isNaN(scaleend) ||
			Double.isInfinite(scaleend)
			)
			throw new IllegalArgumentException();
			
		getSegments();
		if (scaleend <= 0.) {
			((ColorSegment)segments.firstElement()).colorAt(0., dst);
			return;
			}
		else if (scalestart >= 1.) {
			((ColorSegment)segments.lastElement()).colorAt(1., dst);
			return;
			}
		
		final double rtotal[] = new double[channelCount];
		final int read[] = new int[channelCount];
		double averagecount=0;
		double cpos=scalestart; // start at the leftmost part of the blend
		boolean overflow = false;
		for (Iterator i = segments.iterator();
			(cpos < scaleend) && i.hasNext() && !overflow;
			)
			{
			ColorSegment seg = (ColorSegment)i.next();
			// Only segments containing the current position are sampled, from the one holding
			// scalestart on through the following ones until scaleend.
			boolean drawMe = seg.contains(cpos);
			if (!drawMe)
				continue;
			for (; (cpos < scaleend) && !overflow; cpos += seg.getStep())
				if (!seg.colorAt(cpos, read))
					break;
				else if (cpos == scalestart)
					averagecount += accumulate(
						seg,cpos,scalestart,scaleend,
						rtotal,
						read);
				else if (cpos + seg.getStep() > scaleend) {
					averagecount +=
						accumulate(
							seg,
							cpos,
							scalestart,scaleend,rtotal,
							read);
					overflow = true;
					}
				else {
					for (int c=0; c<rtotal.length; c++)
						rtotal[c] += read[c]*seg.getStep();
					averagecount += seg.getStep();
					}
			}
		
		// If nothing was accumulated, averagecount is 0, NaN rounds to 0 and every channel becomes
		// 0; otherwise results are clamped to 0..maxValue.
		for (int c=0; c<rtotal.length; c++)
			dst[c] = Math.min(
				Math.max((int)Math.round((rtotal[c]/averagecount)),0),
				maxValue);
		}

	/**
	 * At most one point sits at or below 0, and one at or above 1; a new one replaces it only if
	 * closer to the range, else it is dropped. Inside, a position holds at most two points: a
	 * second is inserted after the first, and a third replaces the second.
	 */
	public void addPoint(double pos,int[] c) {
		
		if (c==null || c.length != channelCount)
			throw new IllegalArgumentException();
		
		int cmp = 1;
		int p = 0;
		ColorPoint up = new ColorPoint(this,pos,c);
		if (points.size()>0) {
			if (pos <= 0.) {
				if (((ColorPoint)points.firstElement()).getPosition() <= 0.) {
					if (pos >= ((ColorPoint)points.firstElement()).getPosition())
						 points.set(p,new ColorPoint(this,pos,c));
					}
				else points.insertElementAt(up,0);
				}
			else if (pos >= 1.) {
				if (((ColorPoint)points.lastElement()).getPosition() >= 1.) {
					if (pos <= ((ColorPoint)points.lastElement()).getPosition())
						 points.set(points.size()-1,new ColorPoint(this,pos,c));
					}
				else points.add(up);
				}
			else {
				for (; p<points.size(); p++)
					if ((cmp = Double.compare(pos,((ColorPoint)points.get(p)).getPosition())) <= 0)
						break;
				// No equal position: insert before the first larger point, or append at the end.
				if (cmp!=0)
					points.insertElementAt(up,p);
				else if (
					(p+1 < points.size()) &&
					(((ColorPoint)points.get(p+1)).getPosition() == pos)
					)
					 points.set(p+1,up);
				else points.insertElementAt(up,p+1);
				}
			}
		else points.add(up);
		
		}
	
	public int getChannelCount() { return channelCount; }
		
	}
