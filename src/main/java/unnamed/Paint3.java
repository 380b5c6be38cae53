/*
 * Base of the paints that fill or stroke a shape: a solid colour (type 0), two-colour patterns (1, 2), a picture (3) or an image pattern (4), with the transform that places it. Each kind writes and reads its own fields for the print stream.
 */
package unnamed;

import java.io.IOException;

public abstract class Paint3 implements FillPaint {
    protected final byte type;
    protected AffineMatrix transform;

    protected Paint3(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public byte getPaintType() {
        return type;
    }

    public byte getTypeCode() {
        return type;
    }

    /** A paint stands in a text run or shape as its FillPaint, with its transform as the plot area. */
    public AffineMatrix getPlotArea() {
        return transform;
    }

    public void setPlotArea(AffineMatrix plotArea) {
        this.transform = plotArea;
    }

    public AffineMatrix getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix transform) {
        this.transform = transform;
    }

    /** The transform that the paint is drawn under, identity when none was set. */
    public AffineMatrix getOwner() {
        return transform != null ? transform : new AffineMatrix();
    }

    public String getClassId() {
        return getClass().getName();
    }

    public String getTypeId() {
        return getClassId();
    }

    public void writeData(EndianDataWriter out) throws IOException {
        writeFields(out);
    }

    public void readData(DataReader in) throws IOException {
        readFields(in);
    }

    public void writeFields(EndianDataWriter out) throws IOException {
    }

    public void readFields(DataReader in) throws IOException {
    }

    public void writeTo(EndianDataOutputStream out) throws IOException {
    }

    public void writeTo(EndianDataWriter out) throws IOException {
        writeData(out);
    }

    /** The persistence id of the paint; null lets the class name stand for it. */
    public String describe() {
        return null;
    }

    public void readFrom(DataReader in) throws IOException {
        readData(in);
    }
}
