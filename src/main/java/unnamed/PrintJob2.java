/*
 * Represents one queued print job, either for a single item of a PrinterJob or, with a negative
 * pageIndex, for the whole document. spool copies the source into the shared spool folder, start
 * hands that copy to an engine from ImplementationFacade, and finish deletes it and logs timings;
 * start fails the job unless spool has produced the file. While printing, the StateListener2
 * methods move the state field and notify the StateNotifier given to start. getStatus and the
 * JobInfo aliases turn that state into the codes that screens display.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Print job implementation.
 */
public class PrintJob2 implements Comparable, PrintJobApi, PrintJob3, JobInfo, StateListener2 {
	/**
	 * Shared by all jobs, so ids are unique within the process and start at 1.
	 */
	private final static AtomicInteger idCounter = new AtomicInteger();
	private final static PrintQueueFolder spoolFolder = new PrintQueueFolder();
	
	public static String jobTag = null;
	
	/**
	 * Limits handed to printer.contains by spool; they are static and mutable, so a change affects
	 * every later job.
	 */
	static int maxWaitMillis = 3000;
	static int maxRetries = 3;

	private final int id = idCounter.incrementAndGet();
	/**
	 * Internal state code, starting at 3; getStatus maps it to the coarser status that callers
	 * see.
	 */
	private int state = 3;
	/**
	 * Set to 1 when spooling fails or start finds no spool file, and to 2 when spool's printer
	 * check fails; otherwise it stays 0.
	 */
	private int reason = 0;
	private final Date submittedDate = new Date();
	private Date startedDate;
	private Date completedDate;
	private StateNotifier listener;
	private int percentComplete;
	private int errorCode;
	private boolean retryable;
	private String displayName;
	private Enableable jobHandle;
	private String fileName;
	private String spoolPath;
	private final PrinterJob documentSource;
	private final Printer printer;
	private final JobCallback printSettings;
	private final int pageIndex;
	
	PrintJob2(PrinterJob documentSource, Printer printer, JobCallback printSettings, int pageIndex) {
		this.documentSource = documentSource;
		this.printer = printer;
		// Only this clone is changed later: orientation in spoolItem, display name and file name
		// in prepareSettings.
		this.printSettings = printSettings.clone();
		this.pageIndex = pageIndex;
	}
	
	private void logJobDetails() {
		Log.info("Printer:   " + getPrinter().getLabel());
		Log.info("Print Job: " + getDisplayName());
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		Log.info("\tDate submitted: " + (submittedDate != null ? format.format(submittedDate) : "N/A"));
		Log.info("\tDate started:   " + (startedDate != null ? format.format(startedDate) : "N/A"));
		Log.info("\tDate completed: " + (completedDate != null ? format.format(completedDate) : "N/A"));
		Log.info("\tDuration (s):   " + Float.toString(((float) getDurationMillis()) / 1e3f));
	}
	
	private void spoolItem() {
		int pageCount = documentSource.getCount();
		final String cacheDir = spoolFolder.getPath();
		synchronized (this) {
			this.fileName = documentSource.getEntryName(pageIndex);

			int type = FileTypes.indexOfExtension(documentSource.getMimeType());

			// for multi-page jobs, preset the print orientation from the item being printed
			if (pageCount > 1) {
				// Codes 3, 8, 9 and 16 use image dimensions only; each case passes 1 to
				// setOrientation when isLandscape is true and 0 otherwise, and any other code
				// keeps the existing setting.
				switch (type) {
				case 3:
				case 8:
				case 9:
				case 16:
					printSettings.setOrientation(
						isLandscape(documentSource, pageIndex, false) ? 1 : 0
					);
					break;
				// JPEG tries the EXIF orientation test first and falls back to image dimensions.
				case 2:
					printSettings.setOrientation(
						isLandscape(documentSource, pageIndex, true) ? 1 : 0
					);
					break;
				default:
					break;
				}
			}
			try {
				String uid = ".SPL_" + Integer.toString(id);
				this.spoolPath = documentSource.copyToTempFile(cacheDir, uid, pageIndex, false);
				// State becomes 2 only on success; on any failure it keeps its value, reason
				// becomes 1, and spoolPath stays null, so start later fails the job.
				state = 2;
			}
			catch (Throwable t) {
				Log.exception(t);
				reason = 1;
			}
		}			
		// The item's source file is removed after copying, but only when the source asks for it
		// through shouldDeleteFiles.
		deleteSpoolFile(pageIndex);
	}
	
