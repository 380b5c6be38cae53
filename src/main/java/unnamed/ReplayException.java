/*
 * Cause attached when recorded page data cannot be replayed to the printer stream.
 */
package unnamed;

public class ReplayException extends Exception {

    public ReplayException() {
        super();
    }
}
