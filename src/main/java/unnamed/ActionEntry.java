/*
 * Immutable pairing of an action string with a primary and a secondary byte code.
 */
package unnamed;

public class ActionEntry {
	public final String action;
    public final byte primaryCode;
    public final byte secondaryCode;

	public ActionEntry(String action, byte primaryCode, byte secondaryCode) {
		// A null action is rejected at construction, so action is never null.
		if (action == null) {
			throw new IllegalStateException("Expecting non-null action string");
		}
		this.action = action;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
	}
}
