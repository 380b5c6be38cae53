/*
 * Renders one page to a sink in horizontal bands on its own thread. run builds the page-to-device
 * transform, announces the page bounds and begins the page in the shared BandedRasterDriver engine.
 * It then renders the graphics, clipped to each band that nextBand prepares. Each band is a raster
 * surface of 4 bytes per pixel that fits the engine's surface size, and nextBand first sends the
 * previous band to the sink. Callers poll isFinished, read error once it is set, and may call abort
 * to stop at the next band.
 */
package unnamed;

import java.io.IOException;

class BandingThread extends Thread {
   /**
    * True while a band surface holds content; flushBand sends it only then, and nextBand clears it
    * after the last band.
    */
   private boolean bandActive;
   private LayoutBounds pageBounds;
   private int surfaceSize;
   private int bytesPerRow;
   private int bandOffset;
   private final Matrix2D pageTransform = new Matrix2D();
   private final Resolution bandSize = new Resolution();
   private final Matrix2D bandTransform = new Matrix2D();
   private final ContentSink sink;
   private volatile boolean finished;
   private volatile boolean aborted;
   private final PageWriter page;
   private final Graphics graphics;
   private final float resolutionX;
   private final float resolutionY;
   private final int targetWidth;
   private final int targetHeight;
   private final ColorMode2 renderMode;
   /**
    * Holds whatever run caught, set before finished becomes true; it stays null after a clean run.
    */
   Throwable error;

   BandingThread(ContentSink sink, PageWriter page, Graphics graphics, float resolutionX, float resolutionY, int targetWidth, int targetHeight, ColorMode2 renderMode) {
      super("BandingThread");
      this.sink = sink;
      this.page = page;
      this.graphics = graphics;
      this.resolutionX = resolutionX;
      this.resolutionY = resolutionY;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.renderMode = renderMode;
   }

   /**
    * Returns true when a new band is ready to draw into. The first call sizes bands: page width
    * 1000 gives 4000 bytes per row, and a 4,000,000 byte surface holds 1000 rows, capped at the
    * page height. Later calls move the transform up by one band height. With page height 3300,
    * bands start at 0, 1000, 2000 and 3000, the last cut to 300 rows, and the call after that
    * returns false.
    */
   private final boolean nextBand() throws IOException {
      if (this.page == null) {
         throw new UnsupportedOperationException("Cannot generate bands before we have a page object");
      } else {
         this.flushBand();
         int pageHeight = this.pageBounds.region.height;
         boolean hasBand;
         if (!this.bandActive) {
            this.bandSize.width = this.pageBounds.region.width;
            this.bytesPerRow = this.bandSize.width * 4;
            this.surfaceSize = BandedRasterDriver.engine.getMaxBitmapSize();
            if (this.bytesPerRow > this.surfaceSize) {
               throw new UnsupportedOperationException("Image width too large for banding");
            }

            this.bandSize.height = this.surfaceSize / this.bytesPerRow;
            if (this.bandSize.height > pageHeight) {
               this.bandSize.height = pageHeight;
            }

            this.bandOffset = 0;
            this.bandTransform.setTransform(this.pageTransform);
            // Maps the page region's origin to the band's top-left corner.
            this.bandTransform.translate(-this.pageBounds.region.left, -this.pageBounds.region.top, true);
            hasBand = true;
         } else {
            this.bandTransform.translate(0.0D, -this.bandSize.height, true);
            this.bandOffset += this.bandSize.height;
            if (this.bandOffset >= pageHeight) {
               this.bandActive = false;
               hasBand = false;
            } else {
               if (this.bandOffset + this.bandSize.height > pageHeight) {
                  this.bandSize.height = pageHeight - this.bandOffset;
               }

               hasBand = true;
            }
         }

         if (hasBand) {
            boolean allocated = false;
            do {
               try {
                  this.allocateSurface();
                  allocated = true;
               } catch (OutOfMemoryError e) {
                  Log.logThrowable(e);

                  // shrink the surface until it holds fewer rows than the current band
                  int rows;
                  do {
                     this.surfaceSize = this.surfaceSize * 11 / 16;
                     rows = this.surfaceSize / this.bytesPerRow;
                  } while (rows >= this.bandSize.height && rows > 0);

                  // A shrink that reaches zero rows ends banding with an IOException instead of
                  // retrying forever.
                  if (rows < 1) {
                     throw new IOException("Cannot allocate any size surface for band");
                  }

                  // e.g. 4,000,000 bytes shrinks once to 2,750,000, or 687 rows of 4000 bytes,
                  // which is below a 1000-row band; later bands keep this smaller height.
                  this.bandSize.height = rows;
               }
            } while (!allocated);

            this.bandActive = true;
         }

         return hasBand;
      }
   }

