/*
 * The older print setup screen's state, kept across rotation (SetupController for an Activity):
 * the documents, their job type, the printer, the settings being edited and the printer's
 * capabilities, which a thread reads as CapsLoader does each time a printer is chosen; when it
 * ends, the screen's views are updated.
 */
package unnamed;

import com.syveza.printApp.PrintSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class SetupState implements Runnable {
	public PrinterItem printerItem;
	public final JobSettings settings = new JobSettings();
	public boolean forcePrint;
	public boolean autoPrinted;
	/** The screen was opened to return the settings rather than to print. */
	public boolean setupIntent;

	private DocumentRepository repository;
	private int jobType = -1;
	private volatile PrintSetup activity;
	private Thread loader;
	private boolean loaded;
	private Vector collateStates;
	private short[] paperSizes;
	private Vector duplexModes;

	public SetupState(PrintSetup activity) {
		this.activity = activity;
	}

	public DocumentRepository getRepository() {
		return repository;
	}

	public void setRepository(DocumentRepository repository) {
		this.repository = repository;
	}

	/** The job type of the documents (HostIdHelper). */
	public void setHost(int jobType) {
		this.jobType = jobType;
	}

	public int getJobType() {
		return jobType;
	}

	public PrintSetup getActivity() {
		return activity;
	}

	public void setActivity(PrintSetup activity) {
		this.activity = activity;
	}

	/** Chooses the printer and reads its capabilities anew. */
	public synchronized void selectPrinter(PrinterItem printer) {
		printerItem = printer;
		loaded = false;
		loader = new Thread(this, "GetCaps");
		loader.start();
	}

	public void run() {
		PrinterItem printer = printerItem;
		Vector values = null;
		short[] flags = null;
		Vector names = null;
		if (printer.contains(3000, 3)) {
			DeviceCapabilities caps = printer.getBorder();
			values = caps.getValues();
			flags = caps.getFlags();
			names = caps.getNames();
		}
		synchronized (this) {
			// A later choice or the release drops what an earlier loader read.
			if (loader != Thread.currentThread())
				return;
			collateStates = values;
			paperSizes = flags;
			duplexModes = names;
			loaded = true;
		}
		final PrintSetup screen = activity;
		if (screen != null)
			screen.runOnUiThread(() -> PrintSetup.updateViews(screen));
	}

	public synchronized boolean isLoaded() {
		return loaded;
	}

	public synchronized void release() {
		loader = null;
		activity = null;
	}

	/** The printer's duplex modes in the order 2, 1, 0 of their values, as SetupController gives them. */
	public synchronized Vector<DuplexOption> getDuplexOptions() {
		Vector<DuplexOption> result = new Vector<DuplexOption>();
		if (duplexModes != null)
			for (int k = 0; k < SetupController.PREFERRED_DUPLEX.length; ++k)
				for (Object mode : duplexModes)
					if (((DuplexOption) mode).value == SetupController.PREFERRED_DUPLEX[k]) {
						result.add((DuplexOption) mode);
						break;
					}
		return result;
	}

	public synchronized boolean hasCollate() {
		return duplexModes != null && duplexModes.size() > 0 && collateStates != null && collateStates.size() > 0;
	}

	/** The printer's paper sizes from 0 to count, sorted. */
	public synchronized ArrayList<Short> getPaperSizes(int count) {
		ArrayList<Short> result = new ArrayList<Short>();
		if (paperSizes != null)
			for (short value : paperSizes)
				if (value >= 0 && value <= count)
					result.add(Short.valueOf(value));
		Collections.sort(result);
		return result;
	}
}
