/*
 * Abstract base for decoding filters that hold an options object. Subclasses decode input either
 * as a stream or as a byte array, given a reference and a shared key, and report which names they
 * support.
 */
package unnamed;

import java.io.InputStream;

public abstract class AbstractFilter {

  protected String name = null;

  protected EncryptionContext options = null;

  protected FeatureFlags cache = null;

  public AbstractFilter(final EncryptionContext options) {
    this.options = options;
  }

  public abstract byte[] getDecodedParams();

  public abstract FeatureFlags getCache();

  public abstract InputStream decode(final CellRef2 ref, final byte[] sharedKey, InputStream input);

  public abstract byte[] decode(final CellRef2 ref, final byte[] sharedKey, byte[] input);

  public abstract void init();

  public abstract boolean supports(String name);

}
