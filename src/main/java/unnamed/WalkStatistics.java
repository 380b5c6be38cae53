/*
 * Counts the response events and the bindings that a walk has received.
 */
package unnamed;

public class WalkStatistics {

    public int eventCount;

    public int problemCount;
}
