/*
 * TODO
 */
package unnamed;

public class HostRunnable {
}
