/*
 * Waits out the time limit of one request; if it is not interrupted first (the reply came), the
 * request is abandoned with an LDAP timeout (code 85).
 */
package unnamed;

class TimeoutThread extends Thread {
    private final MessageSession owner;
    private final int timeout;
    private final MessageSession message;

    TimeoutThread(MessageSession owner, int timeout, MessageSession message) {
        this.owner = owner;
        this.timeout = timeout;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            sleep(timeout);
        } catch (InterruptedException e) {
            return;
        }
        owner.active = false;
        message.abandon(null, new TypedMessageException("CLIENT_TIMEOUT", new Object[] { Integer.valueOf(timeout) }, 85, null, message));
    }
}
