/*
 * Algorithm identifier named "SHA-1" with value 20, exposing a shared Oid constant.
 */
package unnamed;

public class Sha1AlgorithmId extends AlgorithmId {

    private static final long serialVersionUID = 2355896418236397919L;

    public static final Oid sha1Oid = new Oid("1.3.6.1.6.3.10.1.1.3");

    public Sha1AlgorithmId() {
        super("SHA-1", 20);
    }

    @Override
    public Oid getObjectIdentifier() {
        // Returns the result of copy() rather than the shared static instance itself.
        return (Oid) sha1Oid.copy();
    }
}
