package unnamed;

/**
 * Holds MessageSession entries keyed by task id; poll, signal and cancel coordinate through the
 * monitor of the tasks vector, not through the static lock.
 */
class WorkQueue implements SessionPool {
    private TaskList tasks;
    private int cursor;
    private static Object lock = new Object();
    private static int counter = 0;

    WorkQueue() {
        this.tasks = new TaskList(5, 5);
        this.cursor = 0;
    }

    /*
     * Round-robin task polling.
     */
    final Object poll(Integer taskId) {
        Object result = null;

        if (tasks.size() == 0) {
            result = null;
        } else if (taskId == null) {
            // take next message from the pool of workers (round-robin)
            synchronized (tasks) {
                // Loops until a message is found or no workers remain, waiting on tasks between
                // full passes.
                while (true) {
                    // start after the worker that was polled last
                    int next = cursor + 1;
                    // Makes at most one pass over the current workers, starting after the cursor
                    // and wrapping to index 0.
                    for (int counter = 0; counter < tasks.size(); counter++) {
                        if (next >= tasks.size()) {
                            next = 0;
                        }
                        MessageSession worker = (MessageSession)tasks.elementAt(next);
                        cursor = next;
                        next++;
                        result = worker.poll();
                        // A worker that has stopped and has nothing queued is removed and finished
                        // here, so the vector shrinks during the pass.
                        if (!worker.isActive() && !worker.hasQueued()) {
                            // clean up
                            tasks.removeElement(worker);
                            worker.abandon(null, null);
                            --counter;
                        }
                        if (result != null) {
                            break;
                        }
                    }
                    // Returns null once every worker has been removed; otherwise blocks until
                    // signal wakes this thread.
                    if ((tasks.size() == 0) || (result != null)) {
                        break;
                    }
                    // wait for jobs to be enqueued
                    try {
                        // An interrupt restores the thread's interrupt status and returns null.
                        tasks.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        } else {
            // poll worker with given id
            try {
                // An unknown task id raises NoSuchFieldException, which leaves the result null.
                MessageSession worker = tasks.findById(taskId);
                result = worker.take();
                if (!worker.isActive() && !worker.hasQueued()) {
                	// clean up
                	tasks.removeElement(worker);
                	worker.abandon(null, null);
                }
            } catch (NoSuchFieldException e) {
            }
        }

        return result;
    }

    /**
     * Wakes pollers blocked in the round-robin wait; the caller chooses one waiter or all of them.
     */
    public final void wakeWaiters(boolean all) {
        synchronized (this.tasks) {
            if (all) {
                this.tasks.notifyAll();
            } else {
                this.tasks.notify();
            }
        }
    }

    /**
     * Does nothing if the id is not queued; otherwise the worker is finished with the given
     * session.
     */
    public final void cancel(int taskId, SessionSettings session) {
        try {
            // look up task
            MessageSession worker = tasks.findById(taskId);
            tasks.removeElement(worker);
            // finish request
            worker.abandon(session, null);
        } catch (NoSuchFieldException e) {
        }
    }

    /**
     * The worker is added before sendMessage, so a poller can see it as soon as it starts.
     */
    final void enqueue(PrinterSearchOwner device, LdapMessage message, int taskId,
    		LazyValue prefs, Session output) {
        // wrap worker into work package
        MessageSession worker = new MessageSession(message, taskId, device, this, prefs, output);
        // enqueue request
        tasks.addElement(worker);
        // start the worker
        worker.sendMessage();
    }
}
