/*
 * Debug trace of the LDAP client, by topic; written only when debug logging is on.
 */
package unnamed;

final class Tracer {
    private Tracer() {
    }

    static void trace(String topic, String message) {
        if (Log.isDebugEnabled()) {
            Log.logObject(topic + ": " + message);
        }
    }
}
