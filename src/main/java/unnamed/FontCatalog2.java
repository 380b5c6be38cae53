/*
 * Maps every class key in ClassRegistry.classMap to a FontConfig built from one shared FontEntry
 * array, taken from a new PrinterDefaults. Construction holds the ClassRegistry class lock and
 * first waits on it if the registry is not yet initialized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The map acting as a catalog.
 */
class FontCatalog2 extends HashMap {
	final FontEntry[] descriptors = (new PrinterDefaults()).fontEntries;
	FontCatalog2() {
		synchronized (ClassRegistry.class) {
			if (!ClassRegistry.initialized) {
				try {
					// wait until the registry has been filled
					ClassRegistry.class.wait();
				} catch (InterruptedException ex) {
					Log.logError("Cannot recover from here!");
					Log.logThrowable(ex);
				}
			}
			Iterator it = ClassRegistry.classMap.keySet().iterator();
			while (it.hasNext()) {
				final Class cls = (Class) it.next();
				this.put(cls, new FontConfig(cls, descriptors));
			}
		}
	}
	public final FontEntry[] getDescriptors() {
		return descriptors;
	}
}
