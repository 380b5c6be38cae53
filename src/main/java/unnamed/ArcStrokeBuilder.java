package unnamed;

import java.util.ArrayList;

/*
 * A builder for stroke outlines constructed from arcs.
 */
public class ArcStrokeBuilder extends Quad
{

    public ArcStrokeBuilder (Rectangle bounds, DistributionCurve xform, int channel)
    {
        super (bounds, xform, channel);
    }
    
    //////////////////////////////////////////
    
        
    /*
     * Walk along lines and connect consecutive intersection points with arcs,
     * until the corners of the quad become interior to the area of the arcs.
     */
    private boolean addArcSegments (double radius, 
            Vector2 top, PointF2 origin, double step0)
    {
        Vector2 side1, side2;
        double step = step0 * radius;
        
        // Rotate the direction by plus and minus the tangent angle to get
        // the two sides of the sector swept by the arcs.
        double len = top.length();
        double theta = Math.asin (radius / len);
        AffineMatrix xf = new AffineMatrix();
        xf.rotate (theta, true);
        xf.scale (len, len, true);
        side1 = xf.transformPoint (top);
        xf = new AffineMatrix();
        xf.rotate (-theta, true);
        xf.scale (len, len, true);
        side2 = xf.transformPoint (top);
        double T = side1.angleTo (side2, true);
        if (T > Math.PI)
            T = side1.angleTo (side2, false);
        
        double s = Math.sqrt (len * len - radius * radius);
        Vector2 step1 = side1.scaled (s * step0);
        Vector2 step2 = side2.scaled (s * step0);
        
        LineSegment2 side1L = new LineSegment2 (origin, step1);
        LineSegment2 side2L = new LineSegment2 (origin, step2);

        // Compute intersections with each edge of the quad.
        double maxR = Double.MIN_VALUE;
        double minR = Double.MAX_VALUE;
        int nside1 = 0, nside2 = 0;
        boolean spansArc = false;
        for (LineSegment2 L : edges)
        {
            PointF2 p1 = new PointF2();
            PointF2 p2 = new PointF2();
            int sz1 = side1L.intersect (L, p1);
            int sz2 = side2L.intersect (L, p2);
            if (sz1 == 1)
            {
                spansArc = true;
                nside1++;
                Vector2 v1 = new Vector2 (origin, p1);    
                double rr = v1.lengthSquared();
                if (rr > maxR)
                    maxR = rr;
                if (rr < minR)
                {
                    minR = rr;
                    spansArc = true;
                }
            }
            if (sz2 == 1)
            {
                spansArc = true;
                nside2++;
                Vector2 v2 = new Vector2 (origin, p2);
                double rr = v2.lengthSquared();
                if (rr > maxR)
                    maxR = rr;
                if (rr < minR)
                    minR = rr;
            }
        }
        
        // Check whether the corners of the quad are inside the
        // arc area.
        boolean [] isInside = new boolean [corners.length];
        for (int i = 0; i < corners.length; i++)
        {
            PointF2 p = corners[i];            
            Vector2 pV = new Vector2 (origin, p);
            if (side1.angleTo (pV, true) < T)
            {
                spansArc = true;
                isInside[i] = true;
                double rr = pV.lengthSquared();
                if (rr > maxR)
                    maxR = rr;
                if (rr < minR)
                    minR = rr;
            }
            
        }
        
        // Continue to produce arcs until region of painted pixels
        // completely encloses the edges of the quad.

        boolean hasArcs = spansArc && T != 0;
        if (hasArcs)
        {
            double mR = minR;
            
            // Easy case.
            if (nside1 == 1 && nside2 == 1)
            {
                mR = 0;
            }

            float r = (float) (radius + step);
            PointF2 q1 = origin.plus (step1);
            PointF2 q2 = origin.plus (step2);
            
            if (PointF2.distanceSquared (origin, q1) + 4.0 * radius * radius > mR)
            {
                // First arc, starting at the origin.
                VectorPath rArc = createCurve (origin, q1, q2, r, 0, true);
                int[] range = computeChannels (transform, 0, step0);
                extraPoints.add (createShape (range, rArc));
            }
            
            // Iterate until the area affected by the arcs
            // completely covers the quad.
            boolean done = false;
            double u = 0;
            VectorPath rArc = null;
            boolean isFirst = true;
            while (!done)
            {    
                PointF2 q3 = q1.plus (step1);
                PointF2 q4 = q2.plus (step2);
                if (channelIndex == 0 && u > 1.0)
                {
                    // Final step: adjust the endpoints and the step size.
                    double s4 = PointF2.distanceSquared (q3, q4);
                    double fix = Math.sqrt (maxR) - s4;
                    q3 = q1.plus (side1.scaled (fix));
                    q4 = q2.plus (side2.scaled (fix));
                    step = step * fix / step1.length();
                    done = true;
                }
                
                if (PointF2.distanceSquared (origin, q3) > mR)
                    // arc from q1 to q2
                    rArc = createArc (q1, q2, r, 0, isFirst);
                else
                    rArc = null;

                r += step;
                isFirst = !isFirst;        
                if (rArc != null)
                {
                    double aZoneStart = tile (channelIndex, u);
                    int[] range = computeChannels (transform, aZoneStart,
                                            aZoneStart + step0);
                    extraPoints.add (createShape (range,
                            appendArc (rArc, q3, q4, r, 0, isFirst)));
                }                                    
                u += step0;
                if (!done && PointF2.distanceSquared (origin, q3) >= maxR)
                    done = true;
                if (channelIndex == 3 && u >= 1)
                    done = true;
                q1 = q3;
                q2 = q4;
           }          
            
            if (nside1 + nside2 > 0)
            {
                // Fixup corners
                if (channelIndex == 0)
                {
                    ColorShape cShape = createShape
                            (transform, corners, 0, 0);
                    extraPoints.add (0, cShape);
                }
                else
                {
                    ColorShape cShape = createShape
                                (transform, corners, 1.0, 1.0);
                    extraPoints.add (0, cShape);
                }
            }
        }
        return hasArcs;
    }    
    
