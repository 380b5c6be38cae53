/*
 * Ties the base to code 24; getOid returns the result of copy() on a single static OID rather than
 * the field itself.
 */
package unnamed;

public class PrivacyProtocol extends OidBase {
    private static final long serialVersionUID = -3496699866363408441L;
    public static final AuthInfo privacyProtocolOid=new AuthInfo("1.3.6.1.6.3.10.1.2.20");

	public PrivacyProtocol() {
		super(24);
	}

	@Override
	public AuthInfo getOid() {
		return (AuthInfo)privacyProtocolOid.copy();
	}
}
