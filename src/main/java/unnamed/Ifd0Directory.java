/*
 * The numeric entries of an EXIF image's first directory (IFD0), by tag; MetadataReader fills it.
 */
package unnamed;

import java.util.HashMap;

public class Ifd0Directory {
    private final HashMap values = new HashMap();

    void put(int tag, int value) {
        values.put(new Integer(tag), new Integer(value));
    }

    /**
     * Throws ConfigException when the image has no such tag.
     */
    public int getInt(int tag) throws ConfigException {
        Integer value = (Integer) values.get(new Integer(tag));
        if (value == null)
            throw new ConfigException("No value for tag " + tag);
        return value.intValue();
    }
}
