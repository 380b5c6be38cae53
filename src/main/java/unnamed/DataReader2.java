/*
 * Reads a DNS message from its bytes: WireReader's big-endian numbers and labels, plus the
 * name helpers that the record classes call under these names.
 */
package unnamed;

import java.io.IOException;

public class DataReader2 extends WireReader {

    public DataReader2(byte[] data, int position) {
        super(data, position);
    }

    /**
     * Reads a domain name, following compression pointers.
     */
    public static String readString(WireReader reader) throws IOException {
        return WireReader.readName(reader);
    }

    /**
     * Encodes a domain name as length-prefixed labels ending in a zero byte.
     */
    public static byte[] encodeString(String name) throws IOException {
        return WireReader.encodeName(name);
    }
}
