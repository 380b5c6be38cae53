/*
 * Declares the calls an output writer must support: starting pages, writing records and shapes,
 * placing images with a flag, setting font and title, graphics access, reset, finish and close.
 */
package unnamed;

import java.io.IOException;

public interface DocumentWriter extends ContentSink {
    public void setTitle(String author);

    public void finish() throws IOException;

    public void setFont(OutputStreamHolder settings);

    public void drawImage(Renderer2 image, Resolution size, int x, int y, boolean flag) throws IOException;

    public void writeRecord(PageRecord job) throws IOException;

    public void writeShape(LayoutBounds layout) throws IOException;

    public void beginPage() throws IOException;

    public void close();

    public Graphics2 getGraphics();

    public void reset();
}
