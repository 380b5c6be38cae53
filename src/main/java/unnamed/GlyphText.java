/*
 * The recorded text: a string placed at a point in a font, with its fill, its outline pen (the
 * "bounds" of TextElement2), clip shapes and transform, as the drivers and the preview draw it.
 * The drivers read the position as getLineSpacing (x) and getSpacingAfter (y), and getWidth
 * gives the advance of the whole string, so a driver can move on to where the next run starts.
 */
package unnamed;

import java.io.IOException;

public class GlyphText implements TextElement2 {
    private String text;
    private FontInstance font;
    private GraphicsColor fill;
    private PathSegment outline;
    private ShapeCollection clipShapes;
    private Matrix2D transform;
    private float x;
    private float y;
    private boolean visible = true;

    public GlyphText() {
    }

    public String name() {
        return "0E273CB8-7387-4e0e-8A9A-77E3F862D719";
    }

    /**
     * The font is written after the transform, as TextRun writes its own, so that a page replayed
     * from its record (PictureRecorder) draws the text in it.
     */
    public void visit(DataWriter out) throws IOException {
        out.writeNullableString(this.text);
        out.writeFloat(this.x);
        out.writeFloat(this.y);
        out.writeBoolean(this.visible);
        out.writeBoolean(this.transform != null);
        if (this.transform != null) {
            this.transform.writeTo(out);
        }
        writePaint(this.font instanceof Strokable ? (Strokable) this.font : null, out);
        writePaint(this.fill, out);
        writePaint(this.outline instanceof Strokable ? (Strokable) this.outline : null, out);
        writePaint(this.clipShapes, out);
    }

    public void visit(DataReader in) throws IOException {
        this.text = in.readOptionalString();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.visible = in.readBoolean();
        if (in.readBoolean()) {
            this.transform = new Matrix2D();
            this.transform.readFrom(in);
        }
        this.font = (FontInstance) readPaint(in);
        this.fill = (GraphicsColor) readPaint(in);
        this.outline = (PathSegment) readPaint(in);
        this.clipShapes = (ShapeCollection) readPaint(in);
    }

    private static void writePaint(Strokable item, DataWriter out) throws IOException {
        out.writeBoolean(item != null);
        if (item != null) {
            Serializer.write(item, out);
        }
    }

    private static Strokable readPaint(DataReader in) throws IOException {
        return in.readBoolean() ? Serializer.read(in) : null;
    }

    public FontInstance getFont() {
        return this.font;
    }

    public void setFont(FontInstance font) {
        this.font = font;
    }

    public float getLineSpacing() {
        return this.x;
    }

    public float getSpacingAfter() {
        return this.y;
    }

    public void setLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PathSegment getBounds() {
        return this.outline;
    }

    public void setBounds(PathSegment outline) {
        this.outline = outline;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public GraphicsColor getFill() {
        return this.fill;
    }

    public void setFill(GraphicsColor fill) {
        this.fill = fill;
    }

    /**
     * The point of the text in its own transform: a character drawn on its own
     * (PrintGraphicsBridge.drawText) carries its position in its transform and stands at 0, 0.
     */
    public void setPadding(int horizontal, int vertical) {
        this.x = horizontal;
        this.y = vertical;
    }

    public String getString() {
        return this.text;
    }

    public void setString(String text) {
        this.text = text;
    }

    public Matrix2D getTransform() {
        return this.transform;
    }

    public void setTransform(Matrix2D transform) {
        this.transform = transform;
    }

    public ShapeCollection getClipShapes() {
        return this.clipShapes;
    }

    public void setClipPath(ShapeCollection clip) {
        this.clipShapes = clip;
    }

    /**
     * Glyph widths are in thousandths of the font size, so "AB" with widths 600 and 700 in a
     * 10-point font is 13 points wide. Without a font or text the width is 0.
     */
    public float getWidth() {
        float width = 0.0F;
        if (this.font != null && this.text != null) {
            for (int i = 0; i < this.text.length(); i++) {
                width += this.font.getGlyphWidth(this.text.charAt(i));
            }
            width = width * this.font.getSize() / 1000.0F;
        }
        return width;
    }

    /**
     * The box from a size above the baseline to a size below it, which holds every glyph's ascent
     * and descent, over the advance, mapped through the text's transform and then the given
     * matrix. The size is in points; the page's units are the font's driver's (getY, per inch).
     */
    public Transform resolve(Matrix2D matrix) {
        TextFont font = this.font instanceof TextFont ? (TextFont) this.font : null;
        float em = font != null && font.driver != null ? font.getSize() * font.driver.getY() / 72.0F : 0.0F;
        float[] box = {
            this.x, this.y - em,
            this.x + this.getWidth(), this.y + em
        };
        Matrix2D map = this.transform != null ? new Matrix2D(this.transform) : new Matrix2D();
        if (matrix != null) {
            map.concat(matrix);
        }
        map.transformBounds(box);
        return new Transform(box[0], box[1], box[2], box[3]);
    }
}
