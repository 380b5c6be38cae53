/*
 * Passes either a resource name or a byte array straight to DocumentSource.
 */
package unnamed;

public class BinaryTextData extends DocumentSource {
	public BinaryTextData(String resourceName) {
		super(resourceName);
	}

	public BinaryTextData(byte[] data) {
		super(data);
	}
}
