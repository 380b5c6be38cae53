/*
 * Contract for a store that adds named parts and lists them.
 */
package unnamed;

import java.util.Vector;

public interface PackageStore {
	void addPart(PrinterConnectionHolder part, String name);

	Vector getParts();

    LocationTracker getTypes();
}
