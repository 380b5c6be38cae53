/*
 * Supports standard password encryption for revisions 2 and 3 and delegates password checks, key
 * derivation and decryption to a StandardKeyHandler that init creates lazily. accepts records a
 * password once a user or owner password matches. computeKey derives the key from that password
 * and the context's key length.
 */
package unnamed;

import java.io.InputStream;

public class StandardSecurityHandler extends EncryptionFilter {
    private String password;
    private StandardKeyHandler handler = null;
    private byte[] key = null;
    private boolean initialized = false;

    public StandardSecurityHandler(EncryptionContext encryptionContext) throws EncryptionException {
        super(encryptionContext);
        this.keyName = "Adobe Standard Security";
        int revision = encryptionContext.getRevision();
        switch (revision) {
            default:
                throw new EncryptionException("Standard encryption rev " + revision + " is not supported.");
            case 2:
            case 3:
                return;
        }
    }

    @Override
    public byte[] getKey() {
        return this.computeKey();
    }

    @Override
    public FeatureFlags getCipherState() {
        if (!this.initialized) {
            this.init();
        }

        return this.cipherState;
    }

    public byte[] computeKey() {
        if (!this.initialized) {
            this.init();
        }

        // The key is derived again on every call rather than taken from the key field; password is
        // null until accepts succeeds.
        this.key = this.handler.deriveKey(this.password, this.context.getKeyLength());
        return this.key;
    }

    @Override
    public InputStream decodeStream(IntPair objectId, byte[] data, InputStream stream) {
        // Uses handler directly, so init must already have run, either through getKey,
        // getCipherState or a direct call.
        return this.handler.decryptStream(objectId, data, stream);
    }

    @Override
    public byte[] decodeBytes(IntPair objectId, byte[] data, byte[] bytes) {
        return this.transformBytes(objectId, data, bytes);
    }

    public byte[] transformBytes(IntPair objectId, byte[] data, byte[] bytes) {
        return this.handler.decryptBytes(objectId, data, bytes);
    }

    @Override
    public boolean accepts(String candidate) {
        // On an owner-password match, the value of handler.getUserPassword() is kept instead of
        // the candidate, so key derivation uses that value.
        boolean flag = this.handler.checkUserPassword(candidate);
        if (!flag) {
            flag = this.handler.checkOwnerPassword(candidate);
            if (flag) {
                this.password = this.handler.getUserPassword();
            }
        } else {
            this.password = candidate;
        }

        return flag;
    }

    @Override
    public void init() {
        this.handler = new StandardKeyHandler(this.context);
        this.cipherState = new FeatureFlags(this.context);
        this.cipherState.init();
        this.initialized = true;
    }
}
