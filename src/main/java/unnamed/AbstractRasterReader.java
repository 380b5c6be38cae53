/*
 * Turns DocumentWriter callbacks into listener events: writeRecord starts a document, writeShape
 * starts a page, finish ends the page and beginPage ends the document. Between writeShape and
 * finish, each drawImage call reports sizes to the listener. When page dumping is on, pixels are 8
 * bits and bgIndex is 0 or 1, drawImage also feeds pixels to a BmpWriter that is created on the
 * first call of each page. writeRecord resets frameIndex and each writeShape increments it.
 * Subclasses supply the page ids that getGraphics hands out.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * Forwards document, page and row events to the OutputStreamHolder set by setFont; once close() is
 * called, no further events reach it except moveTo, endWrite and row writing already in progress.
 */
public abstract class AbstractRasterReader implements DocumentWriter {
    /**
     * May be null, in which case every event is dropped.
     */
    protected OutputStreamHolder listener;
    protected PageRecord currentEntry;
    protected LayoutBounds currentFrame;
    protected boolean closed;
    static byte[] scratch = new byte[3];
    public static String defaultUrl = "file:///sdcard/siRaster";
    private static final int[] supportedModes = new int[]{1, 2};
    protected float scale;
    /**
     * frameIndex is used to count the number of frames that were started since {@link #currentEntry} was set.
     *
     * @see #writeShape(LayoutBounds)
     */
    protected int frameIndex;
    private BmpWriter rowWriter;
    /**
     * Counts drawImage calls since the last writeShape.
     */
    private int rowsWritten;

    /**
     * Narrows each id to short, so 70000 becomes 4464; the loop stops once the array, sized from
     * the collection, is full.
     */
    private short[] collectPageIds() {
        Collection<Integer> ids = getPageIds();
        short[] result = new short[ids.size()];
        int idx = 0;
        for (Integer id : ids) {
            result[idx++] = (short) (int) id;
            if (idx == result.length) break;
        }
        return result;
    }

    @Override
    public void setTitle(String s) {

    }

    @Override
    public void finish() throws IOException {
        // drawImage reads this frame, so a writeShape must come before the next drawImage.
        currentFrame = null;
        if (rowWriter != null) {
            rowWriter.close();
            rowWriter = null;
        }

        if (!closed && listener != null) {
            listener.endPage();
        }
    }

    @Override
    public void setFont(OutputStreamHolder listener) {
        this.listener = listener;
    }

    @Override
    public void drawImage(Renderer2 rowLock, Resolution pos, int bgIndex, int pixelSize, boolean last) throws IOException {
        if (listener != null) {
            // Sends the current frame's region height and this call's height.
            listener.onResize(currentFrame.region.height, pos.height);
        }
        rowsWritten++;
        if (Checker.isPageDumpEnabled() && pixelSize == 8 && (bgIndex == 0 || 1 == bgIndex)) {
            if (rowsWritten == 1) {
                rowWriter = new BmpWriter(this, pos.width, bgIndex, pixelSize);
            }
            if (rowWriter != null) {
                // Every qualifying call begins with its own size, but only the call flagged last
                // copies pixels, one row of pos.width at a time, stopping early once close() sets
                // closed.
                rowWriter.begin(new Resolution(pos.width, pos.height), last);
                if (last) {
                    int[] row = new int[pos.width];
                    for (int i = 0; i < pos.height && !closed; i++) {
                        rowLock.getPixels(row, 0, pos.width, i);
                        rowWriter.writePixels(row, 0, pos.width * 4);
                    }
                }
            }
        }
    }

    @Override
    public void writeRecord(PageRecord document) throws IOException {
        if (!closed && listener != null) {
            listener.startDoc(document.getName());
        }
        currentEntry = document;
        frameIndex = 0;
    }

    @Override
    public void writeShape(LayoutBounds page) throws IOException {
        if (!closed && listener != null) {
            listener.startPage(page);
        }
        currentFrame = page;
        // For example, a size height of 200 over an inner height of 100 gives 2.
        scale = currentFrame.size.height / currentFrame.innerSize.height;
        frameIndex++;
        // Resetting the count makes the next drawImage create a new BmpWriter.
        rowsWritten = 0;
    }

    @Override
    public void beginPage() throws IOException {
        // Unlike start, end-page and error events, the end-of-document event is sent even after
        // close().
        currentEntry = null;
        if (listener != null) {
            listener.endDocument();
        }
    }

    abstract Collection getPageIds();

    @Override
    public void close() {
        // Set before closing the writer so drawImage's pixel loop stops at its next row; a close
        // failure is only logged.
        closed = true;
        if (rowWriter != null) {
            try {
                rowWriter.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    @Override
    public Graphics2 getGraphics() {
        return new PaperSizeSource(collectPageIds());
    }

    @Override
    public void reset() {
        if (!closed && listener != null) {
            listener.markError();
        }
    }

}
