/*
 * A PDU that the message dispatcher received: where it came from, the message processing model
 * and security settings it arrived with, the handle that matches it to a request, and whether a
 * listener has handled it.
 */
package unnamed;

import java.util.EventObject;

public class PduEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final Orderable address;
    private final int processingModel;
    private final int securityModel;
    private final byte[] securityName;
    private final int securityLevel;
    private final Context4 pdu;
    private final RequestHandle handle;
    private final int maxResponseSize;
    private final CacheEntry stateReference;
    private boolean handled;

    public PduEvent(ProtocolRegistry dispatcher, Orderable address, int processingModel, int securityModel, byte[] securityName,
            int securityLevel, Context4 pdu, RequestHandle handle, int maxResponseSize, CacheEntry stateReference) {
        super(dispatcher);
        this.address = address;
        this.processingModel = processingModel;
        this.securityModel = securityModel;
        this.securityName = securityName;
        this.securityLevel = securityLevel;
        this.pdu = pdu;
        this.handle = handle;
        this.maxResponseSize = maxResponseSize;
        this.stateReference = stateReference;
    }

    public ProtocolRegistry getDispatcher() {
        return (ProtocolRegistry) getSource();
    }

    public Orderable getAddress() {
        return address;
    }

    public Object getTarget() {
        return address;
    }

    public int getProcessingModel() {
        return processingModel;
    }

    public int getSecurityModel() {
        return securityModel;
    }

    public byte[] getSecurityName() {
        return securityName;
    }

    public UserName getUserName() {
        return new UserName(securityName);
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public Context4 getPdu() {
        return pdu;
    }

    public Context4 getRequest() {
        return pdu;
    }

    public RequestHandle getHandle() {
        return handle;
    }

    /** The key that RequestDispatcher finds the handler of this PDU under: its processing model. */
    public Object getDispatchKey() {
        return Integer.valueOf(processingModel);
    }

    public int getMaxResponseSize() {
        return maxResponseSize;
    }

    public CacheEntry getStateReference() {
        return stateReference;
    }

    public CacheEntry getCacheEntry() {
        return stateReference;
    }

    public UserName getContextName() {
        return pdu instanceof Version3Context ? ((Version3Context) pdu).getContextName() : new UserName();
    }

    public boolean isConsumed() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public String toString() {
        return "PduEvent[address=" + address + ",pdu=" + pdu + "]";
    }
}
