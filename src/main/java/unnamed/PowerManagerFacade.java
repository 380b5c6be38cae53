/*
 * Forwards keepAwake to onReady and allowSleep to onError of the StateListener set through
 * setImplementation. When none is set, both calls only log.
 */
package unnamed;

public class PowerManagerFacade {
	private static StateListener implementation = null;

	public static void keepAwake() {
		if (implementation != null) {
			implementation.onReady();
		} else {
			Logger2.logInfo("PowerManager implementation not set");
		}
	}

	public static void setImplementation(StateListener impl) {
		implementation = impl;
	}

	public static void allowSleep() {
		if (implementation != null) {
			implementation.onError();
		} else {
			Logger2.logInfo("PowerManager implementation not set");
		}
	}
}
