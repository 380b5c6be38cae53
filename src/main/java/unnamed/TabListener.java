package unnamed;

/**
 * Callbacks for a queued job's progress from queued to started to finished.
 */
public interface TabListener {
	public void onQueued(QueuedJob job);
	public void onStarted(QueuedJob job);
	public void onFinished(QueuedJob job);
}
