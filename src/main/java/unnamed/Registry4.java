/*
 * The message dispatcher that SnmpSession uses. Community messages (SNMPv1 and v2c) are coded here
 * as SEQUENCE { version, community, PDU }; the models registered for each version are kept and
 * handed out by number (0 v1, 1 v2c, 3 v3). Received messages become PduEvents for the listeners.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

public class Registry4 implements ProtocolRegistry {

    private final Vector channels = new Vector();

    private final Vector listeners = new Vector();

    private final Hashtable models = new Hashtable();

    /** For each received message, the channel and address that its answer goes back to. */
    private final Hashtable origins = new Hashtable();

    private int nextRequestId = (int) (System.currentTimeMillis() & 0x3FFFFFFF);

    public synchronized void addChannel(BufferedChannel channel) {
        if (!channels.contains(channel)) {
            channels.addElement(channel);
        }
    }

    public Collection getChannels() {
        return new Vector(channels);
    }

    public synchronized void register(Object handler) {
        if (handler instanceof ChangeListener6) {
            listeners.addElement(handler);
        }
        if (handler instanceof ContextHolder2) {
            models.put(Integer.valueOf(0), handler);
        } else if (handler instanceof Owner2) {
            models.put(Integer.valueOf(1), handler);
        } else if (handler instanceof SnmpGroup) {
            models.put(Integer.valueOf(3), handler);
        }
    }

    public Object getEntry(int processingModel) {
        return models.get(Integer.valueOf(processingModel));
    }

    private synchronized int nextRequestId() {
        nextRequestId = (nextRequestId + 1) & 0x7FFFFFFF;
        return nextRequestId;
    }

    public RequestHandle send(BufferedChannel channel, Object address, int version, int securityModel, byte[] securityName,
            int securityLevel, Context4 pdu, boolean expectResponse, RequestContext context) throws SnmpException {
        if (version != 0 && version != 1) {
            throw new SnmpException("SNMP version " + version + " messages are not supported by this dispatcher");
        }
        if (channel == null) {
            if (channels.isEmpty()) {
                throw new SnmpException("No transport to send through");
            }
            channel = (BufferedChannel) channels.firstElement();
        }
        if (pdu.getRequestId().getValue() == 0) {
            pdu.setRequestId(new ObjectKey(nextRequestId()));
        }
        RequestHandle handle = new RequestHandle(pdu.getRequestId().getValue());
        try {
            ObjectKey v = new ObjectKey(version);
            UserName community = new UserName(securityName);
            int length = v.getEncodedLength() + community.getEncodedLength() + pdu.getEncodedLength();
            ByteArrayOutputStream out = new ByteArrayOutputStream(length + 8);
            BerCodec.encodeHeader(out, 48, length);
            v.encode(out);
            community.encode(out);
            pdu.encode(out);
            if (expectResponse && context != null) {
                context.processHandle(handle);
            }
            channel.writeTo((Orderable) address, out.toByteArray());
        } catch (IOException e) {
            throw new SnmpException("Sending failed: " + e.getMessage(), e);
        }
        return handle;
    }

    public void returnResponse(int processingModel, int securityModel, byte[] securityName, int securityLevel, Context4 pdu,
            int maxResponseSize, CacheEntry stateReference, ErrorStatus status) throws SnmpException {
        Object[] origin = stateReference == null ? null : (Object[]) origins.remove(stateReference);
        if (origin == null) {
            throw new SnmpException("No origin known for the response to " + pdu.getRequestId());
        }
        send((BufferedChannel) origin[0], origin[1], processingModel, securityModel, securityName, securityLevel, pdu, false, null);
    }

    public void dispatch(Object address, int securityModel, UserName securityName, int securityLevel, Context4 pdu,
            UserName contextName, CacheEntry entry, ErrorStatus status) throws SnmpException {
        returnResponse(securityModel == 1 ? 0 : 1, securityModel, securityName.getValue(), securityLevel, pdu, 65535, entry, status);
    }

    public void accept(BufferedChannel channel, Orderable address, ByteBuffer data) {
        BerInput in = new BerInput(data);
        try {
            ByteHolder type = new ByteHolder();
            BerCodec.decodeHeader(in, type);
            if (type.getValue() != 48) {
                throw new IOException("Not an SNMP message");
            }
            ObjectKey version = new ObjectKey();
            version.decode(in);
            if (version.getValue() != 0 && version.getValue() != 1) {
                Log.logWarn("Dropped SNMP message of version " + version.getValue() + " from " + address);
                return;
            }
            UserName community = new UserName();
            community.decode(in);
            Context4 pdu = new Context4();
            pdu.decode(in);
            CacheEntry origin = null;
            if (pdu.isConfirmed()) {
                origin = new CacheEntry(new CacheKey(pdu.getRequestId().getValue()), pdu.getRequestId().getValue(), community,
                        version.getValue() + 1, 1);
                origins.put(origin, new Object[] { channel, address });
            }
            PduEvent event = new PduEvent(this, address, version.getValue(), version.getValue() + 1, community.getValue(), 1,
                    pdu, new RequestHandle(pdu.getRequestId().getValue()), 65535, origin);
            Vector copy;
            synchronized (this) {
                copy = new Vector(listeners);
            }
            for (int i = 0; i < copy.size() && !event.isConsumed(); i++) {
                ((ChangeListener6) copy.get(i)).processEvent(event);
            }
        } catch (IOException e) {
            Log.logWarn("Dropped undecodable SNMP message from " + address + ": " + e.getMessage());
        }
    }
}
