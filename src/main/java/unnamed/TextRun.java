/*
 * A positioned string drawn with a font, fill, stroke and clip style, optionally under its own
 * transform. getWidth adds up per-character widths from the font. getBounds uses that width with
 * the font's box measures to build a rectangle around the point (x, y), then maps it through the
 * combined transform. writeTo and readFrom persist the same fields in the same order, with a
 * boolean announcing whether a transform follows.
 */
package unnamed;

import java.io.IOException;

public class TextRun implements TextRunItem {
    public float x = 0;
    public float y = 0;
    private String string;
    private FontFile font;
    private FillPaint color;
    private ClipPath borderStyle;
    private boolean flagged = false;
    private StrokeAttributes owner;
    /**
     * Null means the run has no transform of its own; it is set through setPlotArea.
     */
    private AffineMatrix transform = null;

    @Override
    public final BoundingBox getBounds(AffineMatrix transform) {
        // When both transforms exist, a new matrix built from the caller's one takes the
        // concatenation. With no caller transform, only this run's own one, possibly null, is
        // used.
        if (transform != null) {
            if (this.transform != null) {
                AffineMatrix tmpTransform = new AffineMatrix(transform);

                tmpTransform.concatenate(this.transform);
                transform = tmpTransform;
            }
        } else {
            transform = this.transform;
        }
        BoundingBox bbox = new BoundingBox();
        float left = x;
        // Top lies getBoxWidth above y and bottom lies getBoxHeight below it. For x=10, y=20, box
        // width 8, box height 2 and a string width of 30, the rectangle runs from (10,12) to
        // (40,22).
        float top = y - font.getBoxWidth();
        float right = x + getWidth();
        float bottom = y + font.getBoxHeight();
        PointF2 pt = new PointF2();
        if (transform != null) {
            // All four corners are mapped because rotation or skew can push any of them to the
            // extreme. They are stored as x,y pairs: top-left, top-right, bottom-right,
            // bottom-left.
            float p[] = new float[]{left, top, right, top,
                    right, bottom, left, bottom};
            float mp[] = transform.transformArray(p);

            // index steps two floats at a time through the flat array while i counts the four
            // points.
            for (int index = 0, i = 0; i < 4; ++i, index += 2) {
                pt.set(mp[index], mp[index + 1]);
                bbox.includePoint(pt);
            }
        } else {
            // With no transform the rectangle stays axis-aligned, so two opposite corners fix the
            // box.
            pt.set(left, top);
            bbox.includePoint(pt);
            pt.set(right, bottom);
            bbox.includePoint(pt);
        }
        return bbox;
    }

    @Override
    public final float getWidth() {
        float width = 0.0f;
        // An empty string gives width 0; a null string or font throws NullPointerException here.
        int length = string.length();

        for (int i = 0; i < length; ++i) {
            char ch = string.charAt(i);
            width += font.getCharWidth(ch);
        }
        return width;
    }

    @Override
    public final FontFile getFont() {
        return font;
    }

    @Override
    public final float getX() {
        return x;
    }

    @Override
    public final float getY() {
        return y;
    }

    @Override
    public final ClipPath getStyle() {
        return borderStyle;
    }

    @Override
    public final String getString() {
        return string;
    }

    @Override
    public final void setFont(FontFile aFont) {
        font = aFont;
    }

    @Override
    public FillPaint getFill() {
        return color;
    }

    @Override
    public final void setStyle(ClipPath aPath) {
        borderStyle = aPath;
    }

    @Override
    public final void setPlotArea(AffineMatrix aTransform) {
        transform = aTransform;
    }

    @Override
    public StrokeAttributes getStroke() {
        return owner;
    }

    @Override
    public String describe() {
        // Returns one fixed identifier string, the same for every instance.
        return "0E273CB8-7387-4e0e-8A9A-77E3F862D719";
    }

    @Override
    public void setVisible(boolean flag) {
        flagged = flag;
    }

    @Override
    public void writeTo(EndianDataWriter dataWriter)
            throws IOException {
        // The field order must match readFrom exactly, and the boolean before the transform tells
        // the reader whether one follows.
        dataWriter.writeNullableString(string);
        dataWriter.writeFloat(x);
        dataWriter.writeFloat(y);
        dataWriter.writeBoolean(flagged);
        if (transform != null) {
            dataWriter.writeBoolean(true);
            transform.writeTo(dataWriter);
        } else {
            dataWriter.writeBoolean(false);
        }
        ObjectPersister.writeObject(font, dataWriter);
        ObjectPersister.writeObject(color, dataWriter);
        // borderStyle is cast to Streamable, so a ClipPath that is not Streamable throws
        // ClassCastException here.
        ObjectPersister.writeObject((Streamable) borderStyle, dataWriter);
        ObjectPersister.writeObject(owner, dataWriter);
    }

    @Override
    public void readFrom(DataReader dataReader)
            throws IOException {
        string = dataReader.readOptionalString();
        x = dataReader.readFloat();
        y = dataReader.readFloat();
        flagged = dataReader.readBoolean();
        // A false flag leaves any transform already held by this object in place instead of
        // clearing it.
        if (dataReader.readBoolean()) {
            transform = new AffineMatrix();
            transform.readFrom(dataReader);
        }
        // Objects are read back in the order writeTo stored them: font, fill, clip style, stroke.
        font = (FontFile) ObjectPersister.readObjectValue(dataReader);
        color = (FillPaint) ObjectPersister.readObjectValue(dataReader);
        borderStyle = (ClipPath) ObjectPersister.readObjectValue(dataReader);
        owner = (StrokeAttributes) ObjectPersister.readObjectValue(dataReader);
    }

    @Override
    public final void setPosition(float a, float b) {
        x = a;
        y = b;
    }

    @Override
    public final void setString(String aString) {
        string = aString;
    }

    @Override
    public void setStroke(StrokeAttributes attributes) {
        owner = attributes;
    }

    @Override
    public void setFill(FillPaint paint) {
        color = paint;
    }

    @Override
    public AffineMatrix getPlotArea() {
        return transform;
    }

}
