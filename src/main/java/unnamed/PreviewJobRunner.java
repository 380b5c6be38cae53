/*
 * Runs one print preview job. The constructor copies the job's path, type, name, settings and
 * delete flag, then builds a progress writer and a recorder worker. submit resets both and
 * connects the worker's output to the progress writer. If an implementation is loaded for the file
 * type, submit then passes the path and settings to ImplementationFacade.configure. abort takes
 * the worker lock that submit holds during setup, and runners with equal paths are equal.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewJob;

import java.io.File;
import java.io.IOException;

public class PreviewJobRunner
{

	private final String path;
	private final int    type;
	private final String originalName;
	private final ParcelableWrapper event;
	private final PreviewPageWriter progress;
	private final PreviewRecorder worker;
	private IPrintPreviewJob job;
	private boolean aborted;
	private final boolean deleteAfterJob;
	
	/**
	 * Every job property is read here in advance, so failures of the remote job appear as a
	 * RemoteException from the constructor.
	 */
	PreviewJobRunner(IPrintPreviewJob job, String host) throws RemoteException
	{
		this.path = job.getPath();
		this.type = job.getType();
		this.originalName = job.getOriginalName();
		this.job = job;
		this.event = job.getJobSettings();
		this.deleteAfterJob = job.deleteAfterJob();
		
		
		progress = new PreviewPageWriter(job, host);
		worker = new PreviewRecorder(host);	
		
	}
	
	/**
	 * Replacing the job also attaches the new one to the progress writer, so later progress and
	 * error calls reach the replacement.
	 */
	public void setJob(IPrintPreviewJob job)
	{
		this.job = job;
		progress.attachJob(job);
	}
	
	public void abort()
	{
		// The aborted flag turns repeated calls into no-ops until submit clears it.
		if (!aborted)
		{
			aborted = true;
			// Locks the worker, the same lock submit holds while setting up, so ending the
			// document cannot overlap that setup. The worker's abort ends the output's document.
			synchronized(worker)
			{
				worker.abort();
			}
			
		}
	}
	
	@Override
	public boolean equals(Object comp)
	{
		// Equality depends only on path, which keeps it consistent with hashCode.
		boolean isEqual = false;
		
		if (comp != null && comp instanceof PreviewJobRunner)
			isEqual = path.equals(((PreviewJobRunner)comp).path);
		
		return isEqual;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	public boolean isComplete()
	{
		return progress.isComplete();
	}
	
	public boolean isRunning()
	{
		// An aborted runner is never reported as running, whatever the progress writer says.
		return !aborted && progress.isRunning();
	}
	
	public final void submit() throws RemoteException
	{
		
		// Both parts are reset first so that a runner can be submitted again after an earlier run
		// or abort.
		this.aborted = false;
		this.progress.reset();
		this.worker.reset();
		
		try
		{
			RenderFactory mapper;
			synchronized(worker)
			{
				worker.setOutput(new ByteSinkOutput(this.progress));
				
				mapper = new RenderFactory(worker);
				
				// With a null path or no loaded implementation, abort runs inside this block. Java
				// locks are reentrant, so abort's own lock on the worker does not deadlock here.
				if (path != null && ImplementationFacade.isLoaded(type))
				{
					String fileName = Uri.parse(path).getLastPathSegment();
					
					event.getContent().setDisplayName(originalName);
					event.getContent().setFileName(fileName);
					
				}
				else abort();
			
			}
			
			// configure runs outside the lock, so abort can go ahead while the document is being
			// processed.
			if (!aborted)
				ImplementationFacade.configure(path, mapper, event.getContent(), type);
		
		}

		catch (Exception ioe)
		{
			// Every exception is logged. The job's error is raised only if the progress writer has
			// not already reported one, and then a file marked for deletion is removed.
			Logger2.logException(ioe);
			IPrintPreviewJob job = this.job;
			if (job != null && !progress.hasErrored())
				job.error();
			if (this.path != null && deleteAfterJob)
			{
				new File(path).delete();
			}
		
		}
				
	}

}