    ////////////////////////////////////////////////////
    
    private void addLinearSegments (double radius, Vector2 stepDir, 
                        PointF2 start, double step)
    {
        boolean isInternal = (pointLocation (start) == 0);
        double divisor = step * radius;
        double [] dSqrs = new double [2];
        computeEdgeDistances (start, dSqrs);
        if (isInternal)
            dSqrs [0] = 0;
        double cLim = Math.sqrt (dSqrs[0]);
        
        Vector2 stepVec = stepDir.scaled (step);
        double vLen = stepVec.length();
        double sum = 0;
        PointF2 p0 = new PointF2 (start);
        VectorPath startPoint = null;
        boolean isDone = false;       
        double a0 = 0.0;
        while (!isDone)
        {
            if (channelIndex == 0)
            {
                if (a0 >= 1.0)
                {
                    divisor = maxDistance (p0);
                    isDone = true;
                }
            }
            sum += divisor;
            cLim = cLim - vLen;
            if (isInternal || sum > cLim)
            {
                double u = tile (channelIndex, a0);
                PointF2 q0 = p0;
                VectorPath cPath = createDot (q0, (float) sum);
                cPath.setWindingRule ((byte) 1);
                if (startPoint != null)
                    startPoint.append (cPath);
                else
                    startPoint = cPath;
                             
                VectorPath segment = startPoint;
                int[] range = computeChannels (transform, u, u + step);
                extraPoints.add (createShape (range, segment));
                
                startPoint = cPath;
            }
            a0 += step;
            p0 = p0.plus (stepVec);

            // Done once every corner lies within the current radius.
            if (isDone == false)
            {
                if (!((sum * sum) < PointF2
                        .distanceSquared (p0, corners [0]))
                    && !((sum * sum) < PointF2
                        .distanceSquared (p0, corners [1]))
                    && !((sum * sum) < PointF2
                        .distanceSquared (p0, corners [2]))
                    && !((sum * sum) < PointF2
                        .distanceSquared (p0, corners [3])))
                    isDone = true;
            }
            if (channelIndex == 3 && a0 >= 1.0)
                isDone = true;
        }
    }

    /**
     * Generates a sequence of arcs that render an arc stroke.
     * @param o Origin point of the arc
     * @param r0 first radius of the arc
     * @param r1 second radius of the arc
     * @param q Terminal point of the arc
     * @param m Transformation to apply to the coordinate system
     * @return An array of arcs to draw
     */
    public ArrayList buildStroke 
            (PointF2 o, double r0, double r1, PointF2 q, AffineMatrix m)
    {
        if (m == null)
            m = new AffineMatrix();
        extraPoints.clear();
                
        long drawSegs = transform.getTotalCount();
        if (r0  == 0 || r1 == 0 || drawSegs == 0)
        {
            // Degenerate case; fill in whole area.
            extraPoints.add (0, createShape (transform, corners, 1.0, 1.0));
            return extraPoints;
        }        
        
        AffineMatrix saved = new AffineMatrix (m);

        m.translate (o.x, o.y, true);
        
        // Scale radius so area elements are square
        double maxR, s0, s1;            
        if (r0 > r1)
        {
            maxR = r0;  s0 = 1;  s1 = r1 / r0;  
        }
        else
        {
            maxR = r1;   s0 = r0 / r1;    s1 = 1;   
        }
        m.scale (s0, s1, true);      

        float qx0 = q.x;
        q.x = (float) -((o.y - q.y) * maxR / r1);
        q.y = (float) -((o.x - qx0) * maxR / r0);
        o.x = o.y = 0;
        applyTransform (m);
        
        Vector2 step = new Vector2 (q, o);        
        double deltaT = 1.0 / Math.min (Math.max (step.length(), maxR), drawSegs);       
                
        // The area is filled with arcs when the radius is shorter than
        // the distance to the origin, with linear steps when it is longer,
        // and not at all when both are equal.
        double l =  step.length();
        if (maxR < l)
        {
            boolean needsStrokeEnd 
                    = addArcSegments (maxR, step, q, deltaT);
            if (needsStrokeEnd == false)
            {
                applyTransform (saved);
                ColorShape shape = createShape
                        (transform, corners, 1.0, 1.0); 
                extraPoints.add (shape);
            }
        }
        else
        {
            if (maxR > l)
            {
                addLinearSegments (maxR, step, q, deltaT);              
                for (ColorShape element : (ArrayList<ColorShape>) extraPoints)
                {
                    element.getPath().setTransform (m);
                }
            }
        }
        return extraPoints;
    }

}
