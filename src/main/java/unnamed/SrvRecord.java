/*
 * A DNS SRV record (type 33): the host (target) and port of a service, with its priority and
 * weight, such as the IPP or LPD service that an mDNS printer announces.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SrvRecord extends TaggedRecord {

    private int priority;
    private int weight;
    private int port;
    private String target;

    public SrvRecord(String name, int aclass, int ttl) {
        super(name, 33, aclass, ttl);
    }

    @Override
    protected byte[] encodeBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int value : new int[] { priority, weight, port }) {
            out.write((value >> 8) & 0xFF);
            out.write(value & 0xFF);
        }
        out.write(WireReader.encodeName(target));
        return out.toByteArray();
    }

    @Override
    protected void readBody(WireReader reader) throws IOException {
        int rdlength = reader.readUint16();
        reader.mark();
        priority = reader.readUint16();
        weight = reader.readUint16();
        port = reader.readUint16();
        target = WireReader.readName(reader);
        reader.reset(rdlength);
    }

    public final int getPriority() {
        return priority;
    }

    public final int getWeight() {
        return weight;
    }

    public final int getPort() {
        return port;
    }

    public final String getTarget() {
        return target;
    }
}