   private final void allocateSurface() {
      if (this.page == null) {
         throw new UnsupportedOperationException("Cannot initialise raster surface without page object");
      } else {
         BandedRasterDriver.engine.prepareBitmap(this.bandSize);
      }
   }

   /**
    * Sends the surface to the sink only when a band is active, so the first call from nextBand
    * draws nothing.
    */
   private final void flushBand() throws IOException {
      if (this.bandActive) {
         this.sink.drawImage(BandedRasterDriver.engine, this.bandSize, 0, 8, BandedRasterDriver.engine.isRendered());
      }

   }

   public final void abort() {
      this.aborted = true;
   }

   /**
    * Any Throwable from the layout, sink or engine is logged and stored in error, and finished is
    * set either way.
    */
   public void run() {
      boolean disposed = false;
      try {
         this.pageTransform.reset();
         Layout2 layout = new Layout2(this.page);
         // When isVisible returns false, the page is rotated and shifted by its height before
         // scaling, and the layout receives the same transform.
         if (!this.page.isVisible()) {
            this.pageTransform.rotate(1.0D, 0.0D, true);
            this.pageTransform.translate(this.page.getHeight(), 0.0D, true);
            layout.transform(this.pageTransform);
         }

         // Scales page units so the layout's page size maps to targetWidth by targetHeight.
         Matrix2D scale = new Matrix2D(this.targetWidth / layout.pageSize.width, 0.0D, 0.0D, this.targetHeight / layout.pageSize.height, 0.0D, 0.0D);
         this.pageTransform.concatenate(scale);
         layout.transform(scale);

         this.pageBounds = new LayoutBounds(((Renderer3)this.page).getPageInfo().id, layout);
         this.sink.writeShape(this.pageBounds);
         BandedRasterDriver.engine.configure(this.page.getLeftMargin(), this.page.getTopMargin(), 0, 8, this.resolutionX, this.resolutionY, this.renderMode);

         while(this.nextBand()) {
            // Inverting the band transform maps the band's pixel rectangle back to page space,
            // giving the clip for that band.
            Matrix2D inverse = new Matrix2D(this.bandTransform);
            inverse.invert();
            BoundingBox bandBox = new BoundingBox(0.0F, 0.0F, this.bandSize.width, this.bandSize.height);
            BoundingBox pageBox = new BoundingBox();
            inverse.transformBounds(pageBox, bandBox);
            Transform clip = new Transform(pageBox.getLeft(), pageBox.getTop(), pageBox.getRight(), pageBox.getBottom());
            // abort is seen only here, between bands; graphics disposal and sink finish still run
            // after the break.
            if (this.aborted) {
               break;
            }

            BandedRasterDriver.engine.render(this.graphics, clip, this.bandTransform);
         }

         disposed = true;
         this.graphics.dispose();
         this.sink.finish();
      } catch (Throwable e) {
         Log.logThrowable(e);
         this.error = e;
         if (!disposed) {
            try {
               this.graphics.dispose();
            } catch (Throwable t) {
               Log.logThrowable(t);
            }
         }
      }

      this.finished = true;
   }

   public boolean isFinished() {
      return this.finished;
   }
}
