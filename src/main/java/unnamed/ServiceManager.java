package unnamed;

import java.io.IOException;
import java.util.Collection;

public class ServiceManager {

	private static LocatorService service;
	private static boolean started;

	static synchronized Collection search(
		NamedItem document,
		int type,
		long timeout
	) throws IOException {
		if(!ServiceManager.isRunning()) return null;
		return ServiceManager.service.search(document, type, timeout);
	}

	static synchronized Lookup lookup(
		LocatorListener l,
		NamedItem document,
		int type
	) {
		if(!ServiceManager.isRunning()) return null;
		return ServiceManager.service.lookup(l, document, type);
	}

	static synchronized void release(
		Lookup lookup
	) throws IOException {
		if(!ServiceManager.isRunning()) return;
		ServiceManager.service.release(lookup);
	}

	static synchronized void discard(Lookup lookup) {
		if(!ServiceManager.isRunning()) return;
		ServiceManager.service.discard(lookup);
	}

	public static final synchronized boolean isRunning() {
		return ServiceManager.started && ServiceManager.service != null;
	}

	public static final synchronized void start() {
		if(ServiceManager.service == null) {
			
				try {
					LocatorService s = new LocatorService();
					s.start(LocatorConfig.getDefault(), false);
					ServiceManager.service = s;
				} catch(IOException ex) {
					Log.logError(ex);
				}
			
		}
		ServiceManager.started = ServiceManager.service != null;
	}

	public static final synchronized void stop() {
		ServiceManager.started = false;
		LocatorService lp = ServiceManager.service;
		ServiceManager.service = null;
		if(lp != null) {
			new Thread(
				new WorkerStopper(lp),
				"").start();
		}
	}
}
