package unnamed;

import java.util.Vector;

public class CellMetrics {
    float topHeight;
    float bottomHeight;
    float maxWidth;

    public CellMetrics() {
    }

    public CellMetrics(float height1, float height2, float width) {
        this.topHeight = height1;
        this.bottomHeight = height2;
        this.maxWidth = width;
    }

    /**
     * Collects the largest height, ascender and descender of the runs that lie on the row at rheight.
     */
    public void measureColumn(Vector rframes, double rheight, TextStyle2 fh, DocumentContext metrics) {
        float cellHeight = fh != null ? fh.height() : 0;
        float cellAscender = fh != null ? fh.ascent : 0;
        float cellDescender = fh != null ? fh.descent : 0;
        boolean graphicsInCell = false;

        // walk back from the end of the list until we leave this row of text frames
        for (int i = rframes.size() - 1; i >= 0; i--) {
            TextRun2 r = (TextRun2) rframes.elementAt(i);
            if (r.position.y < rheight) break;
            if (r.position.y != rheight) continue; // not in this row
            if (metrics.section.numColumns > 1 && metrics.section.getColumnLeft() > r.position.x) continue;  // left of the column split
            if (r.style != null) {    // if this is text
                cellHeight = Math.max(cellHeight, r.style.height());
                cellAscender = Math.max(cellAscender, r.style.ascent);
                cellDescender = Math.max(cellDescender, r.style.descent);

                continue;
            }
            graphicsInCell = true;  // graphic in cell

            cellAscender = Math.max(cellAscender, r.shape.height());  // use the drawing's height as its ascender
        }

        this.topHeight = cellAscender;
        this.bottomHeight = cellHeight;
        if (graphicsInCell) this.bottomHeight = 0;
        this.maxWidth = cellDescender;
    }


/**
 * Adds the previous descender to the measured metrics and lets the row's format adjust the result.
 */
public float computeHeight(DocumentContext metrics) {
    float cht = metrics.prevMaxDescender + topHeight + maxWidth;
    return metrics.blockFormat.computeLayoutHeight(metrics, cht, topHeight, bottomHeight, maxWidth);
}
}
