/*
 * Object identifier type fixed to 1.3.6.1.6.3.10.1.2.20.
 */
package unnamed;

public class SnmpEngineOid extends ObjectIdentifierBase {
	private static final long serialVersionUID = -3496699866363408441L;
	public final static ObjectIdentifier oid =
        new ObjectIdentifier("1.3.6.1.6.3.10.1.2.20");

    public SnmpEngineOid() {
        super(24);
    }

    @Override
    public ObjectIdentifier getOid() {
        // Each call returns the result of duplicate() on the shared static instance, not the
        // instance itself.
        return (ObjectIdentifier) oid.duplicate();
    }

}
