/*
 * Drives a printer through a PrinterSpooler session that openSession builds lazily from the host,
 * the port name and the current settings, and that closeJob releases. The status probes
 * (connectStatus, isBusy, fetchStatus) open a session only when none exists and close it again
 * afterwards. ensureSession keeps a PrintDriverInfo reader from the first session it gets, and the
 * load and listFormats calls use it. Job and page calls need a session that is already open and
 * throw IOException otherwise. The failed flag holds an access-denied result until a later open
 * succeeds or attachCallback clears it.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class LazyConnection extends ConnectionBase {

	String host;

	// Shared by the job and the status checks: a check opens and closes it under this object's lock
	private PrinterSpooler session;
	private PrintDriverInfo reader;

	private boolean failed;
	private EventArg settings;

	/**
	 * Chosen by the constructor from the address form; openSession refreshes it before each new
	 * spooler is built.
	 */
	private final Updatable addressSource;

	private final String portName;

	LazyConnection(EventArg cfg, NetBiosName addr, String p) {
		this.settings = cfg;
		this.addressSource = new unnamed.HostAddressSource(this, 
				addr);
		this.portName = p;
	}

	LazyConnection(EventArg cfg, String a, String p) {
		this.settings = cfg;
		// A dot in the address picks the name-based source; a plain name such as PRINTSRV is
		// wrapped as a NetBiosName instead.
		if (a.contains("."))
			this.addressSource = new unnamed.NamedAddressSource(this, a);
		else
			this.addressSource = new unnamed.HostAddressSource(this, 
					new NetBiosName(a));
		this.portName = p;
	}

	public static ConnectionSpec createSession(NetBiosName addr, String name, String p, String host,
			EventArg cfg) {
		return new UncHost(addr, name, p, host, cfg);
	}

	public static ConnectionSpec createSessionByHost(String host, EventArg cfg,
			String printerName) {
		return new UncHost(host, printerName, cfg);
	}

	public static ConnectionSpec createSessionByName(String host, String name, EventArg cfg,
			String p) {
		return new UncHost(host, name, p, cfg);
	}

	public static ConnectionSpec createSessionWithoutLabel(NetBiosName addr, final String p,
			String host, EventArg cfg) {
		return new UncHost(addr, p, host, cfg);
	}

	static final String firstSegment(String host) {
		// Returns the first entry the hosts-file lookup yields, or null when it yields null or an
		// empty array.
		String[] parts = DnsResolver
				.lookupHostsFile(host, 2000);
		if (parts != null && parts.length > 0)
			return parts[0];
		else
			return null;
	}

	static final String lookupAddress(NetBiosName addr) {
		// Looks up a copy of the name built with 0 as its second argument and returns the address
		// of the first entry found, or null when nothing comes back.
		Collection found = NetBiosLookup.loadEntriesDefault(new NetBiosName(addr, 0), 2000L, 3);
		String address = null;
		if (found != null && found.size() > 0) {
			Iterator items = found.iterator();
			if (items.hasNext())
				address = ((NetHost) items.next()).getAddress();
		}
		return address;
	}

	/**
	 * A spooler is built only when none exists, after the address source refresh; openPrinter runs
	 * on every call, and failed is cleared only if it succeeds.
	 */
	private synchronized void openSession() throws AccessDeniedException {
		if (session == null) {
			this.addressSource.refresh();
			this.session = new PrinterSpooler(host, this.portName, this.settings);
		}

		session.openPrinter();
		this.failed = false;
	}

	private final synchronized void ensureSession() {
		// Set when the session is opened here, so it is closed again afterwards
		boolean obtain = true;
		// The reader is built at most once; later calls return at once, and the reader outlives
		// the session closed below.
		if (this.reader == null) {
			if (this.session == null) {
				try {
					openSession();
				} catch (AccessDeniedException ex) {
					// When access is denied the session made for the attempt is closed, so reader
					// stays null.
					this.failed = true;
					obtain = false;
					closeJob();
				}
			} else
				obtain = false;
			// Null at this point only after an access denial, because closeJob has cleared the
			// session.
			if (this.session != null)
				this.reader = new PrintDriverInfo(this.session);
			if (obtain)
				closeJob();
		}
	}

	private synchronized int connectStatus() {
		// Tries to open the session and reports the outcome as a status code
		int rc = 0;
		// Codes: 0 when the session opens or one is already open, 6 for access denied, 1 for
		// RpcException, 2 for other IOException; this also closes a spooler left behind when
		// openPrinter failed.
		if (this.session == null) {
			try {
				openSession();
			} catch (AccessDeniedException ex) {
				this.failed = true;
				rc = 6;
			} catch (RpcException ex) {
				rc = 1;
			} catch (IOException ex) {
				rc = 2;
			}
			if (this.session != null)
				closeJob();
		}
		return rc;
	}

	@Override
	public int checkReachable(int a, int b) {
		return connectStatus();
	}

	@Override
	public synchronized boolean isBusy() {
		// Probes only while no failure is recorded and no session is open; once failed, the flag
		// is returned unchanged until openSession succeeds or attachCallback clears it.
		if (this.failed == false && this.session == null)
			try {
				openSession();
				closeJob();
			} catch (AccessDeniedException ex) {
				this.failed = true;
			}
		return this.failed;
	}

	@Override
	public void moveTo(int b, int cmd) {
		return;
	}

	@Override
	public Range readResponse() {
		return null;
	}

	@Override
	public void beginPage() throws IOException {
		// Page and job calls never open a session themselves, so open must have run first.
		if (this.session != null)
			this.session.startPage();
		else
			throw new IOException();
	}

	@Override
	public void open() {
		try {
			try {
				// An access denial is recorded and rethrown as an IOException with the denial as
				// its cause; rethrow lets it, or any other throwable, leave this method even
				// though none is declared.
				openSession();
			} catch (AccessDeniedException ex) {
				this.failed = true;
				IOException rc = new IOException();
				rc.initCause(ex);
				throw rc;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public synchronized void closeJob() {
		// With no session only the scan is stopped; stopScan runs on every call and pairs with the
		// startScan in startJob.
		if (this.session != null) {
			this.session.close();
			this.session = null;
		}
		NetworkFacade.stopScan();
	}

	@Override
	public void flushOutput() {
	}

	@Override
	public synchronized StreamHandle fetchStatus() throws UnknownHostException,
			AccessDeniedException, PresentationException,
			ReadException,
			RpcException {
		StreamHandle rc = null;
		boolean close = false;
		// A session opened only for this query is closed in the finally block, while one that was
		// already open is left as it is.
		if (this.session == null) {
			open();
			close = true;
		}
		try {
		if (this.session != null) {
			StatusPacket response = (StatusPacket) this.session
					.getPrinterInfo(6);
			if (response != null) {
				// The descriptor with the highest severity wins and ties keep the first, so
				// severities 2, 5, 5 give the first 5; the result is null when there is no
				// response or no descriptor.
				Vector vals = FlagDescriptors.getDescriptors(response.getStatus());
				if (vals.size() > 0) {
					Enumeration en = vals.elements();
					while (en.hasMoreElements()) {
						StreamHandle qualifier = (StreamHandle) en.nextElement();
						if ((rc == null) || (qualifier.severity > rc.severity)) {
							rc = qualifier;
						}
					}
				}
			}
		}
		} finally {
			if (close)
				closeJob();
		}
		return rc;
	}

	@Override
	public void endPage() throws IOException {
		if (this.session != null)
			this.session.endPage();
		else
			throw new IOException();
	}

	@Override
	public void attachCallback(EventArg settings) {
		// Dropping the session makes the next open build a spooler with the new settings; the
		// reader built earlier is kept.
		this.failed = false;
		this.settings = settings;
		closeJob();
	}

	@Override
	public void startJob(String user, String title, CacheEntry3 payload)
			throws IOException {
		if (this.session != null) {
			NetworkFacade.startScan();
			// A null title is sent as "RAW"; the second argument to startDoc is always null.
			this.session.startDoc(user, null, ((title == null) ? "RAW" : title));
		} else {
			throw new IOException();
		}
	}

	@Override
	public void loadWarnings(Vector feedback) {
		// The reader may still be null after an access denial, and it is passed on as is; each
		// non-null element is cast to CountState before it is added.
		ensureSession();
		ItemList2 choices = new ItemList2(7);
		PrintDriverInfo.addCollateAttrs(this.reader, choices);
		if (choices.size() > 0) {
			for (Enumeration contacts = choices.getElements(); contacts
					.hasMoreElements();) {
				CountState item = (CountState) contacts
						.nextElement();
				if (item != null)
					feedback.add(item);
			}
		}
	}

	@Override
	public Collection listFormats(Collection candidates) {
		// Moves the candidates the driver supports to the front; returns the
		// original collection when none of them is supported
		boolean tools = true;
		LinkedList rc = new LinkedList();
		BaseDriverFactory skipped = null;
		try {
			// Unlike the load methods, a failure here is only logged, and the original candidates
			// are returned when no reader exists.
			ensureSession();
		} catch (Exception ex) {
			Logger2.logException(ex);
		}
		if (this.reader != null) {
			PrinterId dbms = this.reader.getDriver();
			if ((dbms != null) && (dbms.hasCommandSet())) {
				Vector objects = dbms.getRecords();
				VersionedCollection lookup = new VersionedCollection();
				if ((objects != null) && (objects.size() > 0)) {
					// Only the first record goes into the lookup, because the loop breaks after
					// one add.
					for (Enumeration items = objects.elements(); items
							.hasMoreElements();) {
						VersionInfo type = (VersionInfo) items.nextElement();
						lookup.add(type);
						break;
					}
					// Matches are put in front with addFirst, so they end up in reverse order, and
					// other candidates are appended in order: A(match), B, C(match), D(32) gives
					// C, A, B, and then D is put first, giving D, C, A, B.
					for (Iterator contacts = candidates.iterator(); contacts
							.hasNext();) {
						BaseDriverFactory item = (BaseDriverFactory) contacts
								.next();
						// Candidates with major 32 are left out; the last one is kept
						if (item.getFormatId() == 32)
							skipped = item;
						else if (lookup.contains(item.getFormatId(), item.getColorDepth(),
								item.getManufacturer())) {
							rc.addFirst(item);
							tools = false;
						} else
							rc.add(item);
					}
					if ((tools == false) && (skipped != null))
						rc.addFirst(skipped);
				}
			}
		}
		// When no candidate matched or any earlier check failed, the caller's own collection is
		// returned, with its format-32 items still in it.
		return (tools == true) ? candidates : rc;
	}

	@Override
	public void endJob() throws IOException {
		if (this.session != null) {
			this.session.endDoc();
		} else {
			throw new IOException();
		}
	}

	@Override
	public void loadItems(Vector records) {
		ensureSession();
		// Same steps as loadWarnings, using 6, the duplex attributes and DuplexOption items.
		ItemList2 choices = new ItemList2(6);
		PrintDriverInfo.addDuplexAttrs(this.reader, choices);
		if (choices.size() > 0) {
			for (Enumeration contacts = choices.getElements(); contacts
					.hasMoreElements();) {
				DuplexOption item = (DuplexOption) contacts
						.nextElement();
				if (item != null) {
					records.add(item);
				}
			}
		}
	}

	@Override
	public void loadStatusElements(Vector entries) {
		ensureSession();
		// Same steps using 8, the resolution attributes and SizedEntry items.
		ItemList2 choices = new ItemList2(8);
		PrintDriverInfo.addResolutionAttrs(this.reader, choices);
		if (choices.size() > 0) {
			for (Enumeration contacts = choices.getElements(); contacts
					.hasMoreElements();) {
				SizedEntry item = (SizedEntry) contacts
						.nextElement();
				if (item != null) {
					entries.add(item);
				}
			}
		}
	}

	@Override
	public void writeBytes(byte[] data, int offset, int len) {
		try {
			if (this.session == null) {
				Logger2.logInfo("Cannot write to closed port");
				throw new IOException();
			} else {
				// A short write counts as a failure: asking for 100 bytes and getting 60 raises
				// IOException, which rethrow passes out unchecked.
				int actual = this.session.writeData(data, offset, len);
				if (actual != len) {
					Logger2.logInfo("Did not write all data");
					throw new IOException();
				}
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void fetchEntries(Vector infos) {
		ensureSession();
		// Same steps using 1 and the language attributes; the size check is left out, which
		// changes nothing for an empty list.
		ItemList2 choices = new ItemList2(1);
		PrintDriverInfo.addLanguageAttrs(this.reader, choices);
		for (Enumeration contacts = choices.getElements(); contacts
				.hasMoreElements();) {
			VersionInfo item = (VersionInfo) contacts
					.nextElement();
			if (item != null)
				infos.add(item);
		}
	}

	@Override
	public void abort() throws UnknownHostException, AccessDeniedException,
			PresentationException,
			ReadException,
			RpcException {
		if (this.session != null) {
			/*
			 * Abort the current job, then end the document
			 */
			this.session.abortPrinter2();
			this.session.endDoc();
		}
	}

	@Override
	public boolean isEnabled() {
		return Checker.isAvailable();
	}

	// Lets a checked exception pass through a method that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Declared to return RuntimeException so callers can write throw rethrow(ex); it never
		// returns, and because the cast to T is unchecked the original throwable is thrown
		// unchanged.
		throw (T) thrown;
	}
}
