/*
 * A pending request whose response goes to the listener of the caller instead of a waiting thread.
 */
package unnamed;

public class AsyncResponder extends PendingRequest {

    public AsyncResponder(SnmpSession session, ObjectId listener, Object userObject, Context4 pdu, VersionedTimeout target,
            BufferedChannel channel) {
        super(session, listener, userObject, pdu, target, channel);
    }
}
