package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import com.syveza.motoprint.mobile.R;

/**
 * Shows printers found by discovery; a minute-long timer ends the search unless it is stopped or
 * times out first.
 */
class PrinterDiscovery extends PrinterPresenter implements Task, RecordListener2, Runnable {
	/** Guards the search state; a printer id answer that comes while no search runs wakes its waiters. */
	static final Object lock = new Object();
	private static boolean running;
	/** The device id (BJNP) or description (SNMP) that each printer's answer gave, by address. */
	private static final Map<String, String> printerIds = new HashMap<String, String>();
	private static final ContextSink idSink = new ContextSink() {
		@Override
		public void apply(SrvRecord op, ARecord parent, KeyValueRecord blob) {
		}

		@Override
		public void add(String host, String id) {
			keepId(host, id);
		}
	};

	private TimeoutTask discoveryTimer;

	static boolean isRunning() {
		synchronized (lock) {
			return running;
		}
	}

	private static void setRunning(boolean on) {
		synchronized (lock) {
			running = on;
		}
	}

	private static void keepId(String host, String id) {
		synchronized (lock) {
			printerIds.put(host, id);
			lock.notifyAll();
		}
	}

	/** A BJNP answer: an id answer gives the printer's IEEE 1284 device id. */
	static void onResponse(String host, byte[] data, int length) throws IOException {
		BjnpPacket packet = BjnpPacket.parse(data, length);
		if (packet instanceof AsciiStringRecord) {
			keepId(host, ((AsciiStringRecord) packet).toAsciiString());
		}
	}

	/**
	 * The source of the printer at an address: the one that the BJNP device-id query (or SNMP)
	 * finds, with the device id it told; null when the address does not answer.
	 */
	static ConnectionSource find(String address, long timeout, int tries) throws IOException {
		RemoteSource found = RemoteSourceFactory.open(address, timeout, tries);
		return found == null ? null : new ResourceProvider2(address, found.getOptions().getDeviceId(), null);
	}

	/** Any other answer is read as SNMP: a printer gives its device description. */
	static void onSnmpResponse(String host, byte[] data, int length) {
		new SnmpListener(idSink).onReceive(host, 161, data, length);
	}

	PrinterDiscovery(final PrinterListFragment4 parent) {
		super(parent, new TreeSet<Printer>(nameComparator), false);
	}

	@Override
	public void onText(final String text) {
	}

	@Override
	protected String getTitle(final int code) {
		final String s = connectionFragment.getString(R.string.no_printers_found);
		setRunning(false);
		if (discoveryTimer != null) {
			discoveryTimer.cancel();
			discoveryTimer = null;
		}
		// The timer is cancelled first so a late timeout cannot run after the no-printers result
		// has been reported.
		sendMessage(obtainMessage(5461057, 3, 0, (Object) 0));
		return s;
	}

	@Override
	protected void loadPrinters() {
		startSearch();
	}

	/** Restarts discovery; it is also the reset of the PrinterListener that the presenter registers with the app. */
	public final void reset() {
		startSearch();
	}

	/** Stops and restarts the search (PrinterListFragment4 runs it on its own thread). */
	@Override
	public void run() {
		stopSearch();
		reset();
	}

	@Override
	public void onIndex(int index) {
		onInt(index);
	}

	@Override
	public void onRecord(ServerEntry entry) {
		if (entry != null && "InetPortDriver".equals(entry.getModuleId())) {
			onEvent(PrintServiceIdentifiers.forInetPort(entry.getFriendlyName(), entry.getAddress(), null));
		}
	}

	@Override
	public final void stopSearch() {
		setRunning(false);
		if (discoveryTimer != null) {
			discoveryTimer.cancel();
			discoveryTimer = null;
		}
		super.stopSearch();
	}

	@Override
	public void execute() {
		// Locked so the emptiness check does not race with discovery adding printers.
		synchronized (printers) {
			if (printers.size() > 0) {
				sendMessage(obtainMessage(5461057, 2, 1,
						(Object) 0));
			}
		}
		// The search is stopped before the refresh so the list is redrawn from a settled set.
		stopSearch();
		refresh();
	}

	@Override
	protected final Lifecycle createLifecycle() {
		final TimedAuthenticator task = new TimedAuthenticator(this);
		// This check is always true, since a new object cannot be null.
		if (task != null) {
			sendMessage(obtainMessage(5461057, 2, 0, (Object) 0));
			// stops the search after one minute
			discoveryTimer = new TimeoutTask(this, 60000L);
			setRunning(true);
		}
		return task;
	}
}
