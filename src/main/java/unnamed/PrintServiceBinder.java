package unnamed;

import android.support.v4.app.FragmentActivity;

import com.syveza.printApp.PrintApp;

class PrintServiceBinder
{
	public boolean enabled = true;

	final PrintHandler2 listener = new PrintHandler2();
	ItemStore service;
	final PrintApp app;
	boolean connected;
	Runnable pendingAction;

	PrintServiceBinder(FragmentActivity activity)
	{
		// Fetch the application instance
		app = (PrintApp) activity.getApplication();

		service = app.getDocument();

		// The listener stays registered until unbind() is called, so every binder must be unbound.
		app.addHandler(this.listener);
	}

	/**
	 * Unregisters the listener from the application and drops the document reference.
	 */
	public void unbind()
	{
		app.removeHandler(this.listener);
		// service is null after unbind; later users must check for it.
		this.service = null;
	}
}
