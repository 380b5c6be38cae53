/*
 * A confirmed request waiting for its response: it registers itself in the session under the
 * request handle, resends on each timeout while retries are left, and otherwise reports the timeout
 * (a ProcessEvent with no response) to its callback.
 */
package unnamed;

import java.util.TimerTask;

public class PendingRequest extends TimerTask implements RequestContext {

    final SnmpSession session;

    final ObjectId callback;

    final Object userObject;

    /** The request PDU. */
    final Context4 target;

    final VersionedTimeout snmpTarget;

    final BufferedChannel channel;

    int retryCount;

    volatile boolean finished;

    private volatile boolean responded;

    private RequestHandle handle;

    public PendingRequest(SnmpSession session, ObjectId callback, Object userObject, Context4 pdu, VersionedTimeout target,
            BufferedChannel channel) {
        this.session = session;
        this.callback = callback;
        this.userObject = userObject;
        this.target = pdu;
        this.snmpTarget = target;
        this.channel = channel;
        this.retryCount = target.getRevision();
    }

    public synchronized void processHandle(RequestHandle handle) {
        this.handle = handle;
        session.pendingRequests.put(handle, this);
        if (callback != null) {
            session.pendingByKey.put(new PairKey(target, callback), handle);
        }
        if (session.timer != null && !finished) {
            session.timer.schedule(new Retry(this), snmpTarget.getTimeout());
        }
    }

    public void markResponded() {
        responded = true;
    }

    public void markFinished() {
        finished = true;
    }

    public synchronized void run() {
        if (finished || responded) {
            return;
        }
        try {
            if (retryCount-- > 0) {
                session.pendingRequests.remove(handle);
                session.sendRequest(target, snmpTarget, channel, this);
                return;
            }
        } catch (SnmpException e) {
            Log.logThrowable(e);
        }
        finished = true;
        session.pendingRequests.remove(handle);
        if (callback != null) {
            callback.onResponse(new ProcessEvent(session, null, target, null, userObject));
        }
    }

    /** The timer runs a fresh task each time, as a TimerTask can be scheduled only once. */
    private static final class Retry extends TimerTask {
        private final PendingRequest request;

        Retry(PendingRequest request) {
            this.request = request;
        }

        public void run() {
            request.run();
        }
    }
}
