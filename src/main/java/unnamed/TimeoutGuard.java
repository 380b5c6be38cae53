/*
 * TODO
 */
package unnamed;

public class TimeoutGuard {
}
