/*
 * Pairs encoding and decoding of a payload, both given the same queries array.
 */
package unnamed;

/**
 * Converts between payload objects and byte blobs.
 */
public interface PayloadCodec {

	public byte[] encode(Object[] queries, Object payload);
	
	public Object decode(Object[] queries, byte[] blob);
}
