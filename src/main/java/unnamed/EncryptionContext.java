/*
 * The encryption dictionary of a document (its Encrypt entry) with the first part of the file ID:
 * the revision and key length of the standard handler, the owner and user keys and the permission
 * bits that readInt gives.
 */
package unnamed;

import java.util.Vector;

public class EncryptionContext extends PdfDictionary {
    private final byte[] fileId;

    public EncryptionContext(ContextStore library, SyncHashTable entries, Vector fileIds) {
        super(library, entries);
        Object first = fileIds != null && !fileIds.isEmpty() ? fileIds.elementAt(0) : null;
        this.fileId = toBytes(first);
    }

    /**
     * The bytes of a string object: one byte per character of its decoded text.
     */
    static byte[] toBytes(Object o) {
        String s = o instanceof TextSource2 ? ((TextSource2) o).toText()
                : o instanceof PdfString ? ((PdfString) o).describe() : o != null ? o.toString() : "";
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) s.charAt(i);
        }
        return b;
    }

    public int getRevision() {
        return getInt("R");
    }

    public int getVersion() {
        return getInt("V");
    }

    /**
     * In bits; 40 when the entry is missing.
     */
    public int getKeyLength() {
        int length = getInt("Length");
        return length > 0 ? length : 40;
    }

    /**
     * The P entry: the permission bits.
     */
    public int readInt() {
        return getInt("P");
    }

    public byte[] getOwnerKey() {
        return toBytes(getObject("O"));
    }

    public byte[] getUserKey() {
        return toBytes(getObject("U"));
    }

    public byte[] getFileId() {
        return fileId;
    }
}
