package unnamed;

public class CallbackRunnable implements Runnable{
	/**
	 * the job
	 */
    private final PrintJob2 task;
    /**
     * Queue that receives the task after it ran.
     */
    private final PrintJobQueue callback;

    /**
     * Erstellt Callback Objekt
     */
    CallbackRunnable(PrintJob2 job,PrintJobQueue pushback) {
        task = job;
        callback = pushback;
    }

    /**
     * The task is enqueued only after spool returns; if spool throws, it is not handed back.
     */
    @Override
    public void run() {
        // run
        task.spool();
        // hand the task back to the callback queue
        callback.enqueue(task);
	}
}
