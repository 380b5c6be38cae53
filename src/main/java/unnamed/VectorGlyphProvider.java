/*
 * Serves vector-drawn glyphs through PathFont. A character code picks a name from glyphNames, and
 * the name picks a ShapeData from glyphs. That glyph's box is then measured or rendered under the
 * matrix last passed to setTransform. setGlyphData rasterizes the glyph on an Android canvas into
 * a one-bit-per-pixel array, while metricsAt reports the transformed box. Both read the shared
 * transform, so setTransform must come first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;

import java.util.Vector;

public class VectorGlyphProvider implements PathFont {

   
   private final Vector glyphs;

   private final Vector glyphNames;

   private AffineMatrix transform;

   public VectorGlyphProvider(Vector glyphNames, Vector glyphs) {
      this.glyphNames = glyphNames;
      this.glyphs = glyphs;
   }

   /**
    * Returns 0 for a null name or one no glyph carries, so unknown names fall back to the first
    * glyph.
    */
   private int indexOfName(String glyphName) {
      if (glyphName != null) {
         for (int index = 0; index < glyphs.size(); index++) {
            ShapeData gr = (ShapeData) glyphs.elementAt(index);
            String nm = gr.getName();
            if (nm != null && nm.equals(glyphName)) {
               return index;
            }
         }
      }
      return 0;
   }

   /**
    * Maps all four corners through the transform with y flipped and returns their axis-aligned
    * box, so rotation and the flip still yield positive width and height.
    */
   private Rectangle transformedBounds(Rectangle r) {

      //set up all four corners
      float p[] = new float[8];
      int j = 0;
      p[j++] = r.x;
      p[j++] = r.y;
      p[j++] = r.x + r.width;
      p[j++] = r.y;
      p[j++] = r.x + r.width;
      p[j++] = r.y + r.height;
      p[j++] = r.x;
      p[j++] = r.y + r.height;

      AffineMatrix tm = new AffineMatrix(transform);
      tm.scale(1.0, -1.0, false);
      tm.transformArrayInPlace(p);
      float l2 = p[0], r2 = l2, t2 = p[1], b2 = t2, x, y;

      for (j = 2; j < p.length; j += 2) {
         x = p[j];
         y = p[j + 1];
         l2 = Math.min(l2, x);
         t2 = Math.min(t2, y);
         r2 = Math.max(r2, x);
         b2 = Math.max(b2, y);
      }

      return new Rectangle(l2, t2, r2 - l2, b2 - t2);
   }

   /**
    * The glyph's box: the bounds that its ShapeData holds.
    */
   private static Rectangle anchorOf(ShapeData glyph) {
      BoundingBox b = glyph.getProperties();
      return new Rectangle(b.getLeft(), b.getTop(), b.getWidth(), b.getHeight());
   }

   private static Matrix toMatrix(AffineMatrix tm) {
      Matrix m = new Matrix();
      m.setValues(new float[] { tm.m00, tm.m10, tm.m02, tm.m01, tm.m11, tm.m12, 0, 0, 1 });
      return m;
   }

   /**
    * Draws the glyph's paths in black, each under its own transform: closed paths filled, open
    * ones stroked.
    */
   private static void drawChildren(Canvas canvas, Vector children) {
      Paint paint = new Paint();
      paint.setColor(Color.BLACK);
      for (int i = 0; children != null && i < children.size(); i++) {
         if (children.elementAt(i) instanceof PathBuilder) {
            PathBuilder path = (PathBuilder) children.elementAt(i);
            paint.setStyle(path.isClosed() ? Paint.Style.FILL : Paint.Style.STROKE);
            // Children that are not PathBuilders are skipped; save and restore keep each path's
            // transform from carrying into the next.
            canvas.save();
            canvas.concat(BaseCanvasRenderer.toMatrix(path.getTransform()));
            canvas.drawPath(BaseCanvasRenderer.toPath(path.getBounds()), paint);
            canvas.restore();
         }
      }
   }

   @Override
   public ClipStream createGlyph(int gindex, float size) {
      
      throw new UnsupportedOperationException();
      
   }

   @Override
   public void setGlyphData(int gIndex, int byteWidth, int numRows, byte[] toData) {

      ShapeData gr = (ShapeData) glyphs.elementAt(gIndex);
      
      Rectangle r = anchorOf(gr);
      
      int wd = Math.round(r.width);
      int ht = Math.round(r.height);
      
      Rectangle bounds = transformedBounds(r);

      Vector children = gr.getChildren();

      // The bitmap takes the size of the transformed box, while the picture is recorded at the
      // glyph's untransformed size.
      Bitmap target =
         Bitmap.createBitmap(
               Math.round(bounds.width), Math.round(bounds.height), Bitmap.Config.RGB_565
         );
      Canvas canvas = new Canvas(target);
      canvas.drawColor(Color.WHITE);

      Picture picture = new Picture();
      drawChildren(picture.beginRecording(wd, ht), children);
      picture.endRecording();
      
      Matrix canvasMatrix = canvas.getMatrix();
      // Uses the same flipped transform as transformedBounds, then shifts it by the box origin so
      // the glyph starts at pixel 0,0.
      AffineMatrix tm = new AffineMatrix(transform);
      tm.scale(1.0, -1.0, false);
      tm.translate(-bounds.x, -bounds.y, true);

      Matrix transformMatrix = toMatrix(tm);

      // preConcat applies this transform to the picture's coordinates before the canvas's own
      // matrix.
      canvasMatrix.preConcat(transformMatrix); 
      canvas.setMatrix(canvasMatrix);
      picture.draw(canvas);

      int colindex = 0; //real position into bit array (note we skip pad bits)
      int scanwidth = target.getWidth();
      int linebuffer[] = new int[scanwidth];
      // Packs pixels most-significant bit first and sets a bit for each pixel that isn't opaque
      // white (-1); bits are only ORed in, never cleared. Each row is padded to byteWidth bytes.
      // With a width of 10 and byteWidth 2, pixels 0 to 7 fill byte 0 and pixels 8 and 9 go to
      // byte 1. The padding loop then advances at i = 15, so the next row starts at byte 2.
      for (int j = 0; j < numRows; j++) {
         target.getPixels(linebuffer, 0, linebuffer.length, 0, j, scanwidth, 1);
         int i = 0; //bit index of current scanline (ignoring pad bits) - should go from 0 to width - 1
         for (i = 0; i < scanwidth; i++) {
            int bit = 128 >> (i % 8);
            if (linebuffer[i] != -1) { //non-white pixel
               toData[colindex] = (byte) (toData[colindex] | bit); //set the bit
            }
            if (bit == 1) {
               colindex++;
            } //advance to the next byte
         }
         for (; i < byteWidth * 8; i++) {
            if (i % 8 == 7) {
               colindex++;
            } //skip pad bits if last byte of one line due to alignment of bit data
         }
      }
      // Frees the bitmap's pixels once the bits are copied.
      target.recycle();
   }

   @Override
   public void setMatrix(float mD[], float mEm) {
      //no functionality required
   }

   @Override
   public void setTransform(AffineMatrix tm) {
      transform = tm;
   }

   /**
    * Reports both the rounded and the exact transformed box; size passes through unchanged, and
    * getGlyph uses 1.
    */
   public GlyphMetrics2 metricsAt(int glyphIndex, float size) {

      ShapeData gr = (ShapeData) glyphs.elementAt(glyphIndex);
      
      Rectangle r = anchorOf(gr);
      Rectangle bounds = transformedBounds(r);
      int wd = Math.round(bounds.width);
      int ht = Math.round(bounds.height);

      float left = bounds.x;
      float top = bounds.y;
      float width = bounds.width;
      float height = bounds.height;
      float right = left + width;
      float bottom = top + height;
      
      return new GlyphMetrics3(wd, ht, right, bottom, left, top, size);
   }

   @Override
   public int getNumGlyphs() {
      return glyphs.size();
   }

   @Override
   public void setSpacing(float spacing) {
      //no functionality required
   }

   @Override
   public float getSpacing() {
      return 0;
   }

   @Override
   public void setOffset(float offset) {
      //no functionality required
   }

   @Override
   public short getFlags() {
      throw new UnsupportedOperationException();
   }

   @Override
   public AffineMatrix getStartPoint() {
      throw new UnsupportedOperationException();
   }

   @Override
   public AffineMatrix getEndPoint() {
      return transform;
   }

   @Override
   public int getGlyphIndex(int charcode) {
      // charcode indexes glyphNames directly, so a code outside it throws
      // ArrayIndexOutOfBoundsException.
      String glyphName = (String) glyphNames.elementAt(charcode);
      return indexOfName(glyphName);
   }

   @Override
   public GlyphMetrics2 getGlyph(int glyphIndex) {
      return metricsAt(glyphIndex, 1);
   }


}
