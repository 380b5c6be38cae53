package unnamed;

import java.io.IOException;
import java.util.Collection;

public class ServiceManager {

	private static NbnsClient service;
	private static boolean started;

	static synchronized Collection search(
		NamedItem document,
		int type,
		long timeout
	) throws IOException {
		if(!ServiceManager.isRunning()) return null;
		return ServiceManager.service.query(document, type, timeout);
	}

	static synchronized IndexedCallback lookup(
		LocatorListener l,
		NamedItem document,
		int type
	) {
		if(!ServiceManager.isRunning()) return null;
		return ServiceManager.service.createRequest(l, document, type);
	}

	static synchronized void release(
		IndexedCallback lookup
	) throws IOException {
		if(!ServiceManager.isRunning()) return;
		ServiceManager.service.sendRequest(lookup);
	}

	static synchronized void discard(IndexedCallback lookup) {
		if(!ServiceManager.isRunning()) return;
		ServiceManager.service.removeRequest(lookup);
	}

	public static final synchronized boolean isRunning() {
		return ServiceManager.started && ServiceManager.service != null;
	}

	public static final synchronized void start() {
		if(ServiceManager.service == null) {
			
				try {
					NbnsClient s = new NbnsClient();
					s.startListening(NetworkFacade.getDomainName(), false);
					ServiceManager.service = s;
				} catch(RuntimeException ex) {
					Log.logThrowable(ex);
				}
			
		}
		ServiceManager.started = ServiceManager.service != null;
	}

	public static final synchronized void stop() {
		ServiceManager.started = false;
		NbnsClient lp = ServiceManager.service;
		ServiceManager.service = null;
		if(lp != null) {
			new Thread(
				new WorkerStopper(lp),
				"").start();
		}
	}
}
