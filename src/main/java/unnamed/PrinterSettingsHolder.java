/*
 * Tracks a printer's frame category and default flag, re-read from its Diagnostic frame whenever
 * the printer changes or is reset. apply swaps the held printer for the one a document resolves
 * to, if they differ. It then binds the printer to the given context and resets it. Next it either
 * resizes the printer or calls isEmpty on it, depending on the wizard flags. Finally it re-reads
 * the frame to decide whether the printer is active.
 */
package unnamed;

/**
 * Holds a printer together with the state of its frame.
 */
public class PrinterSettingsHolder
implements CredentialsRequest {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 4531425105262994703L;


	int state;

	boolean defaultState;

	boolean refreshNeeded;

	PrinterConnectionWrapper printerWrapper;

	boolean enabledFlag;

	boolean visibleFlag;

	/**
	 * Constructs a <code>PrinterSettingsHolder</code> from a printer.
	 *
	 */
	public PrinterSettingsHolder (Printer printer, boolean wizardEnabled,
			boolean wizardVisible)
	{
		this.printerWrapper = new PrinterConnectionWrapper(printer);
		this.enabledFlag = wizardEnabled;
		this.visibleFlag = wizardVisible;
		updateState(printer);
	}

	/**
	 * Updates the state and type of the printer using its frame.
	 *
	 * @param printer the printer. This should not be null
	 */
	private void updateState (Printer printer)
	{
		Diagnostic frame = printer.getFrame () ;

		this.state = frame.getCategory();
		this.defaultState = frame.isDefault () ;
	}

	Printer getPrinter()
	{
		return printerWrapper.getPrinter();
	}

	/**
	 * Determines whether or not this printer is active, by ensuring that its
	 * frame has not reported an error.
	 *
	 * @return true if the printer is active, and therefore ready to perform
	 * transactions.
	 */
	@Override
	public boolean shouldCheckOnStart ()
	{
		// A category of -6 is the only value treated as inactive; every other category counts as
		// active.
		return state != -6 ;
	}

	@Override
	public boolean checkCredentials(DocumentHolder ofx, EventArg context)
	{
		boolean writeable = false ;
		Printer printer = getPrinter();

		// Do we have a doc ?
		if (ofx != null)
		{
			// Yup, make sure it's the right printer !
			ItemStore doc = ofx.getDocument() ;
			Printer tmp = doc.resolvePrinter(printer);

			// Was there an issue ...
			if (tmp != printer)
			{
				// When the document resolves to a different printer object, the wrapper and the
				// cached state are replaced, so later calls use that printer.
				printer = tmp ;
				printerWrapper = new PrinterConnectionWrapper (printer);
				updateState(printer);
			}
		}
		if (context != null)
		{
			// The context is not null so ensure it is the one for any operations
			// we perform with communicating with the printer
			printer.setOwner(context);

			// if the printer is visible, re-attach the document
			if (printer.isVisible() && (ofx != null))
				ofx.attachDocument (ofx.getDocument(), false);
		}

		// Stores a zero refresh value in the printer's formatting registry before the reset.
		ListenerRegistry.getOrCreate(printer.getFormatting()).setProperty("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(0));
		printer.reset();

		// If the wizard is enabled or visible, then we definitely
		// need to refresh
		boolean permissionsChanged = enabledFlag || visibleFlag ;

		if (permissionsChanged)
		{
			printer.setSize(3000, 3);
		}
		else
		{
			printer.isEmpty();
		}

		// Update
		updateState(printer);

		writeable = shouldCheckOnStart() ;
		if (writeable && permissionsChanged && !printer.isVisible() &&
				(!printer.getBorder().isHidden()))
		{
			// refreshNeeded is only ever set to true here and is never cleared in this class.
			refreshNeeded = true;
		}

		return writeable ;
	}

}
