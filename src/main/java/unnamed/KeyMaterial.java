/*
 * Holds the byte arrays and helper objects for one keyed operation as a plain bean, which other
 * code reads through KeyProvider. The setters store the given arrays as they are, with no copying
 * or checks, and every field stays null until it is set.
 */
package unnamed;

public class KeyMaterial implements KeyProvider {
    private byte[] headerBytes;
    private byte[] trailerBytes;
    private Signer signer;
    private KeyHolder keyHolder;
    private byte[] sessionKey;
    private byte[] macKey;
    private byte[] dataBytes;

    public KeyMaterial() {
    }

    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }

    public void setHeaderBytes(byte[] headerBytes) {
        this.headerBytes = headerBytes;
    }

    public void setTrailerBytes(byte[] trailerBytes) {
        this.trailerBytes = trailerBytes;
    }

    public void setSigner(Signer signer) {
        this.signer = signer;
    }

    public void setKeyHolder(KeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setMacKey(byte[] macKey) {
        this.macKey = macKey;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public byte[] getHeaderBytes() {
        return headerBytes;
    }

    public byte[] getMacKey() {
        return macKey;
    }

    public byte[] getTrailerBytes() {
        return trailerBytes;
    }

    public Signer getSigner() {
        return signer;
    }

    public KeyHolder getKeyHolder() {
        return keyHolder;
    }
}
