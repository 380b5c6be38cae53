/*
 * A conversion running for a ResourceFile: finish releases its output, aborting the connection
 * or stream when abort is set.
 */
package unnamed;

public interface Resource {
    void finish(boolean abort);
}
