/*
 * Exports a parse result into a zip archive. export writes the part's content as one entry. When
 * the content needs relationships, it then writes a second entry, named from the owner's URI path,
 * through RelationshipWriter. Each entry must be opened with putNextEntry before writing and
 * closed before the next entry opens, and the caller must pass a ZipOutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StreamWriter implements Exporter {

    /**
     * Writes the relationship document in a fixed order of header, root start, relationships and
     * root end. It returns false and logs if any step throws IOException.
     */
    private static boolean writeRelationships(Document2 content, Owner owner, OutputStream dst) {
        boolean result;
        try {
            RelationshipWriter writer = new RelationshipWriter(dst);
            writer.writeHeader();
            writer.writeRootStart();
            writer.writeRelationships(content, owner);
            writer.writeRootEnd();
            result = true;
        } catch (IOException e) {
            Log.logThrowable(e);
            result = false;
        }
        return result;
    }

    public static boolean writeEntry(Document2 document, Owner owner, ZipOutputStream zipout) {
        // The entry name is the path part of the owner's URI, as parsed by PathUtils.
        String entryName = PathUtils.parseUri(owner.getURI()
                .toASCIIString()).getPath();
        ZipEntry tmp = new ZipEntry(entryName);
        boolean result = false;
        try {
            zipout.putNextEntry(tmp);
            if (writeRelationships(document, owner, zipout)) {
                // The entry is closed only when the relationships were written. On failure the
                // method returns false with the entry still open.
                zipout.closeEntry();
                result = true;
            }
        } catch (IOException e) {
            // the entry is reported as not written
            Log.logThrowable(e);
        }
        return result;
    }

    @Override
    public boolean export(ParseResult content, OutputStream dst)
            throws ExportException {
        boolean result = false;
        // Any other OutputStream is rejected up front, since zip entries are required.
        if (!(dst instanceof ZipOutputStream)) {
            throw new ExportException("ZipOutputStream expected !");
        }
        ZipOutputStream zipout = (ZipOutputStream) dst;
        ZipEntry tmp = new ZipEntry(PathUtils.toEntryName(content
                .getPart().getURI().getPath()));
        try {
            zipout.putNextEntry(tmp);
            InputStream in = content.getInputStream();
            try {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8192-byte chunks and stops when read returns -1.
                while ((n = in.read(buf)) != -1) {
                    zipout.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            zipout.closeEntry();
        } catch (IOException e) {
            // A copy failure returns false before any relationship entry is attempted.
            return result;
        }
        if (content.needsRelationships()) {
            Owner owner = OwnerFactory.create(content.getPart());
            // export returns false when the relationship entry could not be written.
            if (!writeEntry(content.getDocument(), owner, zipout)) {
                return false;
            }

        }
        return true;
    }

}
