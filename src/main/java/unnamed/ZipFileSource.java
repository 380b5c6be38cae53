/*
 * Serves entries and entry streams from a ZipFile and wraps inflating streams in a
 * DelegatingInputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileSource implements ZipSource {
    private ZipFile zipFile;

    public ZipFileSource(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public void close() throws IOException {
        zipFile.close();
        // Once cleared, any later call on this source throws NullPointerException.
        zipFile = null;
    }

    @Override
        public InputStream getInputStream(ZipEntry zipEntry)  throws IOException{
        InputStream in = zipFile.getInputStream(zipEntry);
         // Only InflaterInputStream results get wrapped; any other stream is returned unchanged.
         if (in instanceof InflaterInputStream) {
            in = new DelegatingInputStream(in);
        }
        return in;
    }

    @Override
    public Enumeration entries() {
        return zipFile.entries();
    }
}
