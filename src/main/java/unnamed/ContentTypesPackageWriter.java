package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the content types part as the "[Content_Types].xml" entry of a zip.
 */
public class ContentTypesPackageWriter extends ContentWriter {

    public ContentTypesPackageWriter(InputStream anInputStream, Document aContentType) throws InvalidFormatException {
        super(anInputStream, aContentType);
    }

    @Override
    public boolean writeTo(OutputStream outputStream) {
        ZipOutputStream zipOS = null;

        // A stream that is already a ZipOutputStream is used directly, so the entry is added to an
        // archive the caller is building. A caller's zip stream is not finished or closed here; one
        // created here is finished after the entry.
        if (outputStream instanceof ZipOutputStream) {
            zipOS = (ZipOutputStream) outputStream;
        } else {
            zipOS = new ZipOutputStream(outputStream);
        }

        ZipEntry partEntry = new ZipEntry("[Content_Types].xml");

        try {
            zipOS.putNextEntry(partEntry);

            // Serialize the content types into memory, then copy them into the zip entry
            ByteArrayOutputStream to = new ByteArrayOutputStream();

            super.saveTo(to);

            InputStream ins = new ByteArrayInputStream(to.toByteArray());

            byte[] buff = new byte[8192];

            // available() on a byte-array stream is the count still unread, so the loop copies the
            // whole buffer in 8192-byte chunks.
            while (ins.available() > 0) {
                int nbytes = ins.read(buff);
                if (nbytes == -1) {
                    break;
                }
                zipOS.write(buff, 0, nbytes);
            }

            zipOS.closeEntry();
            if (zipOS != outputStream) {
                zipOS.finish();
            }
        } catch (IOException e) {
            // Any I/O failure is reported only as false, and the entry may be left open.
            return false;
        }
        
        return true;
    }
}
