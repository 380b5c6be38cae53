/*
 * A print job of the older screens. Its status is the code that DisplayPrintQueue describes: 0
 * spooling, 1 queued, 3 sending (percent of the bytes sent), 4 and 5 printing a page, 6 printing
 * with the printer's progress, 7 completed, 11 sent, 2 and 8 failed, 9 and 10 aborted. Each change
 * is reported to PrintApp.printMonitor, whose screens reload their lists. A picture job
 * (PreparePicture) spools its picture into its spool file on a thread of its own: the screen that
 * shows it ends with RESULT_OK and the job is queued, or the file is deleted and the job fails, or
 * is aborted once its cancel flag is set.
 */
package unnamed;

import android.app.Activity;

import com.syveza.printApp.PreparePicture;
import com.syveza.printApp.PrintApp;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class SpoolJob implements Runnable {
	public int status;
	public int pageNumber;
	public String message;
	public JobProgress progress;
	public final Date date = new Date();
	public long bytesSent;
	public long bytesTotal;

	public String mimeType;
	public JobSettings settings;
	public Printer printer;
	public String text;
	public String openFilePath;
	public FileOutputStream output;
	public PictureSpooler spooler;
	/** Null until the spooling starts. */
	public CancelFlag cancelFlag;

	private final String title;
	private volatile Activity context;

	/** A null title gives the job's text, else its spool file's path. */
	public SpoolJob(String title) {
		this.title = title;
	}

	public String getTitle() {
		return (title != null) ? title : (text != null) ? text : String.valueOf(openFilePath);
	}

	@Override
	public String toString() {
		return getTitle();
	}

	/** The share of the bytes sent, 0 until the size is known: 512 of 2048 gives 25. */
	public int percent() {
		return (bytesTotal > 0) ? (int) (bytesSent * 100 / bytesTotal) : 0;
	}

	/** Sets the status and tells the monitor. */
	public void setStatus(int status) {
		this.status = status;
		PrintApp.printMonitor.changed(this);
	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	/** Starts the spooling once the spooler and the file are ready; later calls do nothing. */
	public synchronized void resume() {
		if (spooler == null || output == null || cancelFlag != null)
			return;
		cancelFlag = new CancelFlag();
		PrintApp.printMonitor.add(this);
		new Thread(this, "SpoolJob").start();
	}

	public void run() {
		boolean ok = false;
		try {
			spooler.writeTo(output);
			output.getFD().sync();
			output.close();
			output = null;
			ok = !cancelFlag.isSet();
		} catch (IOException e) {
			DebugLog.log(e);
		}
		if (ok) {
			pageNumber = spooler.pageCount();
			setStatus(1);
		} else {
			PreparePicture.discardJobFile(this);
			setStatus(cancelFlag.isSet() ? 9 : 2);
		}
		final Activity screen = context;
		final boolean done = ok;
		if (screen != null)
			screen.runOnUiThread(() -> {
				if (done)
					PreparePicture.getProgressBar((PreparePicture) screen).setProgress(pageNumber);
				screen.setResult(done ? Activity.RESULT_OK : 10);
				screen.finish();
			});
	}
}
