/*
 * Reads a whole RPC message, as FragmentCollector joins it (the first fragment's 16-byte common
 * header, then the data of every fragment), into one Fragment2 that is both the first and the last,
 * its header patched with both flags and the message's length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class FragmentParser {
    private static final int HEADER = 16;

    private FragmentParser() {
    }

    static Fragment2 parse(byte[] message) throws IOException {
        final byte[] pdu = message.clone();
        BlockHeader2 header = PduCodec.readHeader(pdu);
        header.addFlags(3);
        header.writeFlags(pdu);
        header.writeLength(pdu);
        return new Fragment2() {
            public boolean isFirst() {
                return true;
            }

            public boolean isLast() {
                return true;
            }

            public void writeHeader(ByteArrayOutputStream out) {
                out.write(pdu, 0, HEADER);
            }

            public void writeData(ByteArrayOutputStream out) {
                out.write(pdu, HEADER, pdu.length - HEADER);
            }
        };
    }
}
