/*
 * The merge data of a print job of several pages, such as the pictures of a compound image file:
 * each page is its own merge data; the template is filled once per page, and next moves on to the
 * following page.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

public class DocumentPageSource extends AlwaysActiveBase {
    private final Vector pages = new Vector();
    private int current;

    public void addPage(PathResolver page) {
        pages.add(page);
    }

    private PathResolver page() {
        return current < pages.size() ? (PathResolver) pages.get(current) : null;
    }

    @Override
    public File resolveFile(String zipUrl) {
        PathResolver page = page();
        return page == null ? null : page.resolveFile(zipUrl);
    }

    @Override
    public ImageCodec resolveEntry(String entryUrl) {
        PathResolver page = page();
        return page == null ? null : page.resolveEntry(entryUrl);
    }

    @Override
    public String getProperty(String key) {
        PathResolver page = page();
        return page == null ? null : page.getProperty(key);
    }

    /**
     * Moves to the following page while one is left; the last page stays current, so the header
     * and footer, filled after the body, read its values.
     */
    @Override
    public boolean next() {
        if (current + 1 < pages.size()) {
            current++;
            return true;
        }
        return false;
    }
}
