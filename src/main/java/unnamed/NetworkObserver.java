/*
 * Told by PrintAppHandler whether the network is up, each time it changes, before the network
 * services start again.
 */
package unnamed;

public interface NetworkObserver {
	void onNetworkChanged(boolean connected);
}
