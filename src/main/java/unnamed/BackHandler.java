/*
 * A fragment that wants the first chance at the Back key: the hosting activity asks it, and skips
 * its own Back action when the fragment answers true.
 */
package unnamed;

public interface BackHandler {
    boolean onBackPressed();
}
