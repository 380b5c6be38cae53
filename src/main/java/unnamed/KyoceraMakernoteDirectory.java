/*
 * Maker-note directory whose static tag table, shared by all instances, names tags 0x0001 and
 * 0x0E00; the constructor attaches a MakernoteDescriptor that formats values.
 */
package unnamed;

import java.util.HashMap;

public class KyoceraMakernoteDirectory extends Directory {

    protected static final HashMap tagNames = new HashMap();

    static
    {
        tagNames.put(new Integer(0x0001), "Proprietary Thumbnail Format Data");
        tagNames.put(new Integer(0x0E00), "Print Image Matching (PIM) Info");
    }

    public KyoceraMakernoteDirectory()
    {
        this.setDescriptor(new MakernoteDescriptor(this));
    }

    @Override
    protected HashMap getTagNameMap()
    {
        return tagNames;
    }

    @Override
    public String getName()
    {
        return "Kyocera/Contax Makernote";
    }
}
