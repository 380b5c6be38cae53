/*
 * Keeps three parallel Vectors of opened data streams, FontBuilder panels built over them and path
 * strings, where index i in each refers to the same file. addPath appends to all three together,
 * and addAll appends another list's contents in the same order, which keeps the indexes aligned.
 * scanDirectory walks the given directories and passes the canonical path of each file matching
 * the extension to the subclass's onFile.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public abstract class FileSourceList {
    protected final Vector files;
    protected final Vector panels;
    protected final Vector paths;

    public FileSourceList() {
        files = new Vector();
        panels = new Vector();
        paths = new Vector();
    }

    public static DataStream openFile(String path) {
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        File file = new File(path);
        return new RandomAccessReader(file);
    }

    protected abstract void onFile(String path);

    protected FontBuilder addPath(String path) {
        paths.add(path);
        DataStream source = openFile(path);
        files.addElement(source);
        FontBuilder panel = new FontBuilder(source);
        panels.addElement(panel);
        return panel;
    }

    public final String getPath(int index) {
        return (String) paths.get(index);
    }

    public FontBuilder getPanel(int index) {
        return (FontBuilder) panels.get(index);
    }

    public final void addAll(FileSourceList other) {
        files.addAll(other.files);
        panels.addAll(other.panels);
        paths.addAll(other.paths);
    }

    protected final void scanDirectory(Vector directories, String extension) {
        Iterator iter = directories.iterator();
        while (iter.hasNext()) {
            File dir = new File((String) iter.next());
            File[] found = dir.listFiles(new ExtensionFileFilter(extension, directories));
            // listFiles returns null for a directory that is missing or cannot be read, so that
            // directory is skipped.
            if (found != null) {
                for (int i = 0; i < found.length; i++) {
                    onFile(PathUtils.canonicalPath(found[i].getAbsolutePath()));
                }
            }
        }
    }

    public final int size() {
        // Counts panels, which matches the other two Vectors while they stay aligned.
        return panels.size();
    }
}
