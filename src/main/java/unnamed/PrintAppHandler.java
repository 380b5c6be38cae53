/*
 * Android Handler that reacts to one network-change message. It first restarts the app's network
 * services to match the new connectivity state. It then forwards a copy of the message to every
 * handler the app has registered. The handler list is locked while the copies are sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syveza.printApp.PrintAppBase;

import java.util.Collection;

public class PrintAppHandler extends Handler {
	final PrintAppBase printApp;

	private PrintAppHandler(PrintAppBase printApp) {
		super();
		this.printApp = printApp;
	}

	public PrintAppHandler(PrintAppBase app, Handler.Callback access) {
		this(app);
	}

	/**
	 * Every service is stopped and the cache is flushed in both cases, and the observer learns the
	 * new state before anything restarts.
	 */
	private final void applyNetworkState(boolean z) {
		printApp.invalidateStatus(WakeMode.ALL_LAN_NETWORKED);
		NbCacheManager.stop();
		ServiceManager.stop();
		MacAddressCache.flushCache();
		NetworkFacade.stopScan();
		if (PrintAppBase.networkObserver != null)
			PrintAppBase.networkObserver.onNetworkChanged(z);
		if (z) {
			// The connection must come up before host names are read from NetworkFacade and before the
			// resolver and services start again.
			NetworkFacade.connect();
			NameRegistry.setNames(NetworkFacade.getNames());
			MacAddressCache.startSearch();
			NetworkFacade.startScan();
			NbCacheManager.start();
			ServiceManager.start();
		} else {
			NetworkFacade.disconnect();
		}
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 5133124:
				// hasMask turns the connectivity object's network state into the up or down flag.
				applyNetworkState(PrinterStatus.hasMask(PrintAppBase.getNetworkStatus(printApp).getConnectionMask()));
				// Forward a copy of the message to every registered handler.
				synchronized (PrintAppBase.getHandlers(printApp)) {
					for (Handler handler : (Collection<Handler>) PrintAppBase.getHandlers(printApp)) {
						// Each handler gets its own Message because the one being handled is still
						// in use and cannot be queued again.
						Message m = new Message();
						m.copyFrom(message);
						handler.sendMessage(m);
					}
				}
				break;
		}
	}
}
