/*
 * Routes printer id replies: while discovery runs, each reply goes to PrinterDiscovery by its
 * format; otherwise the reply only wakes threads waiting on PrinterDiscovery.lock.
 */
package unnamed;

import java.io.IOException;

/**
 * ID response handler.
 */
public class PrinterIdResponseHandler implements PrinterIdListener {
	private boolean pendingResponse;
	@Override
	public void onReceive(String address, int port, byte[] content, int length) {
		if (Logger2.isDebugEnabled()) {
			Logger2.debug("Printer id response from " + address + ":" + port);
		}
		if (PrinterDiscovery.isRunning()) {
			try {
				// Content carrying the BlockBase magic is the long id form; anything else is
				// handed over as an SNMP reply.
				boolean longId = BlockBase.hasMagic(content);
				if (longId) {
					PrinterDiscovery.onResponse(address, content, length);
				}
				else {
					PrinterDiscovery.onSnmpResponse(address, content, length);
				}
			}
			catch (IOException e) {
				Logger2.logException(e);
			}
		}
		else {
			synchronized (PrinterDiscovery.lock) {
				pendingResponse = true;
				PrinterDiscovery.lock.notifyAll();
			}
		}
	}
}
