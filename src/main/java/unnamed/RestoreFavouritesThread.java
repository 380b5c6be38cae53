/*
 * Thread that refills the owner's printer list from a serialized stream and then closes the
 * stream. Holding the list's lock, it clears the list, checks the ObjectPersister header, reads an
 * optional RegistryHeader, then reads an Integer count and that many Printer objects. Finally it
 * resolves the default printer by id.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class RestoreFavouritesThread extends Thread {
	final PrinterRegistry owner;

	private final InputStream input;

	RestoreFavouritesThread(PrinterRegistry owner, InputStream input) {
		super("RestoreFavourites");
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void run() {
		if (input != null) {
			synchronized (owner.printers) {
				if (owner.printers.size() > 0)
					owner.printers.clear();
				if (ObjectPersister.hasMagic(input)) {
					Object result = ObjectPersister.readObject(input);
					RegistryHeader model;
					if (result != null && result.getClass() == RegistryHeader.class) {
						model = (RegistryHeader) result;
						result = ObjectPersister.readObject(input);
					} else
						model = null;
					if (result != null && result.getClass() == Integer.class) {
						for (int count = ((Integer) result).intValue(); count > 0; --count)
							try {
								result = ObjectPersister.readObject(input);
								if (result != null && result instanceof Printer)
									owner.printers.add((Printer) result);
							} catch (Throwable e) {
								Log.logThrowable(e);
							}
						// The default printer is set only when a header was read and a count
						// followed it.
						if (model != null)
							owner.defaultPrinter =
									owner.getPrinter(model.defaultPrinterId);
					}
				}
			}
			try {
				input.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}
}
