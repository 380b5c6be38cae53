/*
 * Builds a Cipher whose work is done by an RC4Cipher engine, registered under the provider picked
 * at class load and an empty transformation name.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

public final class NullCipher extends Cipher {
  // Uses the first installed security provider.
  private static Provider provider;

  static {
    Provider providers[] = Security.getProviders();
    provider = providers[0];
  }

  public NullCipher() {
    super(new RC4Cipher(), provider, "");
  }
}
