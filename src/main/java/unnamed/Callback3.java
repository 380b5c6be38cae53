/*
 * Single no-argument callback with no result, run for its side effects.
 */
package unnamed;

interface Callback3 {
	void run();
}
