package unnamed;

import java.io.IOException;

/**
 * A sink for document output, called between begin and end, and released with close.
 */
public interface DocumentWriter {
    public void setAuthor(String author);

    public void begin() throws IOException;

    public void setPrintSettings(ByteSink settings);

    public void drawImage(DrawingSink image, Dimensions3 size, int x, int y, boolean flag) throws IOException;

    public void writeStream(PageRecord job) throws IOException;

    public void writeObject(PageLayout3 layout) throws IOException;

    public void end() throws IOException;

    public void close();

    public Graphics2 getOutput();

    public void reset();
}
