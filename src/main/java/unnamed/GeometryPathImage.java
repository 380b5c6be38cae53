/*
 * The rows of a picture that is drawn through its shape's geometry path instead of as a plain
 * image: while enabled, PatternImage hands every decoded row here (three bytes a pixel, four with
 * alpha) and the rows are kept in order for the path fill that uses them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class GeometryPathImage {
    public boolean enabled;
    public int width;
    public int rowCount;
    public boolean alpha;
    public final ByteArrayOutputStream rows = new ByteArrayOutputStream();

    public boolean isEnabled() {
        return enabled;
    }

    public void processRow(byte[] row, int width, boolean alpha) {
        this.width = width;
        this.alpha = alpha;
        rows.write(row, 0, Math.min(row.length, width * (alpha ? 4 : 3)));
        rowCount++;
    }
}
