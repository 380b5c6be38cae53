/*
 * Print session backed by a UsbDeviceInfo. sendData opens the device connection and claims its
 * interface, writeBytes sends each buffer as one bulk transfer, and flush releases the interface
 * and drops the connection, so writes and flush belong between a successful sendData and flush.
 * Most other session hooks do nothing. The rest report what the device offers: paper sizes, color
 * modes, an option flag and command sets used to order drivers.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/** 
 * Connection that sends print data to a locally attached USB device.
 */
public class ConnectionSource2 extends NetworkSession {
	private UsbBulkWriter connection;
	private final UsbDeviceInfo source;

	public ConnectionSource2(UsbDeviceInfo source) {
		this.source = source;
	}

	@Override
	public int openSocket(int delay, int unit) {
		// Both arguments are ignored; the result is 0 when the device is present and 1 when it is
		// not.
		return (source.getDevice() != null) ? 0 : 1;
	}

	@Override
	public final void setTimeout(int timeout, int unit) {
		/* no-op */
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public DocumentInfo getInfo() {
		/* not applicable */
		return null;
	}

	@Override
	public void flushOutput() {
		/* no-op */
	}

	@Override
	public void suspendReading() {
		/* no-op */
	}

	@Override
	public void resumeReading() {
		/* no-op */
	}

	@Override
	public void closeStreams() {
		/* no-op */
	}

	@Override
	public StreamHandle openChannel() {
		StreamHandle reason = null;
		int status = source.getStatus();
		// Status bits are checked in priority order: 0x20 set gives code 808, else 0x10 clear
		// gives -2, else bit 8 clear gives 20000, and null comes back when none applies. E.g.
		// status 0x18 gives null and 0x08 gives -2.
		if ((status & 0x20) == 32) {
			reason = new StreamHandle (3, 808);
		} else if ((status & 0x10) == 0) {
			reason = new StreamHandle(3, -2);
		} else if ((status & 8) == 0) {
			reason = new StreamHandle(3, 20000);
		}
		return reason;
	}

	@Override
	public void closeSession() {
		/* no-op */
	}

	@Override
	public void handleEvent(EventArg listener) {
		/* no-op */
	}

	/**
	 * Opens the USB connection and claims its interface.
	 */
	@Override
	public void sendData(String documentName,
			String summary,
			CacheEntry3 fontProvider) throws IOException {
		// None of the three arguments is used; a null connection is reported as an IOException.
		connection = source.openChannel();
		if (connection != null) {
			connection.claimInterface();
		} else {
			throw new IOException();
		}
	}

	@Override
	public void sendBatch(Vector tray) {
		if (source.supportsDuplex()) {
			tray.add (new LineStyle(1, true));
		}
	}

	/** Moves the entries that match the device's first command set to the front. */
	@Override
	public Collection filterRecipients(Collection available) {
		boolean unsorted = true;
		LinkedList sorted = new LinkedList();
		PrinterId ds = source.getPrinterId();
		// Only the first command set is used. Matching drivers are pushed to the front with
		// addFirst, so several matches end up reversed, e.g. A, B, C with B and C matching becomes
		// C, B, A. With no commands or no match, the original collection itself is returned.
		if (ds != null && ds.hasCommandSet()) {
			Vector codesupported = ds.getRecords();
			VersionedCollection dt = new VersionedCollection();
			if (codesupported != null && codesupported.size() > 0) {
				dt.add ((VersionInfo) codesupported.firstElement());
				for (Iterator iter = available.iterator(); iter.hasNext();) {
					BaseDriverFactory id = (BaseDriverFactory) iter.next();
					if (dt.contains(id.getFormatId(), 
							id.getColorDepth(), 
							id.getManufacturer())) {
						sorted.addFirst (id);
						unsorted = false;
					} else {
						sorted.add (id);
					}
				}
			}
		}
		return (unsorted) ? available : sorted;
	}

	@Override
	public void flush() {
		// Throws NullPointerException when no connection is open, for example if sendData was not
		// called or flush runs twice.
		connection.releaseInterface();
		connection = null;
	}

	@Override
	public void receiveBatch(Vector receipt) {
		// Color mode 0 is always offered, and 1 and 2 only for color-capable devices.
		receipt.add (new DuplexOption(0));
		if (source.supportsRotation()) {
			receipt.add (new DuplexOption(1));
			receipt.add (new DuplexOption(2));
		}
	}

	/** Adds the device's paper sizes, or two default sizes if it reports none. */
	@Override
	public void queueBatch(Vector background) {
		Vector options = source.getPaperSizes();
		if (options == null || options.size() == 0) {
			// Falls back to paper codes 9 and 1, the same reference sizes PrinterMarkerTable uses
			// as lower bounds.
			short[] standards = { 9, 1 };
			for (short i = 0; i < standards.length; i++) {
				short stockCode = standards[i];
				background.add (new ColorEntry(stockCode, Measure.paperSizes[stockCode]));
			}
		} else {
			for (Object option : options) {
				background.add(option);
			}
		}
	}

	/** Writes a whole buffer-load of data to the printer. */
	@Override
	public void writeBytes(byte[] msg, int offset, int length) {
		try {
			// A zero or negative length sends nothing and returns normally even without a
			// connection.
			if (length > 0) {
				if (connection != null) {
					// A negative transfer result or a missing connection becomes an IOException,
					// thrown unchecked through sneakyThrow because this override declares none.
					if (connection.sendBulkOutput2(msg, offset, length, 180000) < 0) {
						throw new IOException();
					}
				} else {
					throw new IOException();
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void sendPackets(Vector semiImage) {
		ItemList2 all = new ItemList2(1);
		source.fillElements (all);
		Enumeration e = all.getElements();
		// A null enumeration or null entries add nothing.
		if (e != null) {
			while (e.hasMoreElements()) {
				VersionInfo one = (VersionInfo) e.nextElement();
				if (one != null)
					semiImage.add (one);
			}
		}
	}

	@Override
	public final void reset() {
		source.flush();
	}

	@Override
	public boolean hasPending() {
		PrinterId ds = source.getPrinterId();
		// This is the same condition that lets filterRecipients reorder drivers.
		return (ds != null && ds.hasCommandSet());
	}

	@Override
	public int readValue(int type, int length) {
		return length;
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and checks nothing, so the original throwable propagates
		// unchanged; callers write throw sneakyThrow(e) so the compiler sees the path end.
		throw (T) thrown;
	}

}
