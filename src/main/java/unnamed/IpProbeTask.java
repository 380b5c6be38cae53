/*
 * Looks up the printer at the IPv4 address of the add-by-address screen, as PrinterLookupTask does
 * for ManualAddFragment: the address's device id gives its port, the favourites resolve it, and the
 * screen probes it. The result goes to the screen's handler as arg1: 2 usable, 4 already saved, 1
 * not found (with no printer when the address is no IPv4 address or does not answer).
 */
package unnamed;

import android.os.Handler;

import com.syveza.printApp.ManualAddIpPrinter;
import com.syveza.printApp.PrintApp;

public class IpProbeTask implements Runnable {
	private final ManualAddIpPrinter owner;

	public IpProbeTask(ManualAddIpPrinter owner) {
		this.owner = owner;
	}

	public void run() {
		String address = ManualAddIpPrinter.getAddressField(owner).getText().toString().trim();
		String name = ManualAddIpPrinter.getNameField(owner).getText().toString().trim();
		PrinterItem printer = null;
		int result = 1;
		if (NetworkAddressUtils.isValidIpv4(address)) {
			String deviceId = MacAddressCache.lookupAddressRetrying(address);
			PrintApp app = ManualAddIpPrinter.getPrintApp(owner);
			String id = app.getNetworkId();
			if (deviceId != null && id != null) {
				DriverPort port = PrintServiceIdentifiers.forInetPort((name.length() > 0) ? name : null, address, deviceId);
				printer = (PrinterItem) app.getDocument().resolvePrinter(PrintServiceIdentifiers.attributesOf(port, id));
				result = ManualAddIpPrinter.callProbePrinter(owner, printer);
			}
		}
		Handler handler = ManualAddIpPrinter.getPrintState(owner).handler;
		handler.sendMessage(handler.obtainMessage(5062985, result, 0, new ProbeMessage(this, printer)));
	}
}
