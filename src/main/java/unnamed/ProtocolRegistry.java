/*
 * The message dispatcher of an SNMP session: it holds the channels (transports) and the message
 * processing models, sends PDUs as messages through a channel, and hands the PDUs of the messages
 * that the channels receive to its listeners.
 */
package unnamed;

import java.util.Collection;

public interface ProtocolRegistry extends PacketListener {
    void addChannel(BufferedChannel channel);

    Collection getChannels();

    void register(Object handler);

    Object getEntry(int processingModel);

    RequestHandle send(BufferedChannel channel, Object address, int version, int securityModel, byte[] securityName,
            int securityLevel, Context4 pdu, boolean expectResponse, RequestContext context) throws SnmpException;

    /** Sends a response to the message that stateReference stands for. */
    void returnResponse(int processingModel, int securityModel, byte[] securityName, int securityLevel, Context4 pdu,
            int maxResponseSize, CacheEntry stateReference, ErrorStatus status) throws SnmpException;

    /** Sends a response to the message that entry stands for, as Container answers requests. */
    void dispatch(Object address, int securityModel, UserName securityName, int securityLevel, Context4 pdu,
            UserName contextName, CacheEntry entry, ErrorStatus status) throws SnmpException;
}
