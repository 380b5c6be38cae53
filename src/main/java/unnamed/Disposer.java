package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Static registry of disposable handles, released together.
 */
public class Disposer {

	private static Vector registry;

	/**
	 * Disposes all registered handles.
	 */
	public static final void dispose() {

		if (registry == null)
			return;

		for (Enumeration vecEnum = registry.elements(); vecEnum.hasMoreElements();) {

			// Only the two disposable types are ever added, so the cast and checks cover every
			// entry.
			DataStream current = (DataStream) vecEnum.nextElement();

			if (current instanceof RandomAccessReader) {

				((RandomAccessReader) current).dispose();

			} else if (current instanceof ImageHandle) {

				((ImageHandle) current).dispose();

			}

		}
		// Cleared after disposal so handles are not disposed twice.
		registry.clear();
	}

	/**
	 * Registers the handle, if it is disposable, so it can be disposed later
	 */
	public static final void register(DataStream handle) {

		if (registry == null) {
			registry = new Vector();
		}

		// Other stream types are ignored silently.
		if (handle instanceof RandomAccessReader || handle instanceof ImageHandle) {

			registry.addElement(handle);
		}
	}

}
