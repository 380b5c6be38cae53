/*
 * Builds a binary block that holds an optional name string and an optional value string, each
 * encoded as UTF-16LE. The setters encode eagerly, and write lays the block out. It starts with a
 * fixed four-byte header and three four-byte fields for the total length and the two string
 * offsets. The strings follow, each with two zero bytes after it, and zero padding up to a
 * four-byte boundary.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class Utf16StringTable
{
    private final byte[] header = new byte[] { 0, 0, 1, 0 };
    private byte[] totalLength = new byte[4];
    private byte[] nameOffset = new byte[4];
    private byte[] valueOffset = new byte[4];
    private final byte[] padding = new byte[3];
    private byte[] nameBytes;
    private byte[] valueBytes;

    public Utf16StringTable()
    {
    }

    public Utf16StringTable(String name, String value)
    {
        setName(name);
        setValue(value);
    }

    public final void setName(String name)
    {
        if (name != null)
        {
            try
            {
                nameBytes = name.getBytes("UTF-16LE");
            }
            catch (UnsupportedEncodingException e)
            {
                // If encoding fails the error is only logged, and nameBytes keeps its previous
                // contents.
                Log.logThrowable(e);
            }
        }
        else
            nameBytes = null;
    }
    
    public final void setValue(String value)
    {
        if (value != null)
        {
            try
            {
                valueBytes = value.getBytes("UTF-16LE");
            }
            catch (UnsupportedEncodingException e)
            {
                Log.logThrowable(e);
            }
        }
        else
            valueBytes = null;
    }

    /**
     * Writes the 16 byte header followed by the null-terminated strings,
     * padded to a multiple of 4 bytes.
     */
    public final void write(OutputStream s) throws IOException
    {
        s.write(header);
        // Offsets count from the start of the block, and the fixed part before the strings is 16
        // bytes, so the first string present starts at 16. A missing string gets offset 0.
        int position = 16;
        if (nameBytes != null)
        {
            LittleEndianCodec.writeInt(position, nameOffset);
            position += nameBytes.length + 2;
        }
        else
            Arrays.fill(nameOffset, (byte)0);

        if (valueBytes != null)
        {
            LittleEndianCodec.writeInt(position, valueOffset);
            position += valueBytes.length + 2;
        }
        else
            Arrays.fill(valueOffset, (byte)0);

        // Example: a two-character name gives 4 bytes plus 2 for its terminator, so position
        // becomes 22. With no value, 22 % 4 is 2, so 2 padding bytes are added and the total
        // length written is 24.
        int alignment = position % 4;
        if (alignment > 0)
            alignment = 4 - alignment;
        position += alignment;
        LittleEndianCodec.writeInt(position, totalLength);
        s.write(totalLength);
        s.write(nameOffset);
        s.write(valueOffset);
        // Clearing padding first means every terminator and pad byte written below is zero.
        Arrays.fill(padding, (byte) 0);
        if (nameBytes != null)
        {
            s.write(nameBytes);
            s.write(padding, 0, 2);
        }

        if (valueBytes != null)
        {
            s.write(valueBytes);
            s.write(padding, 0, 2);
        }

        if (alignment > 0)
            s.write(padding, 0, alignment);
    }
}
