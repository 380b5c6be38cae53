/*
 * Reads the objects of a PDF file on demand for the document's object table: load puts the
 * object that a reference names into the table and tells whether it found it; readAt reads the
 * trailer at a byte offset of the file. dispose closes the file. As a cleaner of the memory
 * manager it drops objects that it can read again when memory runs short.
 */
package unnamed;

public interface ObjectSource extends DeviceMatcher {

    PdfTrailer readAt(long offset);

    boolean load(Object ref);

    void dispose();
}
