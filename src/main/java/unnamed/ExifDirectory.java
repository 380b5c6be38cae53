/*
 * The main EXIF tags of a JPEG (IFD0 and the EXIF sub-directory), such as tag 274, the orientation.
 */
package unnamed;

import java.util.HashMap;

public class ExifDirectory extends Directory {
    protected static final HashMap tagNames = new HashMap();

    static {
        tagNames.put(Integer.valueOf(0x010F), "Make");
        tagNames.put(Integer.valueOf(0x0110), "Model");
        tagNames.put(Integer.valueOf(0x0112), "Orientation");
        tagNames.put(Integer.valueOf(0xA002), "Exif Image Width");
        tagNames.put(Integer.valueOf(0xA003), "Exif Image Height");
    }

    @Override
    public String getName() {
        return "Exif";
    }

    @Override
    protected HashMap getTagNameMap() {
        return tagNames;
    }

    /** Returns 0 for a tag that is missing or not a number. */
    @Override
    public int getInt(int tag) {
        try {
            return super.getInt(tag);
        } catch (ConfigException e) {
            return 0;
        }
    }
}
