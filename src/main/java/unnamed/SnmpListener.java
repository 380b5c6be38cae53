/*
 * Receives the answers to SnmpDiscoverer's SNMP v1 GET: a response whose device type is the
 * printer type is reported to the sink under the sender's address, with the device description.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;

class SnmpListener implements PrinterIdListener {
    private final ContextSink sink;

    SnmpListener(ContextSink sink) {
        this.sink = sink;
    }

    @Override
    public void onReceive(String host, int port, byte[] data, int length) {
        if (Logger2.isDebugEnabled()) {
            Logger2.debug("Received SNMP response from: " + host + ":" + Integer.toString(port));
        }
        if (this.sink == null) {
            return;
        }
        BerInput in = new BerInput(ByteBuffer.wrap(data, 0, length));
        ByteHolder type = new ByteHolder();
        try {
            BerCodec.decodeType(in, type);
            if (type.getValue() != 48) {
                return;
            }
            // SEQUENCE { version, community, PDU }; only a GetResponse PDU is read.
            new ObjectKey().decode(in);
            new UserName().decode(in);
            Context4 pdu = new DefaultContext();
            pdu.decode(in);
            if (pdu.getType() != RecordTags.expectedTag) {
                return;
            }
            boolean printer = false;
            String description = null;
            Vector bindings = pdu.getValues();
            for (int i = 0; i < bindings.size(); i++) {
                VarBind vb = (VarBind) bindings.get(i);
                AsnValue value = vb.getValue();
                if (SnmpDiscoverer.DEVICE_TYPE_OID.equals(vb.getOid())) {
                    printer = SnmpDiscoverer.PRINTER_STATUS_OID.equals(value);
                } else if (SnmpDiscoverer.DEVICE_DESCR_OID.equals(vb.getOid()) && value instanceof UserName) {
                    description = value.toString();
                }
            }
            if (printer) {
                this.sink.add(host, description);
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
