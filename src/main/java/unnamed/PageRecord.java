/*
 * The print job as the drivers see it. start hands the job to the driver, whose job header takes
 * its name; createPage makes a page of one of the driver's paper sizes; end flushes the driver.
 * The job's options (copies, colour depth, lock) come from the callback that setCallback gives.
 */
package unnamed;

import java.io.IOException;

public class PageRecord {
    private final DocumentBuilder driver;
    private JobCallback callback;

    public PageRecord(DocumentBuilder driver) {
        this.driver = driver;
    }

    public void setCallback(JobCallback callback) {
        this.callback = callback;
    }

    public JobCallback getOptions() {
        return this.callback;
    }

    public String getName() {
        return this.callback != null ? this.callback.getDisplayName() : null;
    }

    public void start() throws IOException {
        this.driver.writeJob(this);
    }

    public void end() throws IOException {
        this.driver.flush();
    }

    /**
     * A page of the driver's paper with the given id, or of its first paper when it has no such
     * id. The dpi goes to the driver; the sizes are the caller's and the paper entry sets the page.
     */
    public PageWriter createPage(short paperId, boolean portrait, SizeF dpi, SizeF paperSize, SizeF size, SizeF origin, int flags) {
        GlyphEntry[] papers = this.driver.getMapper().items;
        GlyphEntry paper = papers[0];
        for (int i = 0; i < papers.length; i++) {
            if (papers[i].id == paperId) {
                paper = papers[i];
                break;
            }
        }
        PageWriterImpl page = new PageWriterImpl(this.driver, paper, portrait);
        if (dpi != null) {
            page.setPosition(dpi.width, dpi.height);
        }
        return page;
    }
}
