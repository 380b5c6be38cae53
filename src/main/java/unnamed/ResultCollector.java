/*
 * Listener that counts validation events and problems into a shared WalkStatistics. It can add
 * each problem to a caller's list and forwards problems and error messages to the walk's listener.
 * onEvent marks the walk finished and notifies one thread waiting on this object's monitor.
 */
package unnamed;

import java.util.List;

class ResultCollector implements ObjectFilterListener
{
    final SnmpWalk context;
    final WalkStatistics stats;
    final List collected;
    private boolean finished;

    ResultCollector(SnmpWalk context, WalkStatistics stats, List collected)
    {
        this.context = context;
        this.stats = stats;
        this.collected = collected;
    }

    @Override
    public boolean accept(ValidationException2 exception)
    {
        // eventCount rises on every accept call, including those made from onEvent, whether or not
        // problems are present.
        stats.eventCount++;
        if (exception.getProblems() != null)
        {
            Problem[] a7Problems = exception.getProblems();
            stats.problemCount += a7Problems.length;
            for (int i = 0; i < a7Problems.length; i++)
            {
                // Collect them if a list was supplied
                if (null != collected) collected.add(a7Problems[i]);
                context.listener.onData
                    (7, 2, a7Problems[i]);
            }
        }
        return true;
    }

    @Override
    public void onEvent(ValidationException2 exception)
    {
        // accept runs only for a non-empty problem array, so an event with no problems does not
        // raise eventCount.
        if (exception.getProblems() != null
            && exception.getProblems().length > 0)
            accept(exception);
        if (exception.isError())
        {
            String error = exception.getErrorMessage();
            context.listener.onData
                (0, 0, error);
        }
        finished = true;
        synchronized (this) { notify(); }
    }
}
