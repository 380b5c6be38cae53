/*
 * The job type of documents from their host id, their file extension: FileTypes' index of the
 * type (1 PDF, 2 images, ...), or -1 for a type that the app does not know.
 */
package unnamed;

public class HostIdHelper {
	public static int create(String hostId) {
		return FileTypes.indexOfMimeType(hostId);
	}
}
