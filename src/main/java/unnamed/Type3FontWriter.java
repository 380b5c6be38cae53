/*
 * writeGlyph sets a width-and-zero transform on the CharMap, fetches the glyph's metrics and, for
 * a non-empty glyph, writes a case entry holding a position header followed by rows packed eight
 * pixels per byte; the name is written through writeJump only while no jump is pending. finish
 * clears the pending jump and logs IO errors rather than throwing. writeFont writes a separate
 * block from the glyph count, a fixed origin and a blank header.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes glyph bitmaps and font headers to a ByteCodeEmitter, reusing a single two-value transform.
 */
public class Type3FontWriter implements RecordContext {

   private final CharMap font;
   private final ByteCodeEmitter out;
   private float[] matrix;

   public Type3FontWriter(final CharMap font, final ByteCodeEmitter out) {
      this.matrix = new float[2];
      this.font = font;
      this.out = out;
   }

   public void begin() {
   }

   public void finish() {
      try {
         this.out.clearJump();
      } catch (IOException e) {
         Log.error(e);
      }

   }

   public void writeGlyph(final String name, final int i, final float width, final float descent)
         throws IOException {
      this.matrix[0] = width;
      this.matrix[1] = 0.0F;
      this.font.setMatrix(this.matrix, descent);
      final GlyphMetrics2 metrics = this.font.getGlyphInfo(i);
      final int h = metrics.getHeight();
      final int w = metrics.getWidth();
      if (w != 0 && h != 0) {
         // Rounds the width up to whole bytes, e.g. w 10 gives (10 + 7) >> 3 = 2 bytes per row; a
         // glyph with zero width or height writes nothing.
         final int bytesPerRow = w + 8 - 1 >> 3;
         final Rectangle bounds = new Rectangle(metrics.getAscent(), metrics.getDescent(), w, h);
         final PositionRecord hdr = new PositionRecord(this, bounds);
         final int imglen = bytesPerRow * h;
         // The case length counts the image plus 10 more bytes, e.g. 2 bytes per row × 12 rows +
         // 10 = 34.
         final int contentLen = imglen + 10;
         if (!this.out.isJumpPending()) {
            this.out.writeJump(name.getBytes());
         }

         this.out.writeCase(i, contentLen);
         byte[] glyph = hdr.toBytes();
         this.out.writeRaw(glyph);
         glyph = new byte[imglen];
         this.font.writeGlyphs(i, bytesPerRow, h, glyph);
         this.out.writeRaw(glyph);
      }

   }

   public void writeFont(final String name) throws IOException {
      final int charCount = this.font.getNumGlyphs();
      final Buffer2 hdr = new Buffer2(charCount);
      hdr.initEntries();
      final BlankHeaderWriter trl = new BlankHeaderWriter();
      final PointHeader commands = new PointHeader(this);
      commands.setOrigin(300.0F, 300.0F);
      this.out.writeCatch(name.getBytes());
      this.out.writeLength(24, true);
      byte[] data = hdr.toBytes();
      this.out.writeRaw(data);
      data = commands.toBytes();
      this.out.writeRaw(data);
      data = trl.toBytes();
      this.out.writeRaw(data);
      this.out.emitEnd();
   }
}
