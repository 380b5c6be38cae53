/*
 * Records print pages as Android Picture objects and writes each one to the sink. Calls must go in
 * the order startJob, then startPage, draw or drawText for each item, endPage, and finally endJob.
 * startPage begins a recording at the page size rounded to whole units, writes a page layout entry
 * with the next index and paints a full-page shape. endPage serialises the recording through
 * BufferedSinkOutputStream. Each step throws IOException once aborted is set, until reset clears
 * it.
 */
package unnamed;

import android.graphics.Picture;

import java.io.IOException;
import java.io.OutputStream;

public class PictureWriter extends BaseRenderer {
    private Picture picture;
    private SkiaCanvasRenderer2 recordingCanvas;
    private final String title;
    /** The page being recorded, set by startPage. */
    private PageSurface page;
    /** The options of the job being written. */
    private JobCallback controller;
    /** The index of the next page in the job. */
    private int pageIndex;
    
    /**
     * Creates a new PictureWriter instance.
     */
    public PictureWriter(String title) {
        this.title = title;
    }
    
    private final void checkNotAborted() throws IOException {
        if (aborted) {
            throw new IOException("Print preview aborted");
        }
    }
    
    @Override
    public void endPage() throws IOException {
        checkNotAborted();
        // The recording must be finished before writeToStream can serialise it.
        picture.endRecording();
        OutputStream os = new BufferedSinkOutputStream(sink);
        try {
            this.picture.writeToStream(os);
            os.flush();
        } finally {
            try {
                // Any failure while closing is ignored, so only write errors escape.
                os.close();
            } catch (IOException ex) {
            }
        }
        if (sink != null) {
            // beginWrite is called after the page bytes have been written.
            sink.beginWrite();
        }
    }
    
    @Override
    public void draw(ClipStream s) throws IOException {
        checkNotAborted();
        this.recordingCanvas.drawElement(s);
    }
    
    @Override
    public void startPage(PageSurface page) throws IOException {
        checkNotAborted();
        // Images cached for the previous page are dropped before the new one starts.
        ImageCache.clearCache();
        this.picture = new Picture();
        this.recordingCanvas = new SkiaCanvasRenderer2(this.picture.beginRecording(Math.round(page.getWidth()),Math.round(page.getHeight())),resolutionY,129,this.title);
        this.page = page;
        final DrawableWrapper card2d = new DrawableWrapper(this.page);
        if (sink != null) {
            // The post-increment numbers pages from 0 within each job.
            sink.writeElement(new PageLayout3(pageIndex++,card2d));
        }
        
        final ShapeWrapper shape = new ShapeWrapper();
        shape.setPosition(0,0);
        shape.setStrokeWidth(this.page.getWidth());
        shape.setMiter(this.page.getHeight());
        shape.setLineCap(0);
        shape.reset();
        shape.setFill(new ColorFill(-1));
        // The full-page shape is drawn first, so later content is recorded on top of it.
        draw(shape);
    }
    
    @Override
    public void startJob(PageRecord job) throws IOException {
        checkNotAborted();
        controller = job.getOptions();
        // Page numbering restarts with every job.
        pageIndex = 0;
        if (sink != null) {
            sink.writeString(job.getName());
        }
    }

    @Override
    public void endJob() throws IOException {
        checkNotAborted();
        if (sink != null) {
            sink.endWrite();
        }
        // free up image resources
        ImageCache.clearCache();
    }

    @Override
    public void close() {
        super.close();
    }
    
    @Override
    protected Graphics2 createGlyphTable() {
        return new PaperSizeMapper();
    }
    
    @Override
    protected void drawText(final TextRunItem text) throws IOException {
        checkNotAborted();
        recordingCanvas.drawTextElement(text);
    }

    @Override
    public boolean isDirectOutput() {
        return false;
    }

    public void reset() {
        aborted = false;
    }
}
