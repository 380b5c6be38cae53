/*
 * Holds a reference to a worker thread. stop interrupts that thread and forgets it,
 * isCurrentThread tells whether the caller is that thread, and run does nothing.
 */
package unnamed;

public class ThreadBase implements Runnable
{
	private Thread worker = null;

	public Thread getWorker()
	{
		return worker;
	}

	public boolean isCurrentThread()
	{
		return Thread.currentThread() == getWorker();
	}

	public void run()
	{
		
	}

	public void stop()
	{
		Thread workerThread = this.getWorker();
		if (workerThread != null) {
			workerThread.interrupt();		
			setWorker(null);
		}
	}

	public void setWorker(Thread worker) {
		this.worker = worker;
	}
}
