/*
 * Binary record that writes a header, an int and two floats, then each child entry at a running
 * offset; getSize sums the same layout.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * A record made of a header, three values and a list of child entries.
 */
public class GroupRecord extends SizedStruct
{
    Vector children = new Vector();
    private ChunkHeader2 header;
    private int xPos;
    private float yPos;
    private float zPos;

    public GroupRecord(ChunkHeader2 header, int xPos, float yPos, float zPos)
    {
    	super(84);
        this.header = header;
        this.xPos = xPos;
        this.yPos = yPos;
        this.zPos = zPos;
    }

    public void addChild(ResourceEntry resourcededicationdirectoryentry)
    {
        children.add(resourcededicationdirectoryentry);
    }

    @Override
    public void writeBody(EndianDataWriter writer) throws IOException
    {
        header.writeTo(writer);
        writer.writeInt(xPos);
        writer.writeFloat(yPos);
        writer.writeFloat(zPos);
        // Child offsets start at 36, the same base getSize uses. For example, children of sizes 16
        // and 24 are written at offsets 36 and 52.
        int i = 36;
        for (Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            ResourceEntry resourcededicationdirectoryentry = (ResourceEntry)iterator.next();
            resourcededicationdirectoryentry.write(writer, i);
            i += resourcededicationdirectoryentry.getSize();
        }

    }

    @Override
    public long getSize()
    {
        // With those two children the size is 36 + 16 + 24 = 76; with no children it is 36.
        long l = 36L;
        for (Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            ResourceEntry resourcededicationdirectoryentry = (ResourceEntry)iterator.next();
            l += resourcededicationdirectoryentry.getSize();
        }

        return l;
    }
}
