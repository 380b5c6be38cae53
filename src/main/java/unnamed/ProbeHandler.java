/*
 * The add-by-address screen's handler. A probe message with arg1 3 starts the busy state and
 * remembers the probe's token; the answer of that probe ends it and adds a usable printer (2),
 * shows a saved one (4) or says that the printer was not found (1). While no screen is attached
 * (during a rotation) messages wait and are handled once the next screen attaches.
 */
package unnamed;

import android.os.Message;

import com.syveza.printApp.ManualAddIpPrinter;

public class ProbeHandler extends MessageHandlerBase {
	private final ManualAddIpState state;
	private ManualAddIpPrinter screen;
	private Object activeToken;

	ProbeHandler(ManualAddIpState state) {
		this.state = state;
		pause();
	}

	public void attach(ManualAddIpPrinter screen) {
		this.screen = screen;
		if (screen != null)
			resume();
		else
			pause();
	}

	@Override
	protected boolean shouldQueue(Message msg) {
		return true;
	}

	@Override
	protected void processMessage(Message msg) {
		if (msg.what != 5062985)
			return;
		ProbeMessage probe = (ProbeMessage) msg.obj;
		if (msg.arg1 == 3) {
			activeToken = probe.token;
			ManualAddIpPrinter.callSetBusy(screen, true);
		} else if (probe.token == activeToken) {
			activeToken = null;
			ManualAddIpPrinter.callSetBusy(screen, false);
			switch (msg.arg1) {
				case 2:
					ManualAddIpPrinter.callAddPrinter(screen, probe.printer);
					break;
				case 4:
					ManualAddIpPrinter.callShowPrinterDialog(screen, 4, probe.printer);
					break;
				default:
					ManualAddIpPrinter.callPromptPrinter(screen, probe.printer);
					break;
			}
		}
	}
}
