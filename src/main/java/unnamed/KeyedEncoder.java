/*
 * A KeyedCipher whose key starts at 4330 and returns to it on reset.
 */
package unnamed;

public class KeyedEncoder extends KeyedCipher {
    public static final byte[] DEFAULT_BYTES = {
	    5, 6, 7, 8
    };

    public KeyedEncoder()
    {
        key = 4330;
    }

	public void reset()
    {
        key = 4330;
    }
}
