package unnamed;

final class LazyInitTask implements Runnable {
	public void run() {
		// Locking on the driver class makes initialisation run at most once.
		synchronized (PrintDriver.class) {
			if (PrintDriver.initialised == false) {
				try {
					ClassSerializerMap classserializermap = new ClassSerializerMap();
					PrintDriver.fontManager = classserializermap;
					PrintDriver.initialised = true;
				} catch (ParseException2 parseexception) {
					// On failure the flag stays false, so a later run tries again.
					Logger2.logException(parseexception);
				}
			}
		}
	}
}
