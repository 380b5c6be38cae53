package unnamed;

import java.io.File;
import java.util.Stack;

public class PathUtils {

    /**
     * Resolves "." and ".." components of an absolute path.
     *
     * @param path the absolute path
     * @return the normalized path
     */
    public static final String canonicalPath(final String path) {
        final String[] components;
        if ((path == null) || (path.length() <= 0)) {
            components = null;
        } else {
            components = path.split("\\" + File.separator);
        }
        if ((components == null) || (components.length == 0)) {
            throw new IllegalArgumentException("Invalid absolute path");
        }
        final Stack p = new Stack();
        for (int i = 0; i < components.length; i++) {
            if (components[i].length() == 0) {
                continue; // Skip empty components
            }
            if (components[i].compareTo(".") == 0) {
                continue; // Ignore
            }
            if (components[i].compareTo("..") == 0) {
                if (p.isEmpty()) {
                    throw new IllegalArgumentException("Invalid absolute path");
                }
                p.pop(); // p not empty - so OK
            } else {
                p.push(components[i]);
            }
        }
        final StringBuilder res = new StringBuilder();
        if (File.separator.compareTo("/") == 0) // absolute paths start with the separator here
        {
            res.append(File.separator); // because lost at "split"
        }
        final int l = p.size();
        if (l > 0) {
            for (int i = 0; i < l - 1; i++) {
                res.append((String) p.elementAt(i));
                res.append(File.separator);
            }
            res.append((String) p.elementAt(l - 1));
        }
        return (res != null ? res.toString() : null);
    }
}
