/*
 * Renders glyphs of a PathFont as one-bit bitmaps and writes them through a CodeEmitter.
 * writeGlyph emits a run header, a position record and the image, opening a named block only when
 * none is open. flushStream closes it and logs failures instead of throwing. writeFont emits a
 * frame with a per-glyph buffer, an origin and a blank header.
 */
package unnamed;

import java.io.IOException;

public class GlyphStreamWriter implements RecordContext {
    private final PathFont font;
    private final CodeEmitter output;

    public GlyphStreamWriter(PathFont font, CodeEmitter output) {
        this.font = font;
        this.output = output;
    }

    public void onBegin() {
    }

    public void flushStream() {
        try {
            output.closeOpen();
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Shared by all writeGlyph calls and overwritten on each, so calls must not overlap.
     */
    private float[] matrix = new float[2];

    public void writeGlyph(String name, int index, float x, float y)  throws IOException {

        matrix[0] = x;
        matrix[1] = 0;

        font.setMatrix(matrix, y);

        GlyphMetrics2 metrics = font.getGlyph(index);

        int glyphHeight  = metrics.getHeight();
        int glyphWidth   = metrics.getWidth();

        // A glyph with zero width or height writes nothing and opens no block.
        if (glyphWidth == 0 || glyphHeight == 0) return;

        // one bit per pixel, rows rounded up to whole bytes
        int rowSize = (glyphWidth + 7) >> 3;
        Rectangle box = new Rectangle(
                metrics.getAscent(), metrics.getDescent(),
                glyphWidth,          glyphHeight);

        PositionRecord record = new PositionRecord(this, box);

        // Ten bytes beyond the bitmap: a 12 by 20 glyph has rowSize 2 and imageSize 50.
        int imageSize = 10 + (rowSize * glyphHeight);

        if (!output.isOpen()) {
            output.beginBlock(name.getBytes());
        }

        output.emitRun(index, imageSize);
        output.writeData(record.toBytes());

        byte[] image = new byte[rowSize * glyphHeight];

        font.setGlyphData(index, rowSize, glyphHeight, image);

        output.writeData(image);
    }

    public void writeFont(String name) throws IOException {

        int numGlyphs = font.getNumGlyphs();
        Buffer2 buffer = new Buffer2(numGlyphs);

        buffer.initEntries();

        BlankHeaderWriter header = new BlankHeaderWriter();

        PointHeader origin = new PointHeader(this);

        origin.setOrigin(300, 300);

        output.writeFrame(name.getBytes());
        output.writeCount(24, true);
        output.writeData(buffer.toBytes());
        output.writeData(origin.toBytes());
        output.writeData(header.toBytes());
        output.endRecord();
    }
}
