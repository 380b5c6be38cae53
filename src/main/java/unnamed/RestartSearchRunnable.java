/*
 * Restarts a search task on the UI thread: the running search is stopped and a new one begun.
 */
package unnamed;

class RestartSearchRunnable implements Runnable {
    final SearchRestarter restarter;

    RestartSearchRunnable(SearchRestarter restarter) {
        this.restarter = restarter;
    }

    @Override
    public void run() {
        BaseSearchTask task = restarter.owner;
        task.stopSearch();
        task.beginSearch();
    }
}
