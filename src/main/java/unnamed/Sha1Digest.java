/*
 * SHA-1 digest authentication protocol with 20-byte output and a fixed object identifier.
 * `getProtocolId` returns `OID.copy()` rather than the shared constant.
 */
package unnamed;

public class Sha1Digest extends DigestAuthProtocol {

    private static final long serialVersionUID = 2355896418236397919L;
    public static final ObjectIdentifier OID = new ObjectIdentifier("1.3.6.1.6.3.10.1.1.3");

    public Sha1Digest() {
        super("SHA-1", 20);
    }

    @Override
    public ObjectIdentifier getProtocolId() {
        return (ObjectIdentifier) OID.copy();
    }

}
