/*
 * Writes one part as its own zip entry: it names the entry from the part's URI, opens the entry,
 * lets PackagePropertiesPartWriter write the content into it, then closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipEntryExporter extends PackagePropertiesPartWriter {

	@Override
	public boolean writeEntry(OpcPart container,
			OutputStream outStream) throws WriteException {
		ZipEntry part;
		// Entries can only be opened on a ZipOutputStream, so any other stream is rejected.
		if (!(outStream instanceof ZipOutputStream))
			throw new IllegalArgumentException("ZipOutputStream expected!");
		ZipOutputStream zout = (ZipOutputStream)outStream;
		part = new ZipEntry(UriUtil.toPathString(
				container.getPartName().getURI().toString()));
		try {
			zout.putNextEntry(part);
		} catch (IOException e1) {
			// Stream errors are rethrown as WriteException, keeping only the message.
			throw new WriteException(e1.getLocalizedMessage());
		}
		super.writeEntry(container, zout);
		try {
			zout.closeEntry();
		} catch (IOException e) {
			throw new WriteException(e.getLocalizedMessage());
		}
		return true;
	}

}
