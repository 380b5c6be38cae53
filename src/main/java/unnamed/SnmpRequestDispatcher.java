/*
 * Acknowledges INFORM-type PDU events and forwards every event to a handler looked up by its
 * dispatch key. closeAll drops all handlers and closes every session. Both public methods are
 * synchronized on the dispatcher.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;

class SnmpRequestDispatcher implements ChangeListener6 {
    SnmpSession agent;
    private Hashtable handlers = new Hashtable();
    private Hashtable sessions = new Hashtable();

    public synchronized void closeAll() {
        this.handlers.clear();
        Iterator iterator = this.sessions.values().iterator();

        while(iterator.hasNext()) {
            BufferedChannel connection = (BufferedChannel)iterator.next();

            // Each close failure is only logged, so the remaining sessions still close and the
            // table is still cleared.
            try {
                connection.close();
            } catch (RuntimeException e) {
                Logger2.logException(e);
            }
        }

        this.sessions.clear();
    }

    @Override
    public synchronized void processEvent(PduEvent event) {
        ChangeListener6 handler = (ChangeListener6)this.handlers.get(event.getDispatchKey());
        // INFORM requests are acknowledged before being passed on
        if (event.getPdu() != null && event.getPdu().getType() == -90) {
            // A failed acknowledgement is logged only when warnings are enabled; the event still
            // reaches its handler.
            try {
                this.sendResponse(event);
            } catch (SnmpException e) {
                if (Logger2.isWarnEnabled()) {
                    Logger2.logWarn("Failed to send response on INFORM PDU event (" + event + "): " + e.getMessage());
                }
            }
        }

        // An event with no registered handler is dropped after any acknowledgement.
        if (handler != null) {
            handler.processEvent(event);
        }

    }

    protected void sendResponse(PduEvent event) throws SnmpException {
        Context4 response = event.getPdu();
        // The PDU from getPdu gets type -94 with zero error status and index, and is returned
        // along with the event's model, security and state values.
        response.setType(-94);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        this.agent.dispatcher.returnResponse(event.getProcessingModel(), event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxResponseSize(), event.getStateReference(), new ErrorStatus());
    }
}
