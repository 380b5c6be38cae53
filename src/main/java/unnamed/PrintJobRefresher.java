/*
 * Keeps per-printer properties that decide which printers are offered for a job. As a Callback22,
 * apply recomputes one printer's driver-support and compatibility flags and posts a message to the
 * UI handler. The static refreshJobs walks the printer list under its lock, clears pending refresh
 * requests, and fills a selection with the default printer first. applyCompatibility runs the same
 * content check that apply uses.
 */
package unnamed;

import android.os.Handler;

import com.syveza.printApp.PrintAppBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class implements the Callback22 to perform capabilities operations on
 * printers. It also provides a static method interface 'refreshJobs' to make
 * calls to the capabilities helpers.
 */
public class PrintJobRefresher implements Callback22 {
	/**
	 * The UI thread's handler.
	 */
	private final Handler handler;

	/**
	 * The document source.
	 */
	private final ResourceArchive source;

	/**
	 * Create Refresher that will notify a UI thread of new status.
	 * 
	 * @param dhandler
	 *            Printer status will be posted to the uiHandler
	 */
	public PrintJobRefresher(final Handler dhandler) {
		handler = dhandler;
		source = null;
	}

	/**
	 * Create refresher that will notify a UI thread of new the status and
	 * perform local compatibility checks.
	 * 
	 * @param dhandler2
	 *            Will be posted to the uiHandler
	 * @param dsource
	 *            Source document for local compatibility checks.
	 */
	public PrintJobRefresher(final Handler dhandler2, final ResourceArchive dsource) {
		handler = dhandler2;
		source = dsource;
	}

	/**
	 * Helper for updating a Printer with its current capability.
	 * 
	 * @param thePrinter
	 *            The printer that will be updated.
	 * @param src
	 *            The source used for local compatibility checks.
	 * @param theProperties
	 *            The properties container.
	 */
	public static void applyCompatibility(final Printer thePrinter, final ResourceArchive src, final PropertyStore theProperties) {
		final Diagnostic settings = thePrinter.getFrame();

		setCompatibilityStatus(thePrinter, src, settings, theProperties);
	}

	/** Calculate whether printer is compatible. */
	private static void setCompatibilityStatus(final Printer thePrinter, final ResourceArchive src, final Diagnostic settings,
		final PropertyStore theProperties) {
		// A fatal setting, category -1 or -6, or no source all count as compatible; otherwise the
		// MIME type from the source's file extension decides.
		boolean isCompatible = true;
		if (settings.isFatal()) {
			isCompatible = true;
		} else if (settings.getCategory() == -1 || settings.getCategory() == -6) {
			isCompatible = true;
		} else if (src != null) {
			final int mimeType = FileTypes.indexOfMimeType(src.getFileExtension());
			isCompatible = ImplementationFacade.isSupported(mimeType, thePrinter, -1);
		}
		// The property is removed rather than set to false, so its presence alone marks
		// incompatibility.
		if (isCompatible) {
			theProperties.removeProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT");
		} else {
			theProperties.setProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT", new Boolean(true));
		}
	}


	/**
	 * Update our list of printers with the current state of any compatibility
	 * relevant properties.
	 * 
	 * @param boundApp
	 *            App context
	 * @param printers
	 *            All of the printers
	 * @param selection
	 *            All the active printers with default printer sorted first
	 * @return True if the status of some printer needs to be checked again.
	 */
	public static boolean refreshJobs(final PrintAppBase boundApp, final List printers, final Vector selection) {
		boolean scheduleTimer = false;
		// A printer counts as reachable only when isEnabledAt passes for this mask.
		final int networkMask = boundApp.getStatusCode();

		// Non-default printers collect here and are appended after the loop; selection itself is
		// never cleared, so its earlier contents stay first.
		final Vector sorted = new Vector();
		final Printer defPrinter = boundApp.getDocument().getDefaultPrinter();
		final String defPrinterName = defPrinter != null ? defPrinter.getLabel() : null;

		// Holding the list's lock keeps other code that locks it from changing it during the walk.
		synchronized (printers) {
			final Iterator i = printers.iterator();
			while (i.hasNext()) {
				final Printer printer = (Printer) i.next();
				final PropertyStore properties = ListenerRegistry.getOrCreate(printer.getFormatting());

				// Check to see if we are supposed to update the status.
				final Diagnostic settings = printer.getFrame();
				final Boolean refreshStatus = (Boolean) properties.getProperty("com.syveza.printApp.REFRESH_STATUS");
				// Due printers are those with default settings or REFRESH_STATUS true; the request
				// is removed either way, so each is handled once.
				if (settings.isDefault() || refreshStatus != null && refreshStatus) {
					properties.removeProperty("com.syveza.printApp.REFRESH_STATUS");
					// An unreachable due printer has already lost its request, so the true return
					// is what lets the caller check it again.
					if (printer.isEnabledAt(networkMask)) {
						// Matched by label; every printer with the default label goes straight
						// into selection, ahead of the others.
						final Boolean defaultPrinter = Boolean.valueOf(printer.getLabel().equals(defPrinterName));
						if (defaultPrinter.booleanValue()) {
							// Place this in the active printer list.
							selection.add(printer);
						} else {
							// Place it at the end of the list.
							sorted.add(printer);
						}
					} else {
						// The status of this printer needs to be checked
						// again.
						scheduleTimer = true;
					}
				}
			}
		}
		// Add the unsorted printers after the sorted ones.
		selection.addAll(sorted);

		return scheduleTimer;
	}


	/*
	 * Callback22 interface. Refresh the actual state of the capabilities of
	 * the given printer.
	 */
	@Override
	public void apply(final Object a, final Object b) {
		// Anything other than a Printer in a is ignored and no message is posted; b is unused.
		if (a != null && a instanceof Printer) {
			final Printer thePrinter = (Printer) a;
			final PropertyStore properties = ListenerRegistry.getOrCreate(thePrinter.getFormatting());

			final Diagnostic settings = thePrinter.getFrame();
			final DeviceCapabilities driverInfo = thePrinter.getBorder();
			// The flag is written every time, true or false; a count of -1 is what marks the
			// driver as unsupported.
			final boolean isUnsupported = driverInfo.getCount() == -1;

			properties.setProperty("com.syveza.printApp.UNSUPPORTED_DRIVER", isUnsupported);
			// INCOMPATIBLE_PRINTER is only ever set here, never removed, and its value is a bare
			// Object, so only its presence matters.
			if (!settings.isFatal() && settings.getCategory() != -1 && settings.getCategory() != -6 && !thePrinter.isVisible()
				&& !driverInfo.isHidden()) {
				properties.setProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER", new Object());
			}

			// Update local characteristics.
			if (!isUnsupported) {
				// Skipped for unsupported drivers, leaving any earlier
				// INCOMPATIBLE_PRINTER_FOR_CONTENT value in place.
				setCompatibilityStatus(thePrinter, source, settings, properties);
			}

			// notify the UI of the printer status change
			if (handler != null) {
				// The message has what 5456725, arg1 1 and arg2 0; with a null handler nothing is
				// posted.
				synchronized (handler) {
					handler.sendMessage(handler.obtainMessage(5456725, 1, 0));
				}
			}
		}
	}
}
