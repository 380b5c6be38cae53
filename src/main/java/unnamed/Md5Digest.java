/*
 * Digest protocol for MD5: it passes the name MD5 and 16 to the base class, and getProtocolId
 * hands out the fixed OID constant through duplicate().
 */
package unnamed;

public class Md5Digest extends DigestAuthProtocol {
	private static final long serialVersionUID = -5972274836195217352L;
	public static final ObjectIdentifier OID = new ObjectIdentifier("1.3.6.1.6.3.10.1.1.2");

	public Md5Digest() {
		super("MD5", 16);
	}

	@Override
	public ObjectIdentifier getProtocolId() {
		return (ObjectIdentifier) OID.duplicate();
	}
}
