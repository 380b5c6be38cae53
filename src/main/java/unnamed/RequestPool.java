/*
 * Keeps one MessageSession per submitted request and hands out the results they produce. submit
 * creates a session, adds it to pendingTasks and sends its message. take either polls every
 * session in turn, waiting on pendingTasks between passes, or takes directly from the session for
 * one driver id. cancel removes and abandons one session. A session that is inactive with nothing
 * queued is removed and abandoned when take meets it. wakeWaiters notifies on the same
 * pendingTasks monitor that take waits on, which makes a blocked take run another pass.
 */
package unnamed;

/**
 * A pool of pending requests submitted by clients.
 */
class RequestPool implements SessionPool
{
    private static Object monitor = new Object();

    private static int idCounter = 0;

    private TaskList pendingTasks = new TaskList(5, 5);

    /**
     * Index of the request last polled, used to poll requests in turn.
     */
    private int lastIndex = 0;

    /**
     * Wakes anybody sleeping on the inbox.
     *
     * @param all whether to wake all sleeping threads rather than a single
     * one.
     */
    public final void wakeWaiters(final boolean all)
    {
        // wait and notify need the monitor held; pendingTasks is the object take waits on, so
        // these notifications reach it.
        synchronized (pendingTasks)
        {
            if (all)
            {
                pendingTasks.notifyAll();
            } else
            {
                pendingTasks.notify();
            }
        }
    }

    /**
     * Grabs a pending request and returns it, or null if there are none.
     * Without a driver ID, the pending requests are polled in turn and the
     * call waits until one yields a result or none are left.
     *
     * @param driverid the driver ID, or null to take from any request
     * @return the request.
     */
    final Object take(final Integer driverid)
    {
        Object result;

        // With no sessions, take returns null at once and never waits.
        if (pendingTasks.size() == 0)
        {
            result = null;
        } else if (driverid == null)
        {
            synchronized (pendingTasks)
            {
                while (true)
                {
                    MessageSession task;
                    int nxt;
                    int cnt;

                    // Polling starts one past the session polled last. With three sessions and
                    // lastIndex 1, the order is 2, 0, 1. lastIndex is updated at each step, so the
                    // next call starts after the session that answered.
                    nxt = lastIndex + 1;
                    for (cnt = 0; cnt < pendingTasks.size(); cnt++)
                    {
                        int thisIndex;

                        if (nxt >= pendingTasks.size())
                        {
                            nxt = 0;
                        }
                        thisIndex = nxt;
                        task = (MessageSession) pendingTasks.elementAt(thisIndex);
                        nxt = thisIndex + 1;
                        lastIndex = thisIndex;
                        result = task.poll();
                        // The poll happens before removal, so a finished session's last result is
                        // still returned. Stepping cnt back while the list shrinks keeps the
                        // removal from cutting short the steps left in this pass.
                        if (!task.isActive() && !task.hasQueued())
                        {
                            pendingTasks.removeElement(task);
                            task.abandon(null, null);
                            cnt--;
                        }
                        if (result != null)
                        {
                            return result;
                        }
                    }
                    // If every session was removed, the loop ends with null. Otherwise it waits
                    // until a wakeWaiters call, and an interrupt simply starts another pass.
                    if (pendingTasks.size() == 0)
                    {
                        result = null;
                        break;
                    }
                    try
                    {
                        pendingTasks.wait();
                    } catch (final InterruptedException e)
                    {
                        //try again
                    }
                }
            }
        } else
        {
            try
            {
                // An unknown id goes to the catch below and yields null.
                final MessageSession task = pendingTasks.findById(driverid);
                // No waiting happens here; the result is whatever the session's take returns.
                result = task.take();
                if (!task.isActive() && !task.hasQueued())
                {
                    pendingTasks.removeElement(task);
                    task.abandon(null, null);
                }
            } catch (final NoSuchFieldException nee)
            {
                result = null;
            }
        }
        return result;
    }

    /**
     * Removes the pending request with the specified driver ID and abandons
     * it.
     *
     * @param driverid the driver ID.
     * @param cause passed to the abandoned request
     */
    public final void cancel(final int driverid, final SessionSettings cause)
    {
        MessageSession req;

        try
        {
            // An unknown id is ignored silently, and nothing is removed or abandoned.
            req = pendingTasks.findById(driverid);
            pendingTasks.removeElement(req);
            req.abandon(cause, null);
        } catch (final NoSuchFieldException nee)
        {
        }
    }

    /**
     * Adds a new request to this pool and sends its message.
     *
     * @param job the job containing the driver.
     */
    final void submit(final PrinterSearchOwner job,
            final LdapMessage message,
            final int psobject,
            final LazyValue value,
            final Session writer)
    {
        final MessageSession task;

        task = new MessageSession(message, psobject, job, this, value, writer);
        pendingTasks.addElement(task);
        // The session is already in the list when its message is sent, so a concurrent take can
        // see it.
        task.sendMessage();
    }
}
