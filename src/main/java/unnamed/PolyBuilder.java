/*
 * Collects polygon segment types and vertex indices through addPoint; writePolygon then turns them
 * into one custom-geometry shape of width by height and queues it on a replay buffer, followed by
 * a page break. Because writePolygon sets the three vectors to null, each builder serves a single
 * polygon.
 */
package unnamed;

import java.util.Vector;

public class PolyBuilder {

    CustomGeometry geometry;
    DrawingShape shape;
    /**
     * points holds one Short segment type per addPoint call, and indices holds the flattened
     * entries of every int array passed in.
     */
    Vector points;
    Vector indices;
    Vector counts;

    PolyBuilder() {
        this.shape = new DrawingShape();
        this.points = new Vector();
        this.indices = new Vector();
        this.counts = new Vector();
    }

    public void writePolygon(ByteChunk2 chunk, MetafilePen dim, boolean fill, ReplayBuffer buffer, int width, int height) throws ParseException2 {
        this.shape.setLeft(0);
        this.shape.setTop(0);
        this.shape.setRight(width);
        this.shape.setBottom(height);
        this.shape.type = 0;
        this.shape.lineStyle.hidden = false;
        // The line weight is taken from dim.height; pen style 5 (no pen) in dim.width hides the
        // line.
        this.shape.lineStyle.lineWidth = dim.height;
        this.geometry = this.shape.customGeometry;
        this.geometry.geoRight = width;
        this.geometry.geoBottom = height;
        int pointCount = this.points.size();
        // Two slots beyond the point count are reserved; for example, three points give arrays of
        // length 5, and segmentCount is 5 whether or not fill writes them.
        this.geometry.segmentTypes = new short[pointCount + 2];
        this.geometry.segmentParams = new short[pointCount + 2];
        this.geometry.vertices = new int[this.indices.size()];
        this.geometry.segmentCount = pointCount + 2;
        this.geometry.vertexCount = this.indices.size();
        for (int i = 0; i < pointCount; i++) {
            this.geometry.segmentTypes[i] = (short) this.points.elementAt(i);
            // Every point segment gets parameter 1; the two reserved slots keep type 0 and
            // parameter 0 unless the fill branch sets their types to 3 and 4.
            this.geometry.segmentParams[i] = (short) 1;
        }
        for (int i = 0; i < this.indices.size(); i++) {
            this.geometry.vertices[i] = (int) this.indices.elementAt(i);
        }
        // Fill applies only when the caller asks for it and chunk.width is not 1; chunk.height
        // then supplies the fill color.
        if (fill && chunk.width != 1) {
            this.shape.fillStyle.fillColor = chunk.height;
            this.shape.fillStyle.setFillEnabled(true);
            // the two extra slots reserved above
            this.geometry.segmentTypes[pointCount++] = (short) 3;
            this.geometry.segmentTypes[pointCount++] = (short) 4;
            DebugLog2.log(2, "drawPoly16 filltype=%d, color=0x%x\n",
                    new Object[] { Integer.valueOf(this.shape.fillStyle.fillType), Integer.valueOf(this.shape.fillStyle.fillColor) });
        } else {
            this.shape.fillStyle.setFillEnabled(false);
        }
        if (dim.width == 5) {
            this.shape.lineStyle.hidden = true;
        }
        buffer.addShape(new LayoutHandler(this.shape));
        buffer.addPageBreak();
        this.points = null;
        this.counts = null;
        this.indices = null;
    }

    public void addPoint(int[] aint, short point) {
        // Each call appends one segment type plus all of aint's entries, so indices are not
        // grouped per point; a null aint adds none.
        this.points.addElement(new Short(point));
        this.counts.addElement(new Integer(1));
        if (aint != null) {
            for (int i = 0; i < aint.length; i++) {
                this.indices.addElement(new Integer(aint[i]));
            }
        }
    }
}
