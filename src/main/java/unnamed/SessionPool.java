/*
 * The pool that a MessageSession reports to: wakeWaiters when a response is queued or the session
 * ends, so that a blocked take or poll makes another pass, and cancel when the session is
 * abandoned without an error. RequestPool and WorkQueue are such pools.
 */
package unnamed;

interface SessionPool {
    void wakeWaiters(boolean all);

    void cancel(int id, SessionSettings cause);
}
