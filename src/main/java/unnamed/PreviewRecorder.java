/*
 * Records each printed page into an Android Picture and streams the serialized picture to the
 * renderer. Calls must run writeJob, then writePage, drawing through writeTo and writeRun, then
 * end, and finally flush; writePage creates the picture and pictureRecorder that the drawing
 * calls need. Every step first checks the inherited aborted flag and throws IOException once it is
 * set, until reset clears it.
 */
package unnamed;

import android.graphics.Picture;

import java.io.IOException;
import java.io.OutputStream;

public class PreviewRecorder extends FontCatalogBase
{
    /**
     * The document title
     */
    private final String docTitle;
    
    /**
     * Creates a print preview recorder.
     * @param title the document title.
     */
    public PreviewRecorder(String title) {
        docTitle = title;
    }
    
    private final void checkNotAborted() throws IOException {
        if (aborted) {
            throw new IOException("Print preview aborted");
        }
    }

    @Override
    public void end() throws IOException 
    {
        checkNotAborted();
        // Recording must end before writeToStream can serialize the page; a failure on close is
        // swallowed so it cannot replace an exception thrown by the write itself.
        picture.endRecording();
        
        // write the recorded picture to the renderer's output stream
        OutputStream skpictureOut = new BufferedByteOutputStream( renderer);
        try {
            picture.writeToStream( skpictureOut);
            skpictureOut.flush();
        } finally {
            try {
                skpictureOut.close();
            } catch (IOException ignored) { /* IGNORE */ }
        }
        
        // The renderer's own endPage runs only after the picture bytes have been flushed to it.
        if (renderer != null)
        {
        		renderer.endPage();
        }
    }

    @Override
    public void writeTo(final PathBuilder gp) throws IOException 
    {
        checkNotAborted();
        pictureRecorder.onDraw(gp);
    }

    @Override
    public void writePage(final PageWriter page) throws IOException {
        checkNotAborted();
        // The KeyedTreeMap cache is cleared at the start of every page and again when the job
        // ends.
        KeyedTreeMap.clearCache();
        picture = new Picture();
        // The recording canvas is sized to the page width and height, each rounded with
        // Math.round.
        pictureRecorder = new CanvasRecorder(picture.beginRecording(Math.round(page.getWidth()), Math.round(page.getHeight())), verticalDpi, 129, docTitle);
        source = page;
        Layout2 layout = new Layout2(source);
        if (renderer != null)
        {
            // This cast requires the page to be a Renderer3 whenever a renderer is present.
            renderer.startPage(new LayoutBounds( ((Renderer3)source).getPageInfo().id, layout));
        }
        // fill the whole page as its background
        GlyphPath path;
        path = new GlyphPath();
        path.setPosition(0, 0);
        path.setWidth(source.getWidth());
        path.setHeight(source.getHeight());
        path.setLineCap(0);
        path.closePath();
        path.setFill(new StrokeSpec(-1));
        // Drawing through writeTo makes the page-sized fill the first item in the recording,
        // beneath everything drawn later.
        this.writeTo(path);
    }

    @Override
    public void writeJob(final PageRecord job) throws IOException {
        checkNotAborted();
        fontMetrics = job.getOptions();
        if (renderer != null)
        {
        		renderer.startDoc(job.getName());
        }
    }

    @Override
    public void flush() throws IOException 
    {
        checkNotAborted();
        if (renderer != null)
        {
        		renderer.endDocument();
        }
        KeyedTreeMap.clearCache();
    }

    @Override
    protected Graphics2 createMapper()
    {
        return(new PaperSizeMapper());
    }

    @Override
    protected void writeRun(final TextElement2 tr) throws IOException {
        checkNotAborted();
        pictureRecorder.onResource(tr);
    }

    @Override
    public void close()
    {
        super.close();
    }

    @Override
    public boolean isReversed()
    {
        return false;
    }

    public void reset()
    {
        aborted = false;
    }

    // The page being recorded, set by writePage
    private PageWriter source;

    // The picture recorded for the current page
    private Picture picture;

    // The recorder drawing into the picture
    private CanvasRecorder pictureRecorder;

}
