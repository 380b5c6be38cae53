/*
 * Writes a package part to an output stream in the form that its kind of part wants; true when
 * it was written.
 */
package unnamed;

import java.io.OutputStream;

public interface Exporter {
    boolean export(OpcPart part, OutputStream outputStream) throws ExportException;
}
