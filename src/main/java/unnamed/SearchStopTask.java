/*
 * Runnable that halts the host's searcher if one exists: it stops the search, resets the searcher,
 * then clears its searching flag.
 */
package unnamed;

class SearchStopTask implements java.lang.Runnable
{
    final Host engine;

    SearchStopTask(Host engine)
    {
        this.engine = engine;
    }

    @Override public void run()
    {
        final Searcher srch = engine.getSearcher();

        if (srch != null)
        {
            srch.stopSearch();
            srch.reset();
            srch.searching = false;
        }
    }
}
