/*
 * Wraps a byte array as a TypedRecord3 constructed with the fixed value 8.
 */
package unnamed;

public class PrefixedBytes extends TypedRecord3 {

	protected PrefixedBytes ( final byte[] bytes ) {
		super ( bytes, 8 );
	}
}
