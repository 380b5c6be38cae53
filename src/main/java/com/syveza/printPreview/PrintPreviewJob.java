/*
 * Client-side preview job that binds to the preview service, has it render the print file's pages
 * into a work folder, and receives render callbacks that fill a page list and report a numeric
 * state to a listener. A job built from a ResourceArchive starts generation on first connection. A
 * job built from a saved path reconnects to its existing service runner instead. A
 * PreviewDocumentThread produces the source document; getPath and getType wait for it. The page
 * list is shared with callback threads and guarded by its own lock. finish releases the
 * service-side job and deletes the work folder.
 */
package com.syveza.printPreview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger2;
import unnamed.ParcelableWrapper;
import unnamed.ParcelableData;
import unnamed.DocumentListener;
import unnamed.ResourceArchive;
import unnamed.SourceDescriptor;
import unnamed.ImageProvider;
import unnamed.PreviewDocumentThread;

public class PrintPreviewJob extends IPrintPreviewJob.Stub implements ServiceConnection, ImageProvider {
	private String								path;
	private final String						originalName;
	public String								workFolder;
	private ResourceArchive								printFile;

	private boolean								deleteOnFinish;
	private final String						serviceAction;
	private IPrintPreview						service;
	/**
	 * SourceDescriptor entries in render order, filled by attach and endPage.
	 */
	private final ArrayList	pages				= new ArrayList();
	private int									type				= -1;
	private boolean								finished;
	/**
	 * Decides in onServiceConnected whether to reconnect (true) or generate (false).
	 */
	private boolean								generated;
	private DocumentListener					imageListener;
	private final ParcelableWrapper	jobSettings;
	/**
	 * -1 until set; 0 on start, 2 at page start, 3 at page end, 4 at document end, 5 on error, and
	 * 1, 4 or 5 from attach.
	 */
	private int									state				= -1;
	private PreviewDocumentThread				generateThread;

	public PrintPreviewJob(ResourceArchive printFile, ParcelableWrapper jobSettings, boolean deleteOnFinish, String aServiceAction) {
		super();
		this.printFile = printFile;
		this.jobSettings = jobSettings;
		this.deleteOnFinish = deleteOnFinish;
		serviceAction = aServiceAction;
		originalName = printFile.getTypeAt(0);
		generated = false;
	}

	public PrintPreviewJob(String path, String originalName, ParcelableWrapper jobSettings, boolean deleteOnFinish, String aServiceAction) {
		super();
		printFile = null;
		this.path = path;
		this.originalName = originalName;
		this.jobSettings = jobSettings;
		this.deleteOnFinish = deleteOnFinish;
		serviceAction = aServiceAction;
		// A restored job has no print file or work folder, so it can only reconnect.
		generated = true;
	}

	private static void deleteFileOrFolder(File file) {
		if (file != null && file.exists()) {
			if (file.isDirectory()) {
				File[] children = file.listFiles();
				// Children are removed first because File.delete fails on a non-empty directory.
				for (File child : children) {
					deleteFileOrFolder(child);
				}
			}
			file.delete();
		}
	}

	private static final String getPPFolderPath(ResourceArchive printFile) {
		String tempFolderName = Environment.getExternalStorageDirectory() + "/.PrintPreview/";
		File f = new File(printFile.getNameAt(0));
		// Example: a first name "doc.pdf" at millis 12345 gives ".../.PrintPreview/doc.pdf_12345".
		return tempFolderName + f.getName() + '_' + Long.toString(System.currentTimeMillis());
	}

	private synchronized void syncGenerateThread() {
		if (generateThread != null) {
			try {
				// Synchronized on this, so concurrent callers wait in turn for the same thread to
				// end.
				generateThread.join();
			} catch (InterruptedException e) {
				Logger2.logException(e);
			}
		}
	}

	@Override
	public void attach(List list, SourceDescriptor img, int t) {
		synchronized (this.pages) {
			pages.addAll(list);
		}
		// Maps t 0 to 1, 1 to 4 and 2 to 5; any other t keeps the old state but still notifies the
		// listener.
		switch (t) {
			case 0:
				state = 1;
				break;
			case 1:
				state = 4;
				break;
			case 2:
				state = 5;
				break;
		}
		if (imageListener != null)
			imageListener.update(state);
	}

