/*
 * A privacy protocol named by an ObjectIdentifier.
 */
package unnamed;

public abstract class ObjectIdentifierBase extends OidBase {

    private static final long serialVersionUID = 1L;

    protected ObjectIdentifierBase(int keySize) {
        super(keySize);
    }

    public abstract ObjectIdentifier getOid();
}
