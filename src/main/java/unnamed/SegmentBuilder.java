/*
 * Cuts a line through a transformed bounding box into a chain of quadrilateral segments, each
 * built with the curve and tagged with the start and end parameters it covers along the line.
 * buildSegments clears and refills the inherited segments list, so the list it returns is reused
 * on the next call and must be copied if a caller needs to keep it. The mode given at construction
 * decides whether the parameter span is clamped to 0..1 and whether extra segments extend past it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class SegmentBuilder extends AbstractSegmentBuilder {
    public SegmentBuilder(BoundingBox coordinateSystem, CumulativeColorCurve curve, int mode) {
        super(coordinateSystem, curve, mode);
    }

    public ArrayList buildSegments(Point2D screenPoint, Point2D plotPoint, Matrix2D matrix, double segmentsPerPixel) {
        segments.clear();
        applyTransform(matrix);

        LineSegment2D vertex = createLine(screenPoint, plotPoint);

        double[] edges = new double[4];
        double[] distances = new double[4];
        intersectEdges(vertex, edges, distances);

        int[] edgeIndices = new int[2];
        int[] distanceIndices = new int[2];
        sortIndices(edges, edgeIndices);
        sortIndices(distances, distanceIndices);

        double distance1 = distances[distanceIndices[0]];
        double distance2 = distances[distanceIndices[1]];
        int dependentIndex;
        // The width vector is taken at the intersected edge whose distance has the smaller
        // absolute value.
        if (Math.abs(distance1) > Math.abs(distance2)) dependentIndex = distanceIndices[1];
        else dependentIndex = distanceIndices[0];

        Vector2D widthVector = new Vector2D(vertex.pointAt(edges[dependentIndex]), this.axes[dependentIndex]);
        double startEdge;
        double endEdge;
        switch (this.mode) {
             // Modes 0 and 3 clamp the span to the 0..1 parameter range; other modes keep the raw
             // edge parameters.
             case 0:
             case 3:  startEdge = Math.max(edges[edgeIndices[0]], 0);
                      endEdge = Math.min(edges[edgeIndices[1]], 1);
                      break;
             default: startEdge = edges[edgeIndices[0]];
                      endEdge = edges[edgeIndices[1]];
        }
        Point2D startPoint = vertex.pointAt(startEdge);
        Vector2D heightVector = new Vector2D(startPoint, vertex.pointAt(endEdge));

        Point2D startPoint2 = startPoint.minus(widthVector);
        Point2D endPoint = startPoint.plus(widthVector);

        // In mode 0, the part of the line before parameter 0 gets one extra segment covering start
        // to 0; the matching case after 1 is added at the end.
        if (this.mode == 0 && edges[edgeIndices[0]] < 0.0D) {
            Vector2D preHeightVector = vertex.scaledVector(0, edges[edgeIndices[0]]);
            segments.add(createSegment(this.curve, new Point2D[] { startPoint2, endPoint, endPoint.plus(preHeightVector), startPoint2.plus(preHeightVector) }, edges[edgeIndices[0]], 0.0D));
        }

        double segmentHeight;
        if (endEdge != startEdge) {
            segmentHeight = endEdge - startEdge;
        } else {
            segmentHeight = 1.0D;
        }
        // The span is split into floor(length * segmentsPerPixel) steps: a span of 1 over 200
        // pixels at 0.5 segments per pixel gives 100 steps of 0.01. A line too short for one step
        // keeps the whole span as a single step.
        double resndx = Math.floor(heightVector.length() * segmentsPerPixel);
        if (resndx != 0) segmentHeight /= resndx;

        Collection<ChannelRange> ranges = this.curve.getSegments();
        while (startEdge < endEdge) {
            for (ChannelRange range : ranges) {
                double edge = mapEdge(this.mode, startEdge);
                if (range.isOutside(edge)) {
                    // Each step is at most the range's remaining length from this edge (on a step
                    // boundary that length is 0 and the even step is kept) and never passes the
                    // span end. The next
                    // quad starts where this one ended, so the quads form an unbroken chain.
                    double nextStep = range.distanceToNextStep(edge);
                    double clippedSegmentHeight = Math.min(nextStep > 0 ? Math.min(segmentHeight, nextStep) : segmentHeight, endEdge - startEdge);
                    double segmentEnd = edge + clippedSegmentHeight;

                    Vector2D scaledVector = vertex.scaledVector(edge, segmentEnd);
                    Point2D scaledStartPoint = startPoint2.plus(scaledVector);
                    Point2D scaledEndPoint = endPoint.plus(scaledVector);
                    segments.add(createSegment(this.curve, new Point2D[] { startPoint2, endPoint, scaledEndPoint, scaledStartPoint }, edge, segmentEnd));
                    startEdge += clippedSegmentHeight;
                    endPoint = scaledEndPoint;
                    startPoint2 = scaledStartPoint;
                }
            }
        }

        if (this.mode == 0 && edges[edgeIndices[1]] > 1.0D) {
            Vector2D preHeightVector = vertex.scaledVector(1.0D, edges[edgeIndices[1]]);
            segments.add(createSegment(this.curve, new Point2D[] { startPoint2, endPoint, endPoint.plus(preHeightVector), startPoint2.plus(preHeightVector) }, 1.0D, edges[edgeIndices[1]]));
        }
        return this.segments;
    }
}
