/*
 * Receives the PDUs that arrive through the message dispatcher.
 */
package unnamed;

public interface ChangeListener6 {
    void processEvent(PduEvent event);
}
