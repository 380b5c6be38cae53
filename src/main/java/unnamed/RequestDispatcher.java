/*
 * Sends incoming SNMP PDU events to handlers keyed by the event's dispatch key, and first
 * acknowledges INFORM PDUs through the agent's dispatcher. closeAll clears the handlers and closes
 * every session channel. All public methods are synchronized, so closing and dispatching never
 * overlap.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

class RequestDispatcher implements ChangeListener6 {
    private Hashtable sessions;
    private Hashtable handlers;
    SnmpSession agent;

    /**
     * Handlers are dropped first. Each channel is then closed in turn, and an IOException is
     * logged without stopping the loop, so the remaining channels still get closed before the
     * table is cleared.
     */
    public synchronized void closeAll() {
        this.handlers.clear();
        for (BufferedChannel outputChannel : (Collection<BufferedChannel>) this.sessions.values()) {
            try {
                outputChannel.close();
            } catch (RuntimeException e) {
                Log.logThrowable(e);
            }
        }
        this.sessions.clear();
    }

    @Override
    public synchronized void processEvent(PduEvent pe) {
        // The handler is looked up before the acknowledgement. Events with no handler are still
        // acknowledged.
        ChangeListener6 handler = (ChangeListener6) this.handlers.get(pe.getDispatchKey());
        // INFORM requests (-90) are acknowledged before being handed on
        if (!(pe.getPdu() == null || pe.getPdu().getType() != -90)) {
            try {
                sendInformResponse(pe);
            } catch (SnmpException e) {
                // A failed acknowledgement is logged only when debug is on, and the event is still
                // handed on.
                if (Log.isDebugEnabled()) {
                    Log.logWarn("Failed to send response on INFORM PDU event (" + pe + "): " + e.getMessage());
                }
            }
        }
        if (handler != null) {
            handler.processEvent(pe);
        }
    }

    protected void sendInformResponse(PduEvent pe) throws SnmpException {
        // Works on a copy, so the PDU the handler receives keeps its own type and fields. The copy
        // is retyped and its error status and index are set to 0.
        Context4 snmpRequestPdu = (Context4) pe.getPdu().copy();
        snmpRequestPdu.setType(-94);
        snmpRequestPdu.setErrorStatus(0);
        snmpRequestPdu.setErrorIndex(0);
        // The reply uses the incoming event's processing model, security settings, maximum size
        // and state reference, and needs agent to be set.
        this.agent.dispatcher.returnResponse(pe.getProcessingModel(), pe.getSecurityModel(), pe.getSecurityName(), pe.getSecurityLevel(), snmpRequestPdu, pe.getMaxResponseSize(), pe.getStateReference(), new ErrorStatus());
    }
}
