/*
 * Record of type 0x20 whose data is a run of six-byte node entries, each parsed into a HostEntry2.
 * toString adds one "Node address" line per node after the common record text.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

class NetBiosRecord extends AbstractSection {
    private final Vector nodes = new Vector();

    NetBiosRecord(NetBiosName name, int netClass, int ttl) { super(name, 0x20, netClass, ttl); }

    @Override
    protected void readData(DataReader dr) throws IOException {
        // A length that is not a multiple of six only logs a warning. Integer division then reads
        // only the whole entries: 14 bytes gives 2 nodes, and the 2 leftover bytes are not read
        // here.
        if ((dataLength%6) != 0) Logger2.warn("Unexpected data length in NetBIOS name record");

        int nodeCount = dataLength / 6;
        while (nodeCount-- > 0) { nodes.add(new HostEntry2(dr)); }
    }

    public Collection getNodes() { return nodes; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());


        for (Iterator it = nodes.iterator(); it.hasNext();) {
            HostEntry2 address = (HostEntry2)it.next();
            sb.append(String.format("\nNode address: %s", address.toString()));
        }
        return sb.toString();
    }
}
