package unnamed;

import java.io.IOException;

/**
 * Rasterizes pages and encodes the bands to the output writer on a
 * background thread.
 */
public class BandedRasterDriver extends FontCatalogBase {

  /**
   * Resolved once per class load; a null value makes every constructor call throw, so no instance
   * can exist without a rasterizer factory.
   */
  static final Renderer2 engine = ConfigHolder.getSharedConfig();

  // Output
  private final ContentSink output;
  private Graphics raster;  // input page rasterized here

  // Thread for background encoding to output port
  private BandingThread bandRenderer;

  // Buffered band output
  TempStreamHolder bandWriter;

  // Size the page is rasterized to
  private final int defaultWidth;
  private final int defaultHeight;

  // The page being drawn, set by writePage
  private PageWriter provider;

  // The job's options, set by writeJob
  private JobCallback handler;

  public BandedRasterDriver(ContentSink writer,
                            int width, int height) {
    this.defaultWidth = width;
    this.defaultHeight = height;
    this.output = writer;

    // Checked after the fields are set, but the exception still leaves no usable driver behind.
    if (engine == null) {
      throw new UnsupportedOperationException("OS rasterizer implementation required");
    }
  }

  private void resetState() {
    // Reset rasterizer state
    engine.reset();

    this.handler = null;
  }

  // Starts buffering the bands when there is more than one.
  private void startBandWriter() {
    // A single band is written straight to the output; only multi-band pages go through the
    // temporary buffer.
    if(handler.getCount() > 1) {  // more than one band?
      bandWriter = new TempStreamHolder(renderer);
      output.setFont(bandWriter.getStream());
    }
  }

  // Writes out the buffered bands and releases the buffer.
  private void finishBandWriter() {
    if(handler.getCount() > 1) {
      // The output is given the detached buffer first, then each band after the first is replayed
      // from it, so bandWriter must not be null here when the count exceeds one.
      output.setFont(bandWriter.detachStream());
      // remaining bands after the first
      for(int c=1, jp = handler.getCount(); c < jp; ++c) {
        bandWriter.writeTo(renderer);
      }
      bandWriter.dispose();
      bandWriter = null;
    }
  }

  /**
   * Wait for background thread to complete rasterizing the bands
   */
  private void waitForBands(boolean writeDataBufferedToFile) throws IOException {
    if (bandRenderer != null) {
      // Poll until the thread finishes or the job is aborted.
      try {
        // Joins in one-second slices so an abort set from another thread is noticed within about a
        // second instead of blocking forever.
        while(!aborted && !bandRenderer.isFinished()) {
          bandRenderer.join(1000);
        }
      }
      catch (InterruptedException e) {
        Logger2.logException(e);
      }

      // An aborted wait leaves the thread unfinished; only a recorded failure turns into an
      // IOException, and the reference is cleared so the next wait does not rethrow it.
      if (bandRenderer == null || bandRenderer.error != null) {
        IOException error = new IOException("Error rasterizing bands");
        if(bandRenderer != null) {
          error.initCause(bandRenderer.error);
          bandRenderer = null;
        }
        throw error;
      }

      // Buffered documents flush their bands once at document end in flush(), not after each page.
      if(writeDataBufferedToFile && !handler.isCollated()) {
        finishBandWriter();
      }
      bandRenderer = null;
    }
  }

  /**
   * Ends the page, waits for the previous page's bands, then starts a new thread on this page; so
   * at most one encoding thread runs and pages are written in order.
   */
  @Override public void end() throws IOException
  {
    // Finish rasterizing the page
    raster.end();

    // Wait for background thread to complete encoding the bands
    waitForBands(true);

    if(!handler.isCollated()) {
      startBandWriter();
    }

    // Launch band-encoding thread
    if(!aborted) {
      bandRenderer = new BandingThread(output,provider,raster,
          horizontalDpi,verticalDpi,defaultWidth,defaultHeight,
          handler.isVisible() ?
          ColorMode2.PASSTHROUGH : ColorMode2.TO_GREYSCALE);
      bandRenderer.start();
    } else {
      raster.dispose();
    }

    // Release the page resources
    raster = null;
    // The thread keeps its own references; clearing these ensures the next page must call
    // writePage before drawing.
    provider = null;
  }


  @Override
  public void writeTo(PathBuilder clipStream) throws IOException {
    if(aborted) throw new IOException("Job aborted");
    raster.recordPath(clipStream);
  }

  @Override
  public boolean isReversed() {
    // Always true regardless of what has been drawn.
    return true;
  }

  @Override public void setOutput(OutputStreamHolder sink)
  {
    super.setOutput(sink);
    output.setFont(sink);
  }

  @Override public void writePage(PageWriter pageSurface)
  {
    provider = pageSurface;
    raster = engine.createContent();
    raster.start();
  }

  /**
   * The handler set here drives every later band-count and buffering check, so this must run
   * before end, flush or waitForBands.
   */
  @Override public void writeJob(PageRecord model) throws IOException
  {
    this.handler = model.getOptions();

    output.setTitle(model.getName());

    output.writeRecord(model);

    // For buffered documents the band writer spans the whole document, opened once here instead of
    // per page.
    if(handler.isCollated()) {
      startBandWriter();
    }
  }

  @Override
  public void flush() throws IOException
  {
    // Waits for the last page's bands before ending the output; resetState runs even if that wait
    // throws.
    try {
      // Wait for banding to complete
      waitForBands(true);

      if (handler.isCollated()) {
        finishBandWriter();
      }

      output.beginPage();
    } finally {  
      // Prevent leaking resources
      resetState();
    }
  }

  /**
   * Each shutdown step is guarded separately so one failure still lets the later resources be
   * released.
   */
  @Override
  public void close() {

    // Wait for background thread to complete encoding the bands
    try {
      waitForBands(false);
    } catch (Throwable e) {
      Logger2.logException(e);
    }

    // Shut down pipeline
    if(raster != null) {
      try {
        raster.dispose();
      } catch (Throwable e) {
        Logger2.logException(e);
      }
      raster = null;
    }

    if(bandWriter != null) {
      try {
        bandWriter.dispose();
      } catch (Throwable e) {
        Logger2.logException(e);
      }
      bandWriter = null;
    }

    try {
      output.close();
    } catch (Throwable e) {
      Logger2.logException(e);
    }

    resetState();

    super.close();
  }

  @Override
  protected Graphics2 createMapper() {
    return output.getGraphics(); 
  }

  @Override
  public void abort() {
    try {
      super.abort();
      // Aborting the thread lets a concurrent waitForBands leave its polling loop.
      if (bandRenderer != null) bandRenderer.abort();
      output.reset();
    } catch (IOException e) {
      Logger2.logException(e);
    } finally {
      resetState();
    }
  }

  @Override
  protected void writeRun(TextElement2 script) throws IOException
  {
    if(aborted) throw new IOException("Job aborted");
    raster.recordText(script);
  }

}
