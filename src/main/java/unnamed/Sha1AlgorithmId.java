/*
 * Algorithm identifier named "SHA-1" with value 20, exposing a shared ObjectIdentifier constant.
 */
package unnamed;

public class Sha1AlgorithmId extends DigestAuthProtocol {

    private static final long serialVersionUID = 2355896418236397919L;

    public static final ObjectIdentifier sha1Oid = new ObjectIdentifier("1.3.6.1.6.3.10.1.1.3");

    public Sha1AlgorithmId() {
        super("SHA-1", 20);
    }

    @Override
    public ObjectIdentifier getProtocolId() {
        // Returns the result of copy() rather than the shared static instance itself.
        return (ObjectIdentifier) sha1Oid.copy();
    }
}
