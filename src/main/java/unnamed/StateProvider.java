/*
 * Contract for reporting per-field support and supplying a ContextStore snapshot.
 */
package unnamed;

public interface StateProvider {
	public boolean isSupported(int field);

	public ContextStore getSnapshot();
}
