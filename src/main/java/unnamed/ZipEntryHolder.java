/*
 * Bundles a source DocumentHandle with its Owner and a ZipEntry, all read through package-private
 * getters.
 */
package unnamed;

import java.util.zip.ZipEntry;

/**
 * Holder for a source document, its owner and a zip entry.
 */
public final class ZipEntryHolder {
    private ZipEntry entry;
    private DocumentHandle source;
    private PartName owner;

    /**
     * Sets only source and owner; entry is not assigned here.
     */
    public ZipEntryHolder(DocumentHandle source, PartName owner) {
        this.source = source;
        this.owner = owner;
    }

    DocumentHandle getSource() {
        return this.source;
    }

    ZipEntry getEntry() {
        return entry;
    }

    PartName getOwner() {
        return this.owner;
    }
}
