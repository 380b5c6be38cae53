/*
 * Walks the raw entries of a ZipPackage and wraps each ZipEntry in a new PackagePart tied to that
 * same package.
 */
package unnamed;

import java.util.Enumeration;
import java.util.zip.ZipEntry;

class ZipEntryEnumeration implements Enumeration {

    private ZipPackage zipFile;

    private Enumeration entries;

    public ZipEntryEnumeration(ZipPackage zipFile) {
        super();
        this.zipFile = zipFile;
        // The raw enumeration is fetched once, and each nextElement call advances it.
        this.entries = zipFile.rawEntries();
    }

    @Override
    public boolean hasMoreElements() {
        return this.entries.hasMoreElements();
    }

    @Override
    public Object nextElement() {
        // A new PackagePart is created on every call, so repeated walks give distinct wrapper
        // objects.
        ZipEntry entry = (ZipEntry)this.entries.nextElement();
        return new PackagePart(this.zipFile, entry);
    }

}
