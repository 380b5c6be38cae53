/*
 * Runnable that creates a FontCatalog2 at most once, under the PrintGraphicsBridge class lock, and
 * publishes it on that class.
 */
package unnamed;

final class LazyInitTask implements Runnable {
	public void run() {
		synchronized (PrintGraphicsBridge.class) {
			if (PrintGraphicsBridge.initialised == false) {
				try {
					FontCatalog2 classserializermap = new FontCatalog2();
					PrintGraphicsBridge.catalog = classserializermap;
					// The flag is set only after the catalog is built, so a ParseException2 leaves
					// it false and a later run tries again.
					PrintGraphicsBridge.initialised = true;
				} catch (ParseException2 parseexception) {
					Logger2.logException(parseexception);
				}
			}
		}
	}
}
