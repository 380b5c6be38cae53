/*
 * How a line is stroked: width, cap, join, miter limit, dash pattern and paint. A graphics state
 * sends one to its display list on restore; glyph outlines are stroked with one.
 */
package unnamed;

import java.io.IOException;

public class StrokeStyle implements StrokeAttributes {
    private FillPaint paint;
    private float width = 1f;
    private int capIndex;
    private int lineJoin;
    private float miterLimit = 10f;
    private int[] dashArray;
    private int dashPhase;
    private int flatness;

    public StrokeStyle() {
    }

    /**
     * Cap and join are kept by their ordinal; dash lengths and phase are rounded to whole units.
     */
    public StrokeStyle(float width, LineCap cap, LineJoin2 join, float miterLimit, float[] dashArray,
            float dashPhase) {
        this.width = width;
        this.capIndex = cap != null ? cap.ordinal() : 0;
        this.lineJoin = join != null ? join.ordinal() : 0;
        this.miterLimit = miterLimit;
        if (dashArray != null) {
            this.dashArray = new int[dashArray.length];
            for (int i = 0; i < dashArray.length; i++) {
                this.dashArray[i] = Math.round(dashArray[i]);
            }
        }
        this.dashPhase = Math.round(dashPhase);
    }

    public float getWidth() {
        return width;
    }

    @Override
    public void setPaint(FillPaint paint) {
        this.paint = paint;
    }

    @Override
    public FillPaint getPaint() {
        return paint;
    }

    @Override
    public int getCapIndex() {
        return capIndex;
    }

    @Override
    public float getMiterLimit() {
        return miterLimit;
    }

    @Override
    public int[] getDashArray() {
        return dashArray;
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void setDashArray(int[] dashArray, int dashPhase) {
        this.dashArray = dashArray;
        this.dashPhase = dashPhase;
    }

    @Override
    public int getDashPhase() {
        return dashPhase;
    }

    @Override
    public int getFlatness() {
        return flatness;
    }

    @Override
    public void setCapIndex(int capIndex) {
        this.capIndex = capIndex;
    }

    @Override
    public int getLineJoin() {
        return lineJoin;
    }

    @Override
    public void setLineJoinIndex(int lineJoinIndex) {
        this.lineJoin = lineJoinIndex;
    }

    /**
     * Width, cap, join, miter limit, flatness, phase, then the dash count and lengths; the paint
     * is not written.
     */
    @Override
    public void writeTo(EndianDataWriter writer) throws IOException {
        writer.writeFloat(width);
        writer.writeInt(capIndex);
        writer.writeInt(lineJoin);
        writer.writeFloat(miterLimit);
        writer.writeInt(flatness);
        writer.writeInt(dashPhase);
        int n = dashArray != null ? dashArray.length : 0;
        writer.writeInt(n);
        for (int i = 0; i < n; i++) {
            writer.writeInt(dashArray[i]);
        }
    }

    @Override
    public void readFrom(DataReader rdr) throws IOException {
        width = rdr.readFloat();
        capIndex = rdr.readInt();
        lineJoin = rdr.readInt();
        miterLimit = rdr.readFloat();
        flatness = rdr.readInt();
        dashPhase = rdr.readInt();
        int n = rdr.readInt();
        dashArray = n > 0 ? new int[n] : null;
        for (int i = 0; i < n; i++) {
            dashArray[i] = rdr.readInt();
        }
    }

    @Override
    public String describe() {
        return "StrokeStyle width=" + width + " cap=" + capIndex + " join=" + lineJoin;
    }
}
