/*
 * Holds a rectangle as four public ints and copies it to or from a stream as four consecutive
 * ints.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ClipRect
{
    public int left, top, width, height;

    public ClipRect()
    {
    }

    public ClipRect(int left, int top, int width, int height)
    {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public void write(final EndianDataWriter writer) throws IOException
    {
        writer.writeInt(left);
        writer.writeInt(top);
        writer.writeInt(width);
        writer.writeInt(height);
    }

    public void read(final DataReader reader) throws IOException
    {
        // Fields are read in the same left, top, width, height order that write emits, because the
        // stream carries no field markers to tell them apart.
        left = reader.readInt();
        top = reader.readInt();
        width = reader.readInt();
        height = reader.readInt();
    }
}
