/*
 * A FileFilter that accepts readable regular files whose lower-cased canonical path ends with the
 * given suffix, unless isInPrefix rejects them. isInPrefix only acts on files whose canonical path
 * differs from their absolute path. It rejects such a file when the canonical path lies directly
 * inside one of the listed prefixes.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Vector;

public class ExtensionFileFilter
        implements FileFilter {
    private final String suffix;
    private final Vector prefixes;

    ExtensionFileFilter(final String suffix_, final Vector prefixes_) {
        this.suffix = suffix_;
        this.prefixes = prefixes_;
    }

    private boolean isInPrefix(final File f) throws IOException {
        final String filePath = PathUtils.canonicalPath(f.getAbsolutePath());

        // A file whose canonical path equals its absolute path, ignoring case, is never excluded.
        if (filePath.compareToIgnoreCase(f.getAbsolutePath()) == 0)
            return false;

        final java.util.Iterator prefixIter = this.prefixes.iterator();
        while (prefixIter.hasNext()) {
            final String prefix = (String) prefixIter.next();
            if (filePath.startsWith(prefix))
                if (filePath.indexOf(java.io.File.separator, prefix.length()) == -1)
                    return true;
        }
        return false;
    }

    public boolean accept(final File f) {
        boolean accepted = false;

        if (f.isFile() && f.canRead()) {
            try {
                // The suffix is compared against a lower-cased path, so it only matches if it is
                // itself lower case.
                accepted =
                        PathUtils.canonicalPath(f.getAbsolutePath()).toLowerCase().endsWith
                                (this.suffix);
                if (accepted) accepted = !isInPrefix(f);
            } catch (final java.io.IOException villiageIdiotException) {
                Logger2.logException(villiageIdiotException);
            }
        }
        return accepted;
    }

}
