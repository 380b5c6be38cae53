/*
 * Receives the print services that a print server lists; null when the server gave none.
 */
package unnamed;

public interface ResultCallback2 {
    void onResults(ServiceInfo[] results);
}
