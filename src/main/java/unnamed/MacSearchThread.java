package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;

class MacSearchThread extends Thread {
	
	/**
	 * True from start until run finishes, whether or not the sweep succeeded.
	 */
	boolean searching;
	
	/**
	 * Number of search sweeps
	 */
	private int retries = 3;
	
	/**
	 * Initial timeout for each sweep, doubled after every sweep
	 */
	private int timeout = StoppableWorker.randomInRange(400, 600);
	
	/**
	 * Constructs a new <CODE>MacSearchThread</CODE>
	 */
	MacSearchThread() {
		super("MACCache");
	}
	
  	/**
	 * Locks multicast if needed, sweeps the network for MAC addresses with a
	 * growing timeout and then unlocks multicast again.
	 */
	@Override
	public void run() {
		if (Checker.isMulticastLockNeeded()) {
			Logger2.log("Locking multicast before MAC address search");
			NetworkFacade.isEnabled();
		} else {
			Logger2.log("Not locking multicast before MAC address search");
		}
		try {
			// With no domain name no sweep runs, but the flag is still cleared.
			String domain = NetworkFacade.getDomainName();
			if (domain != null) {
				InterfaceTypeQuery ipc = new InterfaceTypeQuery(domain);
				UdpProbe sh = new UdpProbe(domain);
				// Each sweep runs the interface walk and the UDP probe with the same timeout.
				while (retries-- > 0) {
                    ipc.walkLocalIfTypes(timeout);
                    sh.probe(timeout);
					//double the timeout value
					timeout = timeout * 2;
				}
			}
		} catch (UnknownHostException uhe) {
			Logger2.logException(uhe);
		} catch (IOException ioe) {
			Logger2.logException(ioe);
		}
		//mark the search as finished
		searching = false;
		// Checked again rather than remembered from the start of run.
		if (Checker.isMulticastLockNeeded()) {
			Logger2.log("Unlocking multicast after MAC address search");
			NetworkFacade.refresh();
		}
	}
  
	/**
	 * Start executing by setting the <CODE>searching</CODE> flag to
	 * true and then calling the super class's start method
	 */
	@Override
	public void start() {
		// Set before the thread starts, so a caller never sees false between start and run.
		searching = true;
		super.start();
	}
}
