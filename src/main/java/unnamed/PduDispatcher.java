/*
 * Handles the PDUs that answer a request without being its response, such as REPORTs.
 */
package unnamed;

public interface PduDispatcher {
    void handle(RequestHandle handle, PduEvent event);
}
