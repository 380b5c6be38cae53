/*
 * Package part backed by a ZIP entry. Reading opens the entry's stream from the container's zip
 * file. Saving goes through PackageZipWriter, and openOutputStream provides no stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

public class ZipEntryDocument extends OpcPart {
    private ZipEntry entry;

    public ZipEntryDocument(Document document, PartName partName, String contentType)
            throws InvalidFormatException {
        // Leaves entry null; only the four-argument constructor sets it, and openInputStream reads
        // from it.
        super(document, partName, contentType);
    }

   public ZipEntryDocument(Document document, ZipEntry zipEntry, PartName partName, String contentType)
            throws InvalidFormatException {
       super(document,partName,contentType);
       entry = zipEntry;
   }

    @Override
    protected InputStream openInputStream() throws IOException {
        // Each call opens a new stream from the zip file, and the caller must close it.
        return container.getZipFile().getInputStream(entry);
    }

    @Override
    protected OutputStream openOutputStream() {
        return null;
    }

    @Override
    public void close() {

    }

    @Override
    public boolean save(OutputStream stream) throws WriteException {
        return new PackageZipWriter().writePart(this, stream);
    }
}
