/*
 * TODO ThreadSafeDispatcher
 */
package unnamed;

public class ThreadSafeDispatcher {
}
