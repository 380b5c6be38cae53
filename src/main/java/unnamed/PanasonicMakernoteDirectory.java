/*
 * Supplies a directory with a fixed name and a static table of five numeric tags and their display
 * names. The table is filled once when the class loads and is shared by every instance.
 */
package unnamed;

import java.util.HashMap;

/**
 * Tag names of the Panasonic maker note.
 */
public class PanasonicMakernoteDirectory extends Directory
{
    protected static final HashMap tagNames = new HashMap();

    static
    {
        tagNames.put(new Integer(0x0001), "Quality Mode");
        tagNames.put(new Integer(0x0002), "Version");
        tagNames.put(new Integer(0x001c), "Macro Mode");
        tagNames.put(new Integer(0x001F), "Record Mode");
        tagNames.put(new Integer(0x0E00), "Print Image Matching (PIM) Info");
    }

    public PanasonicMakernoteDirectory()
    {
        setDescriptor(new PropertyValueFormatter(this));
    }

    @Override
    public String getName()
    {
        return "Panasonic Makernote";
    }

    @Override
    protected HashMap getTagNameMap()
    {
        // Returns the shared map itself, so a change made through it is seen by every instance.
        return tagNames;
    }
}
