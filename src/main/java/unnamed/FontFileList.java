/*
 * Font files with one extension in the search folders, one entry and builder per file; unlike FontCollector it neither splits collections nor subsets fonts.
 */
package unnamed;

import java.util.Vector;

public class FontFileList extends FileSourceList {
    public FontFileList(Vector directories, String extension) {
        scanDirectory(directories, extension);
    }

    @Override
    protected void onFile(String path) {
        addPath(path);
    }
}
