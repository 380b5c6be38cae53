/*
 * The jobs of the older screens and the queue screens that watch them: a job is added when it is
 * queued, and each change reloads the registered screens' lists.
 */
package unnamed;

import java.util.Vector;

public class PrintMonitor {
	public final Vector jobs = new Vector();
	private final Vector listeners = new Vector();

	public void add(SpoolJob job) {
		if (!jobs.contains(job))
			jobs.addElement(job);
		changed(job);
	}

	public void changed(SpoolJob job) {
		Object[] states = listeners.toArray();
		for (int i = 0; i < states.length; i++)
			((JobQueueState) states[i]).changed();
	}

	public void register(JobQueueState state) {
		if (!listeners.contains(state))
			listeners.addElement(state);
	}

	public void unregister(JobQueueState state) {
		listeners.removeElement(state);
	}
}
