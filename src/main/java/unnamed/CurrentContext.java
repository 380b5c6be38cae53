/*
 * Holds one process-wide PacFactory2 in a static field; getCurrent returns null until setCurrent
 * is first called.
 */
package unnamed;

public class CurrentContext {
	
	private static PacFactory2 current;
	
	public final static PacFactory2 getCurrent() {
		return current;
	}
	public final static void setCurrent(PacFactory2 factory) {
		CurrentContext.current = factory;
	}

}
