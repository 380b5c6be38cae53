/*
 * Metadata directory that returns a fixed display name and a tag-name map shared by every instance
 * through one static field.
 */
package unnamed;

import java.util.HashMap;

public class SonyMakernoteDirectory extends Directory {
    protected static final HashMap tagNameMap = new HashMap();

    @Override
    protected HashMap getTagNameMap() {
        return tagNameMap;
    }

    @Override
    public String getName() {
        return "Sony Makernote";
    }
}
