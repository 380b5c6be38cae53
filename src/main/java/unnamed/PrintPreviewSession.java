/*
 * Wraps one preview job described by an IPrintPreviewProxy. The constructor copies the path, type,
 * names, settings and delete flag from the proxy. It also creates the page writer and the
 * recorder. start resets both, points the recorder's output at the page writer, and builds a
 * RenderFactory over the recorder. It then passes the path, settings and type to
 * ImplementationFacade.configure, or aborts when the path is missing or the type is not loaded.
 * abort notifies the proxy and the recorder once. Sessions compare equal by path only.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewJob;
import com.syveza.printPreview.IPrintPreviewProxy;

import java.io.File;
import java.io.IOException;

/**
 * The <code>PrintPreviewSession</code> class holds what is needed to
 * run a print job for the print previewer.
 */
public class PrintPreviewSession {

	private boolean aborted;
	private final ParcelableWrapper jobSettings;
	private final PreviewRecorder spooler;
	private final PreviewPageWriter state;

	private final IPrintPreviewProxy proxy;
	private final boolean deleteAfterJob;
	private final String originalName;
	private final String path;
	private final int type;

	PrintPreviewSession(
			final IPrintPreviewProxy proxy,
			final String jobname)
		throws RemoteException
		{
		this.path = proxy.getPath();
		this.type = proxy.getType();
		this.originalName = proxy.getOriginalName();
		this.proxy = proxy;
		jobSettings = proxy.getJobSettings();
		deleteAfterJob = proxy.deleteAfterJob();
		state = new PreviewPageWriter(proxy,jobname);
		spooler = new PreviewRecorder(jobname);
		}

	public void abort() {
		// Repeated calls do nothing until start clears the flag.
		if (!aborted) {
			aborted = true;
			final IPrintPreviewProxy pp = proxy;
			if (pp != null)
				pp.abort();
			// Locking the recorder keeps an abort from interleaving with the output wiring in
			// start.
			synchronized(spooler) {
				spooler.abort();
				}
			}
		}
		
	public void disconnect() {
		proxy.setPrintPreviewJob(null);
		}
	
	@Override
	public boolean equals(Object obj) {
		if ((obj==null) || !(obj instanceof PrintPreviewSession))
			return false;
		final PrintPreviewSession other = (PrintPreviewSession)obj;
		// only the file being print previewed is compared
		return path.equals(other.path);
		}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
		}

	public boolean isComplete() {
		return state.isComplete();
		}
	public boolean isRunning() {
		// Once aborted, the session reports not running even if the writer does.
		return (!aborted) && state.isRunning();
		}

	public void setPrintPreviewJob(IPrintPreviewJob ppj) {
		proxy.setPrintPreviewJob(ppj);
		state.attachJob(ppj);
		}
		
	public final void start()
		throws RemoteException
		{
		aborted = false;
		state.reset();
		spooler.reset();

		try {
			RenderFactory tq;
			synchronized(spooler) {
				spooler.setOutput(new ByteSinkOutput(state));
				tq = new RenderFactory(spooler);
				// abort here re-enters the recorder lock already held, which Java allows.
				if ((path != null) && ImplementationFacade.isLoaded(type)) {
					final String fileName = Uri.parse(path).getLastPathSegment();
					jobSettings.getContent().setDisplayName(originalName);
					jobSettings.getContent().setFileName(fileName);
					}
				else abort();
				}
			// abort inside the block sets the flag, so configure is skipped.
			if (!aborted)
				ImplementationFacade.configure(
					path,
					tq,
					this.jobSettings.getContent(),
					type);
			}
		catch (final Exception err) {
			// On failure the proxy is told, and the file is deleted when the job asked for
			// deletion.
			Log.error(err);
			final IPrintPreviewProxy pp = proxy;
			if (pp != null)
				pp.error();
			if ((path != null) && deleteAfterJob)
				(new File(path)).delete();
			}
		}
		
	}
