/*
 * Uses one static list, shared by the whole process, that holds only RandomAccessDataReader and
 * TempFileStream instances. dispose calls each stream's own dispose in registration order and then
 * empties the list, so a second call does nothing until new streams are registered.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps track of registered disposable resources so they can be disposed
 * all at once.
 */
public class DisposableRegistry {

	private static Vector registry;

	/**
	 * Disposes all of the registered resources and clears the registry.
	 */
	public final static void dispose() {
		if(registry != null) {
			Enumeration elements = registry.elements();
			while (elements.hasMoreElements()) {
				ByteReader stream = (ByteReader)elements.nextElement();
				if(stream instanceof RandomAccessDataReader) {
					((RandomAccessDataReader)stream).dispose();
				}else if(stream instanceof TempFileStream){
					((TempFileStream)stream).dispose();
				}
			}
			registry.clear();
		}
	}

	/**
	 * Register a disposable resource; other kinds are ignored.
	 *
	 * @param stream
	 *			 the resource to register for later clean-up
	 */
	public final static void register(ByteReader stream) {
		// The list is created on the first register call, even when that stream is rejected.
		if(registry == null) {
			registry = new Vector();
		}
		if(stream instanceof RandomAccessDataReader || stream instanceof TempFileStream) {
			registry.addElement(stream);
		}
	}

}
