/*
 * The page that a print job hands to its driver: start and end open and close it in the driver,
 * and paths and text go straight to the driver.
 */
package unnamed;

import java.io.IOException;

public class PageWriterImpl extends Renderer3 {
    public PageWriterImpl(DocumentBuilder driver, GlyphEntry paper, boolean portrait) {
        super(driver, paper, portrait);
    }

    public GlyphEntry getPageSetup() {
        return this.pageInfo;
    }

    @Override
    public void handlePath(PathBuilder path) throws IOException {
        this.driver.writeTo(path);
    }

    @Override
    public void handleText(TextElement2 text) throws IOException {
        this.driver.writeTo(text);
    }

    @Override
    public void start() throws IOException {
        this.driver.writePage(this);
    }

    @Override
    public void end() throws IOException {
        this.driver.end();
    }
}
