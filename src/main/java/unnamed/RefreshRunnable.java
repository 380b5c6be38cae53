/*
 * TODO
 */
package unnamed;

public class RefreshRunnable {
}
