package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manages and dispatches print jobs.
 */
public class PrintJobQueue implements ConnectionCallbacks, Runnable
{
	public static final ConnectionCallbacks create()
	{
		return new PrintJobQueue();
	}

	/**
	 * Sets static values shared by every PrintJob2 and every queue.
	 */
	public static final void configure(final String UNKNOWN, int waitTimeoutMs, int retryCount)
	{
		PrintJob2.jobTag = UNKNOWN;
		PrintJob2.maxRetries = retryCount;
		PrintJob2.maxWaitMillis = waitTimeoutMs;
	}

	private final Queue pendingJobs = new LinkedList();
	private final Vector allJobs    = new Vector();
	private final Vector listeners   = new Vector();

	private PrintJob2 currentJob;
	private boolean accepting = true;
	private boolean running;
	private boolean busy;


	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * Retrieves the next eligible pending print job and assigns it to currentJob.
	 */
	private void takeNextJob()
	{
		// pendingJobs is both the lock and the monitor that enqueue and setEnabled notify.
		synchronized(pendingJobs)
		{
			while (running)
			{
				JobInfo job = null;

				//if queue is enabled, retrieve the top job
				if (accepting)
				{
					job = (JobInfo) pendingJobs.poll();
				}

				//if queue is disabled, take the first job whose printer is not flagged as available
				else
				{
					for (Iterator iterator = pendingJobs.iterator(); iterator.hasNext(); )
					{
						JobInfo candidate = (JobInfo) iterator.next();
						// While the queue is disabled only jobs whose printer reports not
						// available may still be taken.
						if (!candidate.getSettings().getServer().isAvailable())
						{
							iterator.remove();
							job = candidate;
							break;
						}
					}
				}

				//wait until a job becomes available or until the queue is enabled again
				if (job == null)
				{
					try
					{
						// Sleep is allowed and listeners get a null start only once per idle
						// period, tracked by busy.
						PowerManagerFacade.allowSleep();
						if (busy)
						{
							notifyStarted(null);
							busy = false;
						}
						// Releases the lock until enqueue or setEnabled(true) calls notifyAll; the
						// loop then rescans.
						pendingJobs.wait();
					}
					catch (InterruptedException ex) {Logger2.logException(ex);}
					continue;
				}

				//execute the job and abort scanning enqueued jobs
				currentJob = (PrintJob2) job;
				break;
			}
		}
	}

	/**
	 * Processes all print jobs in the queue.
	 */
	private void processQueue()
	{
		// Single worker thread started by start(); it runs until running is cleared.
		while (running)
		{
			//wait for a job to become available
			takeNextJob();

			//if no job is available, abort print operation immediately
			if (currentJob == null) continue;

			//obtain print job-specific lock
			synchronized(currentJob)
			{
				//pass the spooled file to the print system unless spooling already failed (status 4)
				if (currentJob.getSlot() != 4)
				{
					busy = true;

					//process the job: start reports it started through the StateNotifier, and a
					//job whose spool file is missing fails there with reason 1
					currentJob.start(new StateNotifier(this, currentJob));

					//wait for the notifier while the job is still printing (status 2)
					if (currentJob.getStatus() == 2)
					{
						// Waits only if the job is still printing, so a notifier that finished
						// during start is not waited on.
						try {currentJob.wait();}
						catch (InterruptedException exception) {exception.printStackTrace();}
					}
				}
				else
				{
					notifyCompleted(currentJob);
					// Set so the next idle wait reports a null start to listeners.
					busy = true;
				}

				//delete the spool file, save the end time and log the job
				currentJob.finish();

				// Cleared under the job lock so setSession and setEnabled see no finished job.
				currentJob = null; //release the job object
			}
		}
	}

	private void notifyQueued(JobInfo job)
	{
		synchronized(listeners)
		{
			// Listeners are called while the list is locked; adding or removing one from a
			// callback on another thread blocks until they return.
			for (QueueListener l: (Vector<QueueListener>) listeners) l.onJobQueued(job);
		}
	}

	final void notifyCompleted(JobInfo job)
	{
		synchronized(listeners)
		{
			for (QueueListener l: (Vector<QueueListener>) listeners) l.onJobCompleted(job);
		}
	}