	private void spoolDocument() {
		synchronized (this) {
			String jobId = ".SPL_" + Integer.toString(id);
			String cacheDir = spoolFolder.getPath();
			try {
				// A missing spool folder is turned into an IOException so it takes the same
				// failure path as a failed write.
				if (cacheDir == null) {
					throw new IOException("No spool folder");
				}
				this.spoolPath = documentSource.writeContainerFile(cacheDir, jobId, false);
				// For a whole-document job, the container path doubles as the file name given to
				// the print settings.
				this.fileName = spoolPath;
				state = 2;
			}
			catch (IOException e) {
				Log.exception(e);
				reason = 1;
			}
		}			
		// Every item's source file is considered for deletion, even when writing the container
		// failed.
		int itemCount = documentSource.getCount();
		for (int i = 0; i < itemCount; i++) {
			deleteSpoolFile(i);
		}
	}
	
	/**
	 * @return job duration in milliseconds or -1 if undefined
	 */
	private final long getDurationMillis() {
		return ((startedDate != null && completedDate != null)
				? (completedDate.getTime() - startedDate.getTime())
				: -1);
	}
		
	/**
	 * Must run after spooling, since fileName is set there; the returned object is the job's own
	 * clone.
	 */
	private JobCallback prepareSettings() {
		printSettings.setDisplayName(getDisplayName());
		printSettings.setFileName(fileName);
		return printSettings;
	}

	/**
	 * The item's EXIF orientation as JpegDecoder.getExifOrientation gives it; -1 when the stream
	 * cannot be opened or has none.
	 */
	private static final int countPages(PrinterJob job, int index) {
		int result = -1;
		InputStream stream = null;
		try {
			stream = job.openStream(index);
			result = JpegDecoder.getExifOrientation(stream);
		}
		catch (IOException e) {
			Log.exception(e);
		}
		finally {
			if (stream != null) {
				try {
					stream.close();
				}
				catch (IOException e) {
					Log.exception(e);
				}
			}
		}
		return result;
	}

	/**
	 * Once an EXIF orientation is found, it alone decides the result. Otherwise image dimensions
	 * decide; a square image or any decode failure counts as portrait.
	 */
	public final static boolean isLandscape(PrinterJob job, int index, boolean pdfOnly) {
		boolean result = false;
		boolean orientationIdentified = false;
		// An EXIF orientation of exactly 1 counts as landscape here; any other value found counts
		// as portrait.
		if (pdfOnly) {
			int pageCount = countPages(job, index);
			if (pageCount != -1) {
				orientationIdentified = true;
				result = pageCount == 1;
			}
		}
		if (!orientationIdentified) {
			ByteReader reader = null;
			try {
				reader = job.createReader(index);	
				Resolution size = PhotoDecoder.create(reader).getResolution();
				result = size.width > size.height;
			}
			catch (Throwable t) {
				Log.exception(t);
			}
			finally {
				if (reader != null) {
					try {
						reader.close();
					}
					catch (IOException e) {
						Log.exception(e);
					}
				}
			}
		}
		return result;
	}

	private void deleteSpoolFile(int index) {
		// The value from getUri is used directly as a file path for the delete.
		if (documentSource.shouldDeleteFiles()) {
			final String itemSpoolFile = documentSource.getUri(index);
			boolean success = new File(itemSpoolFile).delete();
			if (Log.isInfoEnabled()) {
				Log.info("Deleted file \"" + itemSpoolFile + "\" after printing" + (success ? "OK" : "Failed"));
			}
		}
	}

	private void markStarted() {
		startedDate = new Date();
	}

	private void markCompleted() {
		completedDate = new Date();
	}

	@Override
	public synchronized void onStart() {
		state = 4;
		// Each callback updates state under the monitor, then notifies the listener if start has
		// set one.
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}

	@Override
	public synchronized void wakeUp() {
		notifyAll();
	}

