/*
 * Reads a string stored as a 16-bit length followed by that many bytes, and decodes the bytes as
 * US-ASCII without the final one.
 */
package unnamed;

import java.io.IOException;

public class AsciiString
{

    private String value;
    
    public void read(DataReader in) throws IOException
    {
        /*
         * The length includes the null termination character.
         */
        int length = in.readUInt16();
        byte[] nameBytes = new byte[length];
        in.read(nameBytes);
        this.value = new String(nameBytes, 0, length - 1, "US-ASCII");
    }
}
