/*
 * Gives a Directory subtype its name and its tag-name table. The table is a shared static HashMap
 * that starts empty and is returned as it is.
 */
package unnamed;

import java.util.HashMap;

public class KodakMakernoteDirectory
    extends Directory
{

    @Override
    public String getName()
    {
        return "Kodak Makernote";
    }

    @Override
    protected HashMap getTagNameMap()
    {
        return tagNameMap;
    }

    protected static final HashMap tagNameMap = new HashMap();
}
