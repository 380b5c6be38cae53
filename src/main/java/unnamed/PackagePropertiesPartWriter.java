/*
 * Writes the contents of a package part, as they are, to an output stream; a subclass wraps them
 * in the entry that its format wants.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PackagePropertiesPartWriter {

    public boolean writeEntry(OpcPart part, OutputStream out) throws WriteException {
        try {
            InputStream in = part.getInputStream();
            try {
                byte[] buf = new byte[8192];
                for (int n = in.read(buf); n >= 0; n = in.read(buf)) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new WriteException(e.getLocalizedMessage());
        }
        return true;
    }
}
