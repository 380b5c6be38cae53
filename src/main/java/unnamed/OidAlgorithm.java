/*
 * Identifier type that passes 16 to its base and answers getOid with OID.copy() rather than the
 * shared constant itself.
 */
package unnamed;

public class OidAlgorithm extends ObjectIdentifierBase {
    private static final long serialVersionUID = 4358221830402784741L;
    public static final ObjectIdentifier OID = new ObjectIdentifier("1.3.6.1.6.3.10.1.2.19");

    public OidAlgorithm() {
        super(16);
    }

    @Override
    public ObjectIdentifier getOid() {
        return (ObjectIdentifier) OID.copy();
    }
}
