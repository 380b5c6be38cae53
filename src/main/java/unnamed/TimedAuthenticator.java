/*
 * Runs a peer-discovery session with a time limit and forwards its results to a delegate listener.
 * begin replaces any running session, starts the timer and then the session. A record cancels the
 * timer and is passed on, while a timeout reports index 4 to the delegate, after which records are
 * ignored. The timer and timedOut are guarded by this object's lock, and delegate calls are made
 * after the lock is released.
 */
package unnamed;

public class TimedAuthenticator  implements  RecordListener2, Task, Lifecycle
{
    protected final RecordListener2 delegate;
    protected final long timeoutMillis;
    protected TimeoutTask timer;
    private PeerDiscovery session;
    private boolean timedOut;

    public TimedAuthenticator(RecordListener2 delegate)
    {
        // Default limit of 30000 ms.
        this(delegate, 30000L);
    }

    public TimedAuthenticator(RecordListener2 delegate, long timeout)
    {
        this.delegate = delegate;
        timeoutMillis = timeout;
    }

    @Override
    public void onText(String aliasFqn)
    {
        Logger2.warn("Unexpected credentials failuer for " + aliasFqn);
    }

    @Override
    public void execute()
    {
        // A null timer means a record arrived or end ran first, so the timeout is dropped.
        synchronized(this)
        {
            if(timer == null)
            {
                return;
            }
            cancelTimer();
            timedOut = true;
        }
        delegate.onIndex(4);
    }

    protected final synchronized void startTimer()
    {
        timedOut = false;
        timer = new TimeoutTask(this, timeoutMillis);
    }

    @Override
    public void onIndex(int i)
    {
        delegate.onIndex(i);
    }

    protected final synchronized void cancelTimer()
    {
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRecord(ServerEntry printServiceApi)
    {
        synchronized(this)
        {
            if(timedOut)
            {
                return;
            }
            cancelTimer();
        }
        delegate.onRecord(printServiceApi);
    }

    @Override
    public void begin()
    {
        end();
        session = new PeerDiscovery(NetworkFacade.isEnabled());
        session.addListener(this);
        // The timer starts before the session, so a record that arrives at once still finds a
        // timer to cancel.
        startTimer();
        session.start();
    }

    @Override
    public void end()
    {
        cancelTimer();
        if(session != null)
        {
            session.removeListener(this);
            session.stop(true);
            session = null;
            NetworkFacade.refresh();
        }
    }
}
