/*
 * Pairs a session key with a session id and records when the pair was created, to judge expiry.
 */
package unnamed;

/** Data holder for an association of session key with session id.
 *
 */
class TimedSessionEntry {
    final String sessionKey;
    final String sessionId;
    long createdAt;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
     */
    static final long SESSION_EXPIRATION_PERIOD_MS = 30 * 60 * 1000;

    TimedSessionEntry(String sessionKey, String sessionId) {
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.createdAt = System.currentTimeMillis();
    }

    boolean isExpired() {
        // The comparison is strict, so an entry exactly 1,800,000 ms old is not yet expired. Age
        // uses wall-clock time, so clock changes shift it.
        return SESSION_EXPIRATION_PERIOD_MS < getAgeMillis();
    }

    long getAgeMillis() {
        return System.currentTimeMillis() - createdAt;
    }
}
