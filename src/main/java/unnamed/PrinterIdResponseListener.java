package unnamed;

import java.io.IOException;

/**
 * Routes printer id responses while discovery runs; otherwise signals threads waiting on the
 * discovery lock.
 */
public class PrinterIdResponseListener implements PrinterIdListener {
  private boolean responded;

  @Override
  public void onReceive(String host, int port, byte[] data, int length) {
    if (Logger2.isDebugEnabled()) {
      Logger2.logDebug("Printer id response from " + host + ":" + port);
    }
    if (PrinterDiscovery.isRunning()) {
      try {
        // Packets with a valid BJNP header take one path; the rest go to the other handler.
        if (BjnpPacket.isValidHeader(data)) {
          PrinterDiscovery.onResponse(host, data, length);
        } else {
          PrinterDiscovery.onSnmpResponse(host, data, length);
        }
      }
      catch (IOException localIOException) {
        Logger2.logException(localIOException);
      }
    }
    else
      synchronized (PrinterDiscovery.lock) {
        this.responded = true;
        PrinterDiscovery.lock.notifyAll();
      }
  }
}
