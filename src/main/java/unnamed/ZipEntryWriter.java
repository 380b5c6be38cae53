/*
 * Writes an OPC part as its own zip entry. The entry is named from the part's URI, opened, filled
 * by the parent writer, then closed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipEntryWriter extends PackagePropertiesPartWriter {
  @Override
  public boolean writeEntry(final OpcPart part, final OutputStream out) throws WriteException {
    if (!(out instanceof ZipOutputStream)) {
      throw new IllegalArgumentException(
        "ZipOutputStream expected!");
    }
    ZipOutputStream zio = (ZipOutputStream) out;
    ZipEntry ze = new ZipEntry(UriUtil.toPathString(part.getPartName().getURI().toString()));
    try {
      zio.putNextEntry(ze);
      // The parent writes into the same stream, so its bytes land inside the entry opened just
      // above.
      super.writeEntry(part, out);
      zio.closeEntry();
    } catch (final IOException e) {
      throw new WriteException(e.getLocalizedMessage());
    }
    return true;
  }
}
