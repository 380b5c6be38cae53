/*
 * Maps every driver type registered in TypeRegistry to a FontFaceGrouper built from one shared FontEntry
 * array, taken from a new DefaultFonts. Construction holds the TypeRegistry class lock and
 * first waits on it if the registry is not yet initialized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The map acting as a catalog.
 */
class FontCatalog2 extends HashMap {
	final FontEntry[] descriptors = (FontEntry[]) new DefaultFonts().fonts.toArray(new FontEntry[0]);
	FontCatalog2() throws ParseException2 {
		synchronized (TypeRegistry.class) {
			boolean interrupted = false;
			while (!TypeRegistry.initialized) {
				try {
					// wait until the registry has been filled
					TypeRegistry.class.wait();
				} catch (InterruptedException ex) {
					Log.logError("Cannot recover from here!");
					Log.logThrowable(ex);
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			Iterator it = TypeRegistry.registeredTypes().iterator();
			while (it.hasNext()) {
				final Class cls = (Class) it.next();
				this.put(cls, new FontFaceGrouper(cls, descriptors));
			}
		}
	}
	public final FontEntry[] getDescriptors() {
		return descriptors;
	}
}
