/*
 * An SnmpSession as the walk copy (SnmpWalk, BulkRequestSender, TreeSearchHandler) sends through
 * it: writeElement sends a request without waiting and hands its answer, timeout or failure to the
 * ChangeListener3 as a NodeEvent; writeEmpty cancels the request that the PDU and listener sent.
 */
package unnamed;

class SessionWriter implements ElementWriter2 {

    private final SnmpSession session;

    SessionWriter(SnmpSession session) {
        this.session = session;
    }

    public void writeElement(ErrorDetail detail, Versioned versioned, Object value, ChangeListener3 listener)
            throws DataException {
        try {
            // Every Versioned target is a BaseTarget, which is the session's VersionedTimeout too.
            session.process(detail, (VersionedTimeout) versioned, value, new Callback(detail, listener, value));
        } catch (SnmpException e) {
            throw new DataException(e.getMessage());
        }
    }

    public void writeEmpty(ErrorDetail detail, ChangeListener3 listener) {
        session.finish(detail, new Callback(detail, listener, null));
    }

    /** Equal for the same request and listener, so that writeEmpty finds the request that writeElement sent. */
    private static final class Callback implements ObjectId {
        private final ErrorDetail request;
        private final ChangeListener3 listener;
        private final Object userObject;

        Callback(ErrorDetail request, ChangeListener3 listener, Object userObject) {
            this.request = request;
            this.listener = listener;
            this.userObject = userObject;
        }

        public void onResponse(ProcessEvent event) {
            Context4 received = event.getNextState();
            ErrorDetail response = null;
            if (received != null) {
                response = new ErrorDetail();
                response.setType(received.getType());
                response.setRequestId(received.getRequestId());
                response.setErrorStatus(received.getErrorStatus());
                response.setErrorIndex(received.getErrorIndex());
                for (int i = 0; i < received.size(); i++) {
                    response.addVarBind(received.get(i));
                }
            }
            listener.onChange(new NodeEvent(event.getSource(), null, request, response, userObject));
        }

        public boolean equals(Object o) {
            return o instanceof Callback && ((Callback) o).request == request && ((Callback) o).listener == listener;
        }

        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
