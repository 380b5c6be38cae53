/*
 * A Hashtable of package parts keyed by name, whose lookups accept a leading slash.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Table of package parts keyed by their name.
 */
public class NamedItemTable extends Hashtable {

    public NamedItemTable(int i) {
        super(i);
    }

    public NamedItemTable(ZipPackage zipPackage) {
        super(zipPackage.countParts());
    }

    public PackagePart addItem(PackagePart media) {
        // Returns the part previously stored under that name, or null.
        return (PackagePart) super.put(media.getName(), media);
    }

    public PackagePart getItem(String iname) {
        // "/a.xml" and "a.xml" find the same entry, and an empty name throws
        // StringIndexOutOfBoundsException.
        return (iname.charAt(0) == '/') ? (PackagePart) super.get(iname.substring(1)) : (PackagePart) super.get(iname);
    }

}