	public void bind(Context context) {
		Intent intent = new Intent(serviceAction);
		// The service is this app's own; a service intent must name its package.
		intent.setPackage(context.getPackageName());
		// BIND_AUTO_CREATE starts the service if needed; the result arrives in onServiceConnected.
		context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public final boolean deleteAfterJob() {
		return deleteOnFinish;
	}

	@Override
	public void endDoc() {
		state = 4;
		if (imageListener != null)
			imageListener.update(state);
	}

	@Override
	public void endPage(SourceDescriptor img) {
		state = 3;
		synchronized (pages) {
			pages.add(img);
		}
		if (imageListener != null) {
			imageListener.update(state);
		}

	}

	@Override
	public void error() {
		// Errors that arrive after finish are ignored.
		if (!finished) {
			state = 5;
			if (imageListener != null)
				imageListener.update(state);
		}
	}

	public void finish() {
		finished = true;
		synchronized (pages) {
			pages.clear();
		}
		if (service != null) {
			try {
				// Dropped so that later getPath and getType calls do not wait on it.
				generateThread = null;
				service.finish(this);
			} catch (RemoteException e) {
				Logger2.logInfo("Failed to finish print preview service");
				Logger2.logException(e);
			}
		}
		// Only generatePreviewPages sets workFolder, so a restored job deletes nothing here.
		if (workFolder != null)
			deleteFileOrFolder(new File(workFolder));
	}

	public void generatePreviewPages() {
		try {
			finished = false;
			state = 0;
			if (imageListener != null) {
				imageListener.update(state);
			}
			// Needs printFile; a job built from a saved path has none unless setPrintFile was
			// called.
			workFolder = getPPFolderPath(printFile);
			generateSourceDocument();
			// The service renders into "<workFolder>/temp" and reports back through this job's
			// callbacks.
			service.generatePreviewPages(this, workFolder + "/temp");
			generated = true;
		} catch (RemoteException e) {
			Logger2.logException(e);
		}
	}

	// starts the thread that produces the source document; getPath() and getType() wait for it
	final void generateSourceDocument() {
		path = null;
		generateThread = new PreviewDocumentThread(this, printFile);
		generateThread.start();
	}

	@Override
	public int getCount() {
		synchronized (pages) {
			return pages.size();
		}
	}

	@Override
	public ParcelableData getImageAt(int idx) {
		SourceDescriptor image;
		synchronized (pages) {
			// An out-of-range index gives null rather than throwing.
			image = (idx >= 0 && idx < getCount()) ? (SourceDescriptor) pages.get(idx) : null;
		}
		return image != null ? image.getDataSource() : null;
	}

	@Override
	public int getImageIndex(ParcelableData uri) {
		boolean found = false;
		int index = 0;
		synchronized (pages) {
			Iterator i = pages.iterator();
			// Linear search for the first page whose URI string matches; example: a match on the
			// third page returns 2, no match returns -1.
			while ((i.hasNext()) && (!found)) {
				SourceDescriptor img = (SourceDescriptor) i.next();
				found = img.matchesUri(uri.toString());
				if (!found) {
					index++;
				}
			}
		}
		return found ? index : -1;
	}

	@Override
	public final ParcelableWrapper getJobSettings() {
		return jobSettings;
	}

	@Override
	public String getOriginalName() {
		return originalName;
	}

	@Override
	public final String getPath() {
		// Waits for generation only while path is unknown; a non-null result is cached.
		if (path == null) {
			syncGenerateThread();
			path = generateThread != null ? generateThread.getPath() : null;
		}
		return path;
	}

	@Override
	public final int getType() {
		if (type == -1) {
			syncGenerateThread();
			type = generateThread != null ? generateThread.getType() : -1;
		}
		return type;
	}

	// get the previous job status from the service if existant
	@Override
	public void onServiceConnected(ComponentName cn, IBinder binder) {
		// Further connections are ignored while a service is held.
		if (service == null) {
			service = IPrintPreview.Stub.asInterface(binder);
			if (generated) {
				synchronized (pages) {
					// Cleared so that the reconnected runner can refill the list through
					// callbacks.
					pages.clear();
					try {
						service.reconnect(this);
					} catch (RemoteException e) {
						Logger2.logInfo("Failed to reconnect to print preview service");
						Logger2.logException(e);
					}
				}
			} else {
				generatePreviewPages();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName cn) {
		service = null;
	}

	public void setImageListener(DocumentListener listener) {
		imageListener = listener;
		// Reports the current state at once; the listener must be non-null.
		listener.update(state);
	}

	public void setPrintFile(ResourceArchive printFile) {
		this.printFile = printFile;
	}

	@Override
	public void startDoc(String name, int pc) {
		synchronized (pages) {
			pages.clear();
		}
		if (imageListener != null) {
			imageListener.onStatus(name, pc);
		}
	}

	@Override
	public void startPage(SourceDescriptor img) {
		state = 2;
		if (imageListener != null) {
			imageListener.onAttach2(img.getMeta());
			imageListener.update(state);
		}
	}

	public void unbind(Context context) {
		if (service != null) {
			try {
				service.disconnect(this);
			} catch (RemoteException e) {
				Logger2.logInfo("Failed to disconnect from print preview service");
				Logger2.logException(e);
			}
		}
		// Unbinds even when the disconnect call failed, then drops the service reference.
		context.unbindService(this);
		service = null;
	}
}
