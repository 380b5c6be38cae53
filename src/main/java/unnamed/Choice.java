/*
 * Immutable option with a label, value, enabled flag and priority, readable only within the
 * package.
 */
package unnamed;

/**
 * A labelled option value with an enabled flag and a priority.
 */

public class Choice {

	final String label;
	final String value;
	final boolean enabled;
	final int priority;

	public Choice(String label, String value, boolean enabled, int priority) {
		this.label = label;
		this.value = value;
		this.enabled = enabled;
		this.priority = priority;
	}

}
