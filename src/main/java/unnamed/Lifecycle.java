/*
 * Declares a pair of argument-less begin and end callbacks.
 */
package unnamed;

public interface Lifecycle {
    void begin();
    void end();
}
