/*
 * The parts of a ZipPackage2 keyed by their name: a NamedItemTable sized by the package's part count.
 */
package unnamed;

class PartCache extends NamedItemTable {

    PartCache(ZipPackage2 zipPackage) {
        super(zipPackage);
    }

    PartLoader getPart(String name) {
        return (PartLoader) getItem(name);
    }

    void addPart(PartLoader part) {
        addItem(part);
    }
}
