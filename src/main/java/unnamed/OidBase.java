/*
 * Base of the SNMPv3 privacy protocols: each is named by an object identifier and uses keys of a
 * fixed size in bytes.
 */
package unnamed;

public abstract class OidBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final int keySize;

    protected OidBase(int keySize) {
        this.keySize = keySize;
    }

    public int getKeySize() {
        return keySize;
    }

    public abstract AuthInfo getOid();

    public String toString() {
        return getClass().getName() + "[" + getOid() + "]";
    }
}
