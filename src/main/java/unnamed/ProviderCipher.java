package unnamed;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

/**
 * Cipher backed by the first installed security provider.
 */
public final class ProviderCipher extends Cipher {
    private static Provider provider;

    static {
        // Chosen once at class load from the first entry in the installed provider list, which is
        // assumed to be non-empty.
        Provider[] p = Security.getProviders();
        provider = p[0];
    }

    public ProviderCipher() {
        super(new RC4Cipher(), provider, "");
    }
}
