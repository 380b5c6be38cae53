/*
 * One row of the printable files list: the file's path and MIME type, as the printable-list
 * adapter reads them from PrintableProvider and sets them as the row view's tag.
 */
package unnamed;

public class FileItem {
    public final String path;
    public final String mimeType;

    public FileItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
