/*
 * Glyph map of a font whose glyphs are drawings (a Type 3 font): each glyph is a named ShapeData
 * whose children are recorded page items, and a character code names its glyph through the name
 * list. writeGlyphs draws a glyph under the font transform into a bitmap and packs it one bit a
 * pixel; getGlyphInfo gives the glyph's transformed bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Vector;

public class CompositeCharMap implements CharMap {

    private final Vector glyphs;

    private final Vector glyphNames;

    private Matrix2D transform;

    public CompositeCharMap(Vector glyphNames, Vector glyphs) {
        this.glyphNames = glyphNames;
        this.glyphs = glyphs;
    }

    private int indexOfName(String glyphName) {
        if (glyphName != null) {
            for (int index = 0; index < glyphs.size(); index++) {
                String nm = ((ShapeData) glyphs.elementAt(index)).getName();
                if (nm != null && nm.equals(glyphName)) {
                    return index;
                }
            }
        }
        return 0;
    }

    /** The font transform, flipped so that glyph space grows upwards. */
    private Matrix2D glyphTransform() {
        Matrix2D tm = transform != null ? new Matrix2D(transform) : new Matrix2D();
        tm.scale(1.0, -1.0, false);
        return tm;
    }

    /** The glyph's box mapped through the font transform: left, top, right, bottom. */
    private float[] transformedBounds(BoundingBox r) {
        float[] box = { r.getLeft(), r.getTop(), r.getRight(), r.getBottom() };
        glyphTransform().transformBounds(box);
        return box;
    }

    @Override
    public PathBuilder getGlyph(int glyphIndex, float size) {
        throw new UnsupportedOperationException();
    }

    /**
     * Draws the glyph into a white bitmap the size of its transformed bounds and sets a bit for
     * every pixel that is not white, rows padded to byteWidth bytes.
     */
    @Override
    public void writeGlyphs(int gIndex, int byteWidth, int numRows, byte[] toData) {
        ShapeData gr = (ShapeData) glyphs.elementAt(gIndex);
        float[] bounds = transformedBounds(gr.getProperties());
        int width = Math.max(1, Math.round(bounds[2] - bounds[0]));
        int height = Math.max(1, Math.round(bounds[3] - bounds[1]));

        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(target);
        canvas.drawColor(Color.WHITE);
        Matrix2D tm = glyphTransform();
        tm.translate(-bounds[0], -bounds[1], true);
        canvas.setMatrix(BaseCanvasRenderer.toMatrix(tm));

        BitmapRenderer surface = new BitmapRenderer(canvas, 72, true, ColorMode2.PASSTHROUGH);
        Vector children = gr.getChildren();
        for (int i = 0; children != null && i < children.size(); i++) {
            Object item = children.elementAt(i);
            if (item instanceof PathBuilder) {
                surface.draw((PathBuilder) item);
            } else if (item instanceof TextElement2) {
                surface.draw((TextElement2) item);
            }
        }

        int colindex = 0; // position in the bit array, pad bits skipped
        int scanwidth = target.getWidth();
        int[] linebuffer = new int[scanwidth];
        for (int j = 0; j < numRows && j < target.getHeight(); j++) {
            target.getPixels(linebuffer, 0, linebuffer.length, 0, j, scanwidth, 1);
            int i;
            for (i = 0; i < scanwidth && i < byteWidth * 8; i++) {
                int bit = 128 >> (i % 8);
                if (linebuffer[i] != -1) { // non-white pixel
                    toData[colindex] = (byte) (toData[colindex] | bit);
                }
                if (bit == 1) {
                    colindex++;
                }
            }
            for (; i < byteWidth * 8; i++) {
                if (i % 8 == 7) {
                    colindex++;
                }
            }
        }
        target.recycle();
    }

    @Override
    public void setMatrix(float[] matrix, float scale) {
        // glyph drawings carry their own advance
    }

    @Override
    public void setFont(Matrix2D font) {
        transform = font;
    }

    @Override
    public int getNumGlyphs() {
        return glyphs.size();
    }

    @Override
    public void setSpacingX(float spacing) {
        // glyph drawings are not spaced
    }

    @Override
    public void setSpacingY(float spacing) {
        // glyph drawings are not offset
    }

    @Override
    public float getAscent() {
        return 0;
    }

    @Override
    public short getFlags() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Matrix2D getFontData() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Matrix2D getFontName() {
        return transform;
    }

    @Override
    public int getGlyphIndex(int charCode) {
        return indexOfName((String) glyphNames.elementAt(charCode));
    }

    @Override
    public GlyphMetrics2 getGlyphInfo(int glyphIndex) {
        ShapeData gr = (ShapeData) glyphs.elementAt(glyphIndex);
        float[] bounds = transformedBounds(gr.getProperties());
        float left = bounds[0];
        float top = bounds[1];
        float width = bounds[2] - bounds[0];
        float height = bounds[3] - bounds[1];
        return new GlyphMetrics3(Math.round(width), Math.round(height), left + width, top + height, left, top, 1);
    }
}
