/*
 * Service-side binder that keeps PreviewJobRunner objects keyed by document path, so client jobs
 * can detach and later reattach to the same runner. At most one RenderThread is tracked; starting
 * a new generation cancels it and aborts every known runner. Each public method is synchronized on
 * this instance, and map reads and writes also lock the map.
 */
package com.syveza.printPreview;

import android.os.RemoteException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.Logger2;
import unnamed.RenderThread;
import unnamed.PreviewJobRunner;

/**
 * The 'PrintPreviewImpl' serves as a remote interface to the service whenever the activity is ejected from memory.
 * When it reconnects the same job can be accessed when the service is polled from the GUI side, and refreshed
 * with results.
 */
public class PrintPreviewImpl extends IPrintPreview.Stub {
	private RenderThread	addJobTask;
	/**
	 * Raw map from document path to PreviewJobRunner.
	 */
	public final HashMap	jobs	= new HashMap();

	public PrintPreviewImpl() {
	}

	private final void cancelAddJob() {
		if (addJobTask != null) {
			addJobTask.cancel();
		}
	}
	
	private final PreviewJobRunner getActiveJob(String path) {
		synchronized (jobs) {
			// A null path returns null without touching the map.
			return path != null ? (PreviewJobRunner) jobs.get(path) : null;
		}
	}

	@Override
	public synchronized void delete(String path) {
		if (path != null) {
			PreviewJobRunner job = getActiveJob(path);
			if (job != null) {
				// The runner is aborted before its entry is removed.
				job.abort();
				synchronized (jobs) {
					jobs.remove(path);
				}
			}
		}
	}

	@Override
	public synchronized void disconnect(IPrintPreviewJob job) throws RemoteException {
		PreviewJobRunner current = getActiveJob(job.getPath());
		if (current != null)
			current.setJob(null);
	}

	@Override
	public synchronized void finish(IPrintPreviewJob job) throws RemoteException {
		cancelAddJob();
		delete(job.getPath());
	}

	@Override
	public synchronized void generatePreviewPages(IPrintPreviewJob job, String path) {
		Logger2.logDebug("generatePreviewPages()");
		cancelAddJob();
		synchronized (jobs) {
			Iterator i = jobs.values().iterator();
			while (i.hasNext())
				((PreviewJobRunner) i.next()).abort();
		}
		// The new thread receives this binder, the client job and the output path.
		addJobTask = new RenderThread(this, job, path);
		addJobTask.start();
	}

	@Override
	public synchronized void reconnect(IPrintPreviewJob job) throws RemoteException {
		PreviewJobRunner current = getActiveJob(job.getPath());
		if (current != null) {
			current.setJob(job);
			// Only a runner that is neither running nor complete is resumed, and every other
			// runner is aborted first.
			if (!current.isRunning() && !current.isComplete()) {
				Collection jobList;
				synchronized (jobs) {
					jobList = jobs.values();
				}
				Iterator i = jobList.iterator();
				while (i.hasNext()) {
					PreviewJobRunner runner = (PreviewJobRunner) i.next();
					if (!current.equals(runner))
						runner.abort();
				}
				current.submit();
			}
		}
	}
}