	@Override
	public int getStatus() {
		// Several states share a status: 3, 9, 11 and 12 give 4, and 4 to 7 give 2. States 10 and
		// 14, held only briefly inside abort and cancel, and any unlisted code log a warning and
		// give 0.
		int state = 0;
		switch (this.state) {
		case 2:
			state = 1;
			break;
		case 3:
		case 9:
		case 11:
		case 12:
			state = 4;
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			state = 2;
			break;
		case 8:
		case 13:
			state = 3;
			break;
		case 15:
			state = 5;
			break;
		default:
			Log.warn("Unexpected job state");
			break;
		}
		return state;
	}
	
	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public Printer getPrinter() {
		return printer;
	}
	
	@Override
	public final String getSubmittedTime() {
		// Same day: withDate 0 and extra 2; same year but another month or day: extra 3; another
		// year: extra 0 and withDate 1.
		int extra = 0;
		int withDate = 1;
		Calendar current = Calendar.getInstance();
		Calendar submitted = Calendar.getInstance();
		submitted.setTime(submittedDate);
		if (current.get(Calendar.YEAR) == submitted.get(Calendar.YEAR)) {
			if (current.get(Calendar.MONTH) != submitted.get(Calendar.MONTH)
					|| current.get(Calendar.DAY_OF_MONTH) != submitted.get(Calendar.DAY_OF_MONTH))
			{
				extra = 3;
			}
			else {
				withDate = 0;
				extra = 2;
			}
		}
		return DateFormatter.format(submittedDate.getTime(), (byte) extra, (byte) withDate);
	}

	@Override
	public synchronized void onRecoverableError(int errorCode) {
		// Marking the job retryable makes the next onStopped report 8 instead of 9.
		retryable = true;
		state = 5;
		this.errorCode = errorCode;
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}
	
	@Override
	public synchronized void onCompleted() {
		state = 6;
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}

	@Override
	public synchronized void onProgress(DocumentInfo documentStatus) {
		// A null status keeps the previous percentage but still notifies the listener.
		if (documentStatus != null) {
			if (documentStatus.end != 0) {
				// Rounded percentage: start 1 of end 3 gives (100 + 1) / 3 = 33, start 2 gives
				// (200 + 1) / 3 = 67; the long product keeps large counts from overflowing int.
				percentComplete = (int) (((documentStatus.start * 100L + (documentStatus.end >> 1)) / documentStatus.end));
			}
			else {
				percentComplete = 0;
			}
		}
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}

	public synchronized void start(StateNotifier listener) {
		// The start time is recorded even when the job then fails for lack of a spool file.
		this.markStarted();
		this.listener = listener;
		File spoolFile = (spoolPath != null) ? new File(spoolPath) : null;
		// A missing spool file, never written or since removed, fails the job at once with reason
		// 1.
		if (spoolFile != null && spoolFile.exists()) {
			try {
				state = 4;
				this.listener.jobStarted(this);
				// The engine gets a wrapper around the prepared settings and this job itself.
				PrintResult result = ImplementationFacade.createEngine(spoolPath, printer, new PrintItemAdapter(prepareSettings()), this);
				jobHandle = result.mediaSize;
				// A started engine leaves the job printing (4) until its stream reports the end; a
				// document that could not be converted or sent fails the job.
				if (jobHandle == null) {
					state = 9;
					this.listener.jobUpdated(this);
				}
			}
			catch (Exception e) {
				Log.exception(e);
				jobHandle = null;
				state = 9;
				this.listener.jobUpdated(this);
			}
		}
		else {
			state = 9;	
			reason = 1;
			this.listener.jobUpdated(this);
		}
	}

	void abort() {
		// The state passes through 10 while the handle is disabled and ends at 11, which getStatus
		// reports as 4.
		state = 10;
		if (jobHandle != null) {
			jobHandle.setEnabled(false);
		}
		state = 11;
	}

	public int compareSubmitted(PrintJob2 to) {
		return submittedDate.compareTo(to.submittedDate); 
	}
	
	@Override
	public synchronized void onStopped() {
		// 8 follows a recoverable error or onFinish; 9 follows any other stop.
		state = retryable ? 8 : 9;
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}
	
