/*
 * Reads one host record from a DataReader, first a NameFlags header and then four raw address
 * bytes. It renders them as dotted-quad text.
 */
package unnamed;

import java.io.IOException;
import java.io.EOFException;

class HostEntry2 {

    private final NameFlags header;

    private final byte[] addressBytes = new byte[4];

    HostEntry2(DataReader reader) throws IOException {
        // The header is read first, so it consumes its bytes before the address and the fields
        // stay in stream order.
        header = new NameFlags(reader);
        reader.read(addressBytes);
    }

    /**
     * Returns IP, format xxx.xxx.xxx.xxx.
     *
     * @return IP address.
     */
    public final String getAddress() {

        // Masking with 0xff turns each signed byte into 0 to 255. For example, byte -64 prints as
        // 192.
        return (addressBytes[0] & 0xff) + "." + (addressBytes[1] & 0xff) + "." + (addressBytes[2] & 0xff) + "." + (addressBytes[3] & 0xff);
    }

    @Override
    public String toString() {

        return String.format("Type: %s, Name: %s, Address: %s.", 
                             header.getNodeTypeName(), 
                             header.getKind(), 
                             getAddress());
    }
}
