/*
 * Abstract base for decryption filters. A subclass supplies the key, the cipher state, a name
 * check and init, and decodes whole streams or byte arrays given an IntPair and a byte array.
 */
package unnamed;

import java.io.InputStream;

public abstract class EncryptionFilter
{

    protected String keyName;
    protected EncryptionContext context;
    protected FeatureFlags cipherState;

    public EncryptionFilter(EncryptionContext encryptionContext)
    {
        // keyName and cipherState stay null here. Only context comes from the argument.
        keyName = null;
        context = null;
        cipherState = null;
        context = encryptionContext;
    }

    public abstract byte[] getKey();

    public abstract FeatureFlags getCipherState();

    public abstract InputStream decodeStream(IntPair pair, byte[] bytes, InputStream input);

    public abstract byte[] decodeBytes(IntPair pair, byte[] bytes, byte[] data);

    public abstract boolean accepts(String s);

    public abstract void init();
}
