/*
 * A zip archive that the package readers open: its entries, the data of one entry, and close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

public interface ZipSource {

    Enumeration entries();

    InputStream getInputStream(ZipEntry entry) throws IOException;

    void close() throws IOException;
}
