package unnamed;

import android.os.Binder;
import android.os.Handler;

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

	public boolean isScanning()
	{
		return PrintableScannerService.isRunning(service);
	}

	/**
	 * Registers the handler for the service's running messages and posts it the current state at
	 * once, so its flags agree with the service from the start.
	 */
	public void setBusyFlags(final Handler busyFlags)
	{
		PrintableScannerService.addHandler(service, busyFlags);
		busyFlags.sendMessage(busyFlags.obtainMessage(5264211, isScanning() ? 1 : 2, 0));
	}

	public void clearBusyFlags(final Handler busyFlags)
	{
		PrintableScannerService.removeHandler(service, busyFlags);
	}

}
