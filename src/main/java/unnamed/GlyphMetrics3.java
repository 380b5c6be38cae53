/*
 * Holds glyph measurements scaled once at construction by a single factor, so every getter returns
 * scaled values.
 */
package unnamed;

public class GlyphMetrics3 implements GlyphMetrics2 {
    private int width;
    private int height;
    private float advanceX;
    private float advanceY;
    private float bearingX;
    private float bearingY;

    public GlyphMetrics3(int width, int height, float advanceX, float advanceY, float bearingX, float bearingY, float scale) {
        // Width and height are truncated toward zero after scaling, so width 3 at scale 0.5 gives
        // 1, while the advances and bearings keep their fractions.
        this.width = (int) ((float) width * scale);
        this.height = (int) ((float) height * scale);
        this.advanceX = advanceX * scale;
        this.advanceY = advanceY * scale;
        this.bearingX = bearingX * scale;
        this.bearingY = bearingY * scale;
    }

    @Override
    public float getAdvanceX() {
        return this.advanceX;
    }

    @Override
    public float getAdvanceY() {
        return this.advanceY;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public float getAscent() {
        return this.bearingX;
    }

    @Override
    public float getDescent() {
        return this.bearingY;
    }
}
