/*
 * Rasterizes a serialized Picture for printing: the constructor fits the chosen region's width to
 * the page's printable width at a clamped resolution and splits the scaled height into pages.
 * writeTo writes a page-info block, then for each page a header before its first band and a
 * length-prefixed JPEG of every band, with all integers big-endian. writeNextPage and
 * renderAndWriteBand share pageIndex, bandIndex, numBands, currentPageHeight and a moving offsetY,
 * so they must run in sequence after writeTo creates the matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureBandWriter {
   protected int pageIndex;
   protected int bandIndex;
   protected int currentPageHeight;
   protected int numBands;
   private Matrix matrix;
   private Bitmap bandBitmap;
   private int bandHeight;
   private Canvas canvas;
   private boolean finished = false;
   private final Picture picture;
   private final BoundingBox printable;
   private final float scale;
   private final int offsetX;
   private final int resolution;
   private final int margin;
   protected final int printWidth;
   protected final int printHeight;
   protected final int pageCount;
   protected final int totalHeight;
   private int offsetY;

   public PictureBandWriter(InputStream stm, boolean bLandscapeMode, short docPaperSize, int docResolution, BoundingBox printable) {
      this.picture = Picture.createFromStream(stm);
      // Clamped to 50..600; e.g. 1200 becomes 600 and 30 becomes 50.
      this.resolution = Math.max(Math.min(docResolution, 600), 50);
      // Margin of 100/254 inch (10 mm) in pixels, rounded; at 300 dpi, 100 * 300 / 254 = 118.1
      // gives 118.
      this.margin = (int)(100.0F * (float)this.resolution / 254.0F + 0.5);
      this.printable = printable;
      Dimensions paper = Measure.getPaperSize(docPaperSize);
      if(paper == null) {
         Logger2.logInfo("SkiaMetaFileToRasterBitmap.  Paper is null.  Paper ID is " + docPaperSize);
         paper = Measure.getDefaultPaperSize();
      }

      // With bLandscapeMode true the paper's width is horizontal; with false its height is used as
      // the width.
      double dPaperWidth = bLandscapeMode?paper.getWidthAt(0):paper.getHeightAt(0);
      double dPaperHeight = bLandscapeMode?paper.getHeightAt(0):paper.getWidthAt(0);
      int paperWidthInPels = (int)(dPaperWidth * (double)this.resolution + 0.5);
      int paperHeightInPels = (int)(dPaperHeight * (double)this.resolution + 0.5);
      this.printWidth = paperWidthInPels - this.margin * 2;
      this.printHeight = paperHeightInPels - this.margin * 2;
      // printable is in fractions of the picture size; null means the whole picture, a factor of
      // 1.
      float printBoxWidth = this.printable != null?this.printable.getRight() - this.printable.getLeft():1.0F;
      float printBoxHeight = this.printable != null?this.printable.getBottom() - this.printable.getTop():1.0F;
      float wpiWidth = (float)picture.getWidth();
      float wpiHeight = (float)picture.getHeight();
      if(wpiWidth == 0.0F || wpiHeight == 0.0F) {
         throw new RuntimeException("Picture width and/or height is 0");
      }

      float totalHeightFloat = printBoxHeight * wpiHeight;
      float totalWidthFloat = printBoxWidth * wpiWidth;
      float printWidthFloat = (float)this.printWidth;
      // Fits the region's width to the printable width; e.g. printWidth 2314 over a 1000-unit-wide
      // region gives 2.314.
      this.scale = printWidthFloat / totalWidthFloat;
      // The region's top-left corner in scaled pixels; offsetY later advances by each band's
      // height.
      this.offsetX = this.printable != null?(int)(this.printable.getLeft() * wpiWidth * this.scale):0;
      this.offsetY = this.printable != null?(int)(this.printable.getTop() * wpiHeight * this.scale):0;
      this.totalHeight = (int)(totalHeightFloat * this.scale);
      // Ceiling division; e.g. totalHeight 2500 with printHeight 1000 gives 3 pages, while 2000
      // gives exactly 2.
      if(this.totalHeight % this.printHeight != 0) {
         this.pageCount = (int)((float)this.totalHeight / (float)this.printHeight + 1.0F);
      } else {
         this.pageCount = this.totalHeight / this.printHeight;
      }

   }

   protected static final void writeHeader(OutputStream stm, int topMargin, int leftMargin, int numFullScanLines, int lineWidth, int numBands) throws IOException {
      writeInt(stm, topMargin);
      writeInt(stm, leftMargin);
      writeInt(stm, numFullScanLines);
      writeInt(stm, lineWidth);
      writeInt(stm, numBands);
   }

   private static final void writeBitmap(OutputStream stm, Bitmap bitmap) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Quality-100 JPEG; the byte length goes first so a reader can split consecutive bands.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      baos.close();
      byte[] bitmapBytes = baos.toByteArray();
      writeInt(stm, bitmapBytes.length);
      stm.write(bitmapBytes);
   }

   private static final void writeInt(OutputStream stm, int val) throws IOException {
      // Big-endian, most significant byte first.
      byte[] bytes = new byte[]{(byte)(val >>> 24), (byte)(val >>> 16), (byte)(val >>> 8), (byte)val};
      stm.write(bytes);
   }

   protected static final void writePageInfo(OutputStream stm, int pageCount, int resolution) throws IOException {
      // marker value written ahead of page count and resolution
      writeInt(stm, 48561);
      writeInt(stm, pageCount);
      writeInt(stm, resolution);
   }

   private final int maxBandHeight() {
      // Half an inch of pixels; e.g. 300 dpi gives 150-pixel bands.
      return this.resolution / 2;
   }

   public void writeTo(OutputStream stm) throws IOException {
      this.matrix = new Matrix();
      // Base scale; renderAndWriteBand adds and removes the offset translation around each draw.
      this.matrix.postScale(this.scale, this.scale);
      writePageInfo(stm, this.pageCount, this.resolution);
      this.pageIndex = 1;
      this.bandIndex = 1;
      // -1 matches no real band height, forcing a bitmap to be created for the first band.
      this.bandHeight = -1;

      // each call writes one band; stops after the last page and throws when writing fails
      while(this.pageIndex <= this.pageCount && !this.finished) {
         if(!this.writeNextPage(stm)) {
            throw new IOException("Writing the page output failed");
         }
      }

   }

   protected boolean writeNextPage(OutputStream stm) {
      boolean result;
      try {
         if(this.bandIndex == 1) {
            if(Logger2.isDebugEnabled()) {
               Logger2.logDebug("Writing out page - " + this.pageIndex);
            }

            if(this.pageIndex == this.pageCount) {
               // The last page takes the remainder; e.g. totalHeight 2500 and printHeight 1000
               // make page 3 500 pixels tall.
               this.currentPageHeight = this.totalHeight - this.printHeight * (this.pageCount - 1);
            } else {
               this.currentPageHeight = this.printHeight;
            }

            int maxBandHeight = this.maxBandHeight();
            // Ceiling division again; 500 pixels with 150-pixel bands gives 4 bands, the last 50
            // pixels tall.
            if(this.currentPageHeight % maxBandHeight != 0) {
               this.numBands = (int)((float)this.currentPageHeight / (float)maxBandHeight + 1.0F);
            } else {
               this.numBands = this.currentPageHeight / maxBandHeight;
            }

            if(Logger2.isDebugEnabled()) {
               Logger2.logDebug("Number of bands - " + this.numBands);
            }

            // Written only before a page's first band: margins, page height, width and band count.
            writeHeader(stm, this.margin, this.margin, this.currentPageHeight, this.printWidth, this.numBands);
         }

         // The finally block still runs after this return, moving to the next page once every band
         // is written.
         return this.renderAndWriteBand(stm);
      } catch (IOException e) {
         Logger2.logException(e);
         result = false;
      } finally {
         // renderAndWriteBand increments bandIndex, so passing numBands means the page is done.
         if(this.bandIndex > this.numBands) {
            this.bandIndex = 1;
            ++this.pageIndex;
         }

      }

      return result;
   }

   protected boolean renderAndWriteBand(OutputStream stm) {
      try {
         if(Logger2.isDebugEnabled()) {
            Logger2.logDebug("Creating band - " + this.bandIndex);
         }

         int actualBandHeight = this.maxBandHeight();
         if(this.bandIndex == this.numBands) {
            // The last band takes what remains of the page height.
            actualBandHeight = this.currentPageHeight - actualBandHeight * (this.numBands - 1);
         }

         // The bitmap and canvas are reused while consecutive bands share a height; a new height
         // allocates new ones.
         if(this.bandHeight != actualBandHeight) {
            this.bandBitmap = Bitmap.createBitmap(this.printWidth, actualBandHeight, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bandBitmap);
            this.bandHeight = actualBandHeight;
         }

         if(Logger2.isDebugEnabled()) {
            Logger2.logDebug("Rendering band - " + this.bandIndex);
         }

         // -1 is opaque white in ARGB, clearing the previous band's pixels.
         this.canvas.drawColor(-1);
         // postTranslate applies after the scale, so the offsets are in scaled pixels; the reverse
         // translate below restores the plain scale for the next band.
         this.matrix.postTranslate((float)(-this.offsetX), (float)(-this.offsetY));
         this.canvas.setMatrix(this.matrix);
         this.picture.draw(this.canvas);
         this.matrix.postTranslate((float)this.offsetX, (float)this.offsetY);
         // Moves the window down one band so the next draw renders the next strip; this carries on
         // across pages.
         this.offsetY += actualBandHeight;
         if(Logger2.isDebugEnabled()) {
            Logger2.logDebug("Writing out band - " + this.bandIndex);
         }

         writeBitmap(stm, this.bandBitmap);
         if(Logger2.isDebugEnabled()) {
            Logger2.logDebug("Written out band - " + this.bandIndex);
         }

         return true;
      } catch (IOException e) {
         Logger2.logException(e);
         return false;
      } finally {
         // Runs on failure too, so a failed band is not retried.
         ++this.bandIndex;
      }

   }
}
