/*
 * Declares one method that reports a line number to callers.
 */
package unnamed;

public interface LineLocator {
    int getLineNumber();
}
