package unnamed;

import android.os.Binder;

import com.syveza.printApp.PrintableScannerService;

/**
 * Carries a direct reference to the service for clients that bind to it.
 */
public class ServiceBinder extends Binder {

	public ServiceBinder(final PrintableScannerService service)
	{
		this.service = service;
	}

	final PrintableScannerService service;

}
