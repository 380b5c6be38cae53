package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syveza.printApp.PrintAppBase;

public class RestartHandler extends Handler {
	
	final PrintAppBase printApp;
	
	private RestartHandler(PrintAppBase app) {
		printApp = app;
	}
	
	/**
	 * The placeholder argument is ignored.
	 */
	public RestartHandler(PrintAppBase anApp, PlaceholderMarker2 placeHolder) {
		this(anApp);
	}
	
	/**
	 * Stops every network service, then restarts them only when wifi is up, so a changed network
	 * never leaves stale caches running.
	 */
	private final void restartServices(boolean wifi) {
		//need to ensure not running AND changed networks -- disable in all cases
		NbCacheManager.stop();
		ServiceManager.stop();//stop before clearing cache
		// Flushing here, after the node caches have stopped, keeps them from refilling the cache
		// mid-flush.
		MacAddressCache.flushCache();//mac address cache should stop AFTER cached nodes have stopped.
		
		NetworkFacade.stopScan();
		if (PrintAppBase.delegate != null) {
			PrintAppBase.delegate.setEnabled(wifi);
		}
		
		if (wifi) {
			ArgRegistry.setEntries(NetworkFacade.getNames());
			MacAddressCache.startSearch();
			
			NetworkFacade.startScan();
			NbCacheManager.start();
			ServiceManager.start();
			
			//restart handler
			NetworkFacade.connect();
		} else {
			NetworkFacade.disconnect();
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 5133124:{
				// The wifi state is taken from bit 6 of the current network status flags.
				restartServices(PrinterStatus.hasMask(PrintAppBase.getNetworkStatus(printApp).getConnectionMask()));
				break;
			}
		}
	}

}