	final void notifyStarted(JobInfo job)
	{
		synchronized(listeners)
		{
			for (QueueListener l: (Vector<QueueListener>) listeners) l.onJobStarted(job);
		}
	}

	/**
	 * synchronized so concurrent first calls start only one worker thread.
	 */
	private synchronized void start()
	{
		if (!running)
		{
			running = true;
			new Thread(this, "PrintQueue").start();
		}
	}

	final void enqueue(PrintJob2 job)
	{
		//add print job to the queue
		synchronized(pendingJobs)
		{
			// prevent phone from sleeping while print job is still queued
			PowerManagerFacade.keepAwake();

			// add job to the queue
			pendingJobs.add(job);
			// Wakes the worker blocked in takeNextJob.
			pendingJobs.notifyAll();
		}

		//add print job to the job list
		synchronized(allJobs) {allJobs.add(job);}

		//notify all listeners that a job has been added
		notifyQueued(job);
	}

	// Queue interface implementation.................................................................

	@Override
	public final JobInfo createSession(PrinterJob archive, Printer printingJob, JobCallback item)
	{
		// The worker is started lazily on the first session.
		start();

		// A batch of pictures (stream mode 3) is spooled whole, as one container file that the
		// picture template (CMapReader) turns into one document.
		if (archive.isEditable())
		{
			// create a single job for all pages
			PrintJob2 session = new PrintJob2(archive, printingJob, item, -1);
			// Jobs are built on a single-thread executor, so sessions are processed in submission
			// order.
			this.executor.execute(new CallbackRunnable(session, this));
		}
		else
		{
			// create a print job per page
			for (int i = 0; i < archive.getCount(); i++)
			{
				PrintJob2 session = new PrintJob2(archive,printingJob,item,i);
				this.executor.execute(new CallbackRunnable(session, this));
			}
		}

		// Always returns null; jobs arrive through the callbacks, not the return value.
		return null;
	}

	@Override
	public void addListener(QueueListener listener)
	{
		synchronized (this.listeners)
		{
			this.listeners.addElement(listener);
		}
	}

	@Override
	public void removeListener(QueueListener queueListener)
	{
		synchronized (this.listeners)
		{
			this.listeners.removeElement(queueListener);
		}
	}

	@Override
	public final void updateDevices(Vector output)
	{
		// The caller's vector is emptied and refilled with a snapshot of all jobs.
		if (!output.isEmpty()) output.removeAllElements();

		synchronized(allJobs)
		{
			for (JobInfo j: (Vector<JobInfo>) allJobs) output.add(j);
		}
	}

	@Override
	public void setSession(JobInfo session2)
	{
		// discard job
		synchronized(pendingJobs) {pendingJobs.remove(session2);}
		// Removing from both lists first keeps a cancelled job from being taken again.
		synchronized(allJobs)     {allJobs.remove(session2);}

		// cancel job
		PrintJob2 abort = currentJob;
		// currentJob is read once into a local because the worker may clear it concurrently.
		if (abort != null && abort.getId() == session2.getId())
		{
			// run asynchronously
			Thread abortThread = new Thread(new AbortTask(this, abort), "CancelJob");
			// Aborting runs on its own thread so the caller is not blocked by the job lock.
			abortThread.start();
		}
	}

	@Override
	public void setEnabled(boolean flag)
	{
		//store the new state and wake the queue if enabled
		synchronized(pendingJobs)
		{
			accepting = flag;
			if (flag) pendingJobs.notifyAll();
		}

		//queue has been disabled
		if (!flag)
		{
			PrintJob2 abort = currentJob;
			// Only the running job on an available printer is aborted; others continue.
			if (abort != null && abort.getSettings().getServer().isAvailable())
			{
				//abort current job
				Thread abortThread = new Thread(new AbortNotifier(this, abort), "AbortJob");
				abortThread.start();
			}
		}
	}

	// Runnable interface implementation..............................................................

	@Override
	public final void run()
	{
		try
		{
			processQueue();
		}
		finally
		{
			// Sleep is allowed again whenever the worker exits, even by exception.
			PowerManagerFacade.allowSleep();
		}
	}

	private PrintJobQueue()
	{
		Platform.clear();
	}
}
