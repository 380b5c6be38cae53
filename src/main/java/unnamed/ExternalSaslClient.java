/*
 * The EXTERNAL SASL mechanism (RFC 4422): the credentials come from outside the exchange (such as
 * a TLS client certificate); the one message sent is the authorization id, which may be empty.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

class ExternalSaslClient implements SaslClientMechanism {
    private final String authzId;
    private boolean complete;

    private ExternalSaslClient(String authzId) {
        this.authzId = authzId == null ? "" : authzId;
    }

    static SaslClientMechanism create(String authzId, String protocol, String serverName, Map props, CallbackHandler cbh) {
        return new ExternalSaslClient(authzId);
    }

    @Override
    public String getMechanismName() {
        return "EXTERNAL";
    }

    @Override
    public boolean hasInitialResponse() {
        return true;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public void dispose() {
    }

    @Override
    public byte[] evaluateChallenge(byte[] challenge) throws ChainedIOException {
        if (complete) {
            throw new ChainedIOException("EXTERNAL authentication already complete");
        }
        complete = true;
        try {
            return authzId.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ChainedIOException("No UTF-8", e);
        }
    }
}
