/*
 * Receives the response to an SNMP request, or its timeout or failure, as a ProcessEvent.
 */
package unnamed;

public interface ObjectId {
    void onResponse(ProcessEvent event);
}
