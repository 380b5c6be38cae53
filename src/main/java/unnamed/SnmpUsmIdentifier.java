/*
 * Identifier type whose id is a fixed OID held in a shared constant.
 */
package unnamed;

public class SnmpUsmIdentifier extends OidBase {

	private static final long serialVersionUID = 4358221830402784741L;
	public static final AuthInfo usmIdentifier = new AuthInfo("1.3.6.1.6.3.10.1.2.19");

	public SnmpUsmIdentifier() {
		super(16);
	}

	@Override
	public AuthInfo getOid() {
		// Returns copy() of the shared constant instead of the constant itself.
		return (AuthInfo) usmIdentifier.copy();
	}

}