	synchronized void cancel() {
		// Same pattern as abort with 14 and 15; getStatus reports 15 as 5.
		state = 14;
		if (jobHandle != null) {
			jobHandle.setEnabled(false);
		}
		state = 15;
	}

	// Comparable
	
	@Override
	public int compareTo(Object another) {
		// Orders jobs by submission time, oldest first; a non-PrintJob2 argument throws
		// ClassCastException.
		PrintJob2 targetJob = (PrintJob2) another;
		return compareSubmitted(targetJob); 
	}
	
	@Override
	public synchronized void onAborted() {
		// An abort that arrives after cancel keeps the cancelled result 15; otherwise the job ends
		// at 11.
		switch(state) {
		case 14:
		case 15:
			state = 15;
			break;
		default:
			state = 11;
			break;
		}
		if (listener != null) {
			listener.jobUpdated(this);
		}
	}

	@Override
	public String getDisplayName() {
		// Computed once and cached: the source's extra info if present, else the entry name of
		// this item, or of item 0 for a whole-document job.
		if (displayName == null) {
			displayName = documentSource.getExtraInfo();
			if (displayName == null) {
				displayName = pageIndex >= 0 
					? documentSource.getEntryName(pageIndex)
					: documentSource.getEntryName(0);
			}
		}					
		return displayName;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int getReason() {
		return reason;
	}

	@Override
	public int getState() {
		return state;
	}
		
	public void spool() {
		if (documentSource != null && printer != null) {
			// The printer must answer before anything is copied; a false result sets reason 2 and
			// leaves state and spoolPath unchanged.
			boolean online = printer.contains(maxWaitMillis, maxRetries);
			if (online) {
				// A negative pageIndex selects the whole-document container; otherwise only this
				// item is copied.
				if (pageIndex < 0) {
					spoolDocument();
				}
				else {
					spoolItem();
				}
			}
			else {
				reason = 2;
			}
		}
	}
	
	public synchronized void finish() {
		// Deletes the spool copy if it exists and records the completion time used by the logged
		// duration.
		File spoolFile = (spoolPath != null) ? new File(spoolPath) : null;
		if (spoolFile != null && spoolFile.exists()) {
			spoolFile.delete();
		}
		markCompleted();
		if (Log.isInfoEnabled()) logJobDetails();
	}

	// StateListener2: the printer's output stream reports the job through these.

	/**
	 * The stream has handed the whole job to the printer: the job stays printing until the stream
	 * closes, and onStopped then reports it completed (8). A stream that closes without this end
	 * (the printer failed) reports it failed (9).
	 */
	@Override
	public void onFinish() {
		onRecoverableError(0);
	}

	/**
	 * A page has started or ended (onPause). The queue waits on until the job leaves printing
	 * (StateNotifier), so that a cancel still finds it.
	 */
	@Override
	public void onSelect(int page) {
	}

	@Override
	public void onReset() {
		// A reset from the stream is handled as an abort.
		onAborted();
	}

	@Override
	public void onAttach(Range progress) {
		// A null range becomes a null status, which leaves the percentage unchanged.
		onProgress(progress != null ? new DocumentInfo(progress.start, progress.end) : null);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onClose() {
		// Closing the stream is the point where the final state 8 or 9 is chosen.
		onStopped();
	}

	// JobInfo is PrintJob3 under the names that the queue and its screens use.

	@Override
	public Printer getResult() {
		return printer;
	}

	@Override
	public int getFlags() {
		// Status as mapped by getStatus, not the raw state code.
		return getStatus();
	}

	@Override
	public String getMessage() {
		return getSubmittedTime();
	}

	/**
	 * The percentage that onProgress last computed.
	 */
	@Override
	public int getLimit() {
		return percentComplete;
	}

	/**
	 * The number, from 1, of the item that this job prints; 0 for a job that prints the whole
	 * document.
	 */
	@Override
	public int getCurrentPage() {
		return pageIndex + 1;
	}

	@Override
	public int getSlot() {
		return getFlags();
	}

	@Override
	public int getPriorityLevel() {
		return getLimit();
	}

	@Override
	public Printer getSettings() {
		return getResult();
	}

	@Override
	public String getStatusText() {
		return getMessage();
	}
}
