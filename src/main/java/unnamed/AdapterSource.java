/*
 * Receives each host that the name queries of a LocatorOwner locate.
 */
package unnamed;

interface AdapterSource {
	void onLocated(FileLocator locator);
}
