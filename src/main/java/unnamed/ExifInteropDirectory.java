/*
 * Names the five Exif interoperability tags by number and attaches a descriptor built around the
 * directory. The name map is static, filled once when the class loads, and shared by every
 * instance through getTagNameMap.
 */
package unnamed;

import java.util.HashMap;

public class ExifInteropDirectory
extends Directory {
    protected static final HashMap tagNames = new HashMap();

    public ExifInteropDirectory() {
        this.setDescriptor(new ExifInteropDescriptor(this));
    }

    @Override
    protected HashMap getTagNameMap() {
        return tagNames;
    }

    static {
        // Keys are Integer objects, so lookups must use Integer keys; keys with equal values
        // match.
        ExifInteropDirectory.tagNames.put(new Integer(1), "Interoperability Index");
        ExifInteropDirectory.tagNames.put(new Integer(2), "Interoperability Version");
        ExifInteropDirectory.tagNames.put(new Integer(4096), "Related Image File Format");
        ExifInteropDirectory.tagNames.put(new Integer(4097), "Related Image Width");
        ExifInteropDirectory.tagNames.put(new Integer(4098), "Related Image Length");
    }

    @Override
    public String getName() {
        return "Interoperability";
    }
}
