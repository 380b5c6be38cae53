/*
 * Base of an SNMPv3 authentication protocol: the message digest it is built on, the length of
 * that digest, and the object identifier that names the protocol.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestAuthProtocol implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String algorithm;

    private final int digestLength;

    protected DigestAuthProtocol(String algorithm, int digestLength) {
        this.algorithm = algorithm;
        this.digestLength = digestLength;
    }

    public abstract ObjectIdentifier getProtocolId();

    public String getAlgorithm() {
        return algorithm;
    }

    public int getDigestLength() {
        return digestLength;
    }

    public byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " is not available");
        }
    }
}
