/*
 * Hands a REPORT PDU to the request that it answers, as that request's result, so that the caller
 * learns why the agent refused it.
 */
package unnamed;

public class PduHandler implements PduDispatcher {

    private final SnmpSession session;

    public PduHandler(SnmpSession session) {
        this.session = session;
    }

    public void handle(RequestHandle handle, PduEvent event) {
        PendingRequest pending = (PendingRequest) session.pendingRequests.remove(handle);
        if (pending == null) {
            Log.logWarn("Received REPORT that cannot be matched to any outstanding request: " + event);
            return;
        }
        pending.markResponded();
        pending.markFinished();
        pending.cancel();
        if (pending.callback != null) {
            pending.callback.onResponse(new ProcessEvent(session, event.getAddress(), pending.target, event.getPdu(),
                    pending.userObject));
        }
    }
}
