/*
 * Starts the discovery of a network search screen again, off the UI thread: the screen listens to
 * it anew, then the given task, if any, runs.
 */
package unnamed;

public class DiscoveryRestartTask implements Runnable {
    private final ActivityResultHandler owner;
    private final Runnable then;

    public DiscoveryRestartTask(ActivityResultHandler owner, Runnable then) {
        this.owner = owner;
        this.then = then;
    }

    @Override
    public void run() {
        owner.adapter.startSearch(owner);
        if (then != null)
            then.run();
    }
}
