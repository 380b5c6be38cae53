/*
 * Runs one preview job on a daemon thread. It builds a PreviewJobRunner, submits it unless
 * cancelled, then stores it in the owner's jobs map under the job's path. The jobs map is the lock
 * for both the cancel flag and that handoff, so cancel either aborts the runner this thread still
 * holds or finds it already handed to the map. A RemoteException raised in run is logged and ends
 * the thread.
 */
package unnamed;

import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewJob;
import com.syveza.printPreview.PrintPreviewImpl;

public class RenderThread extends Thread
{
	private final IPrintPreviewJob job;
	private final String outputPath;
	private PreviewJobRunner renderer;
	private boolean cancelled;
	final PrintPreviewImpl owner;

	public RenderThread(PrintPreviewImpl owner, IPrintPreviewJob job, String outputPath)
	{
		super("renderJob");
		this.owner = owner;
		this.job = job;
		this.outputPath = outputPath;
		setDaemon(true);
	}

	private boolean isCancelled()
	{
		synchronized (owner.jobs)
		{
			return cancelled;
		}
	}

	@Override
	public void run()
	{
		try
		{
			renderer = new PreviewJobRunner(job, outputPath);
			if (!isCancelled())
				renderer.submit();
			synchronized (owner.jobs)
			{
				if (!isCancelled())
				{
					owner.jobs.put(job.getPath(), renderer);
					// Clearing the field after the handoff keeps a later cancel from aborting a
					// runner that the map now holds.
					renderer = null;
				}
			}
		}
		catch (RemoteException remoteexception)
		{
			Logger2.logException(remoteexception);
		}
	}

	public void cancel()
	{
		synchronized (owner.jobs)
		{
			cancelled = true;
			PreviewJobRunner pj = renderer;
			if (pj != null)
				pj.abort();
		}
	}
}
