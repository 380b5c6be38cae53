/*
 * TODO
 */
package unnamed;

public class UiRefreshRunnable {
}
