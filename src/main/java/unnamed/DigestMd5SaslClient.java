/*
 * The DIGEST-MD5 SASL mechanism (RFC 2831), authentication only: the first challenge is answered
 * with a digest of the user name, realm and password that the callback handler supplies, and the
 * server's rspauth is checked on the second.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;

class DigestMd5SaslClient implements SaslClientMechanism {
    private static final int STATE_INITIAL = 0;
    private static final int STATE_DIGEST_SENT = 1;
    private static final int STATE_DONE = 2;

    private final String authzId;
    private final String digestUri;
    private final CallbackHandler cbh;
    private int state = STATE_INITIAL;
    private String expectedRspAuth;

    private DigestMd5SaslClient(String authzId, String protocol, String serverName, CallbackHandler cbh) {
        this.authzId = authzId == null || authzId.length() == 0 ? null : authzId;
        this.digestUri = protocol + "/" + serverName;
        this.cbh = cbh;
    }

    /**
     * Null without a callback handler, since the user name and password come from it.
     */
    static SaslClientMechanism create(String authzId, String protocol, String serverName, Map props, CallbackHandler cbh) {
        return cbh == null ? null : new DigestMd5SaslClient(authzId, protocol, serverName, cbh);
    }

    @Override
    public String getMechanismName() {
        return "DIGEST-MD5";
    }

    @Override
    public boolean hasInitialResponse() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return state == STATE_DONE;
    }

    @Override
    public void dispose() {
        state = STATE_DONE;
    }

    @Override
    public byte[] evaluateChallenge(byte[] challenge) throws ChainedIOException {
        switch (state) {
            case STATE_INITIAL:
                if (challenge == null || challenge.length == 0) {
                    throw new ChainedIOException("Expecting a digest challenge");
                }
                byte[] response = answer(challenge);
                state = STATE_DIGEST_SENT;
                return response;
            case STATE_DIGEST_SENT:
                String rspAuth = new AuthInfoParser(challenge).getRspAuth();
                state = STATE_DONE;
                if (rspAuth == null || !rspAuth.equals(expectedRspAuth)) {
                    throw new ChainedIOException("Could not validate the response-auth value from the server");
                }
                return null;
            default:
                throw new ChainedIOException("Authentication sequence is complete");
        }
    }

    private byte[] answer(byte[] challenge) throws ChainedIOException {
        DigestHeader header = new DigestHeader(challenge);
        header.parseHeader();
        String realm = null;
        String nonce = null;
        String qop = "auth";
        for (Iterator i = header.getIterator(); i.hasNext();) {
            NameValue nv = (NameValue) i.next();
            if (nv.getName().equals("realm") && realm == null) {
                realm = nv.getValue();
            } else if (nv.getName().equals("nonce")) {
                nonce = nv.getValue();
            } else if (nv.getName().equals("qop")) {
                qop = nv.getValue();
            }
        }
        if (nonce == null) {
            throw new ChainedIOException("Missing nonce directive");
        }
        if (qop.indexOf("auth") < 0) {
            throw new ChainedIOException("Server does not offer qop=auth");
        }
        if (realm == null) {
            realm = "";
        }

        // The program's handlers answer its own callback types: the realm, the name, the password.
        TextCallback realmCb = new TextCallback("realm: ", realm);
        DefaultNameCallback nameCb = new DefaultNameCallback("user name: ");
        PasswordCallback passwordCb = new PasswordCallback("password: ", false);
        try {
            cbh.handle(new Callback[] { realmCb, nameCb, passwordCb });
        } catch (Exception e) {
            throw new ChainedIOException("Cannot get the user name and password", e);
        }
        if (realmCb.getText() != null && realmCb.getText().length() > 0) {
            realm = realmCb.getText();
        }
        String user = nameCb.getName() == null ? "" : nameCb.getName();
        char[] pw = passwordCb.getPassword();
        String password = pw == null ? "" : new String(pw);
        passwordCb.clearPassword();

        byte[] rnd = new byte[16];
        new SecureRandom().nextBytes(rnd);
        String cnonce = hex(rnd);
        String nc = "00000001";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] userHash = md5.digest((user + ":" + realm + ":" + password).getBytes("UTF-8"));
            md5.update(userHash);
            md5.update((":" + nonce + ":" + cnonce + (authzId != null ? ":" + authzId : "")).getBytes("UTF-8"));
            String ha1 = hex(md5.digest());
            String response = kd(md5, ha1, nonce, nc, cnonce, "AUTHENTICATE:" + digestUri);
            expectedRspAuth = kd(md5, ha1, nonce, nc, cnonce, ":" + digestUri);

            StringBuilder sb = new StringBuilder();
            sb.append("charset=utf-8,username=\"").append(quote(user)).append('"');
            if (realm.length() > 0) {
                sb.append(",realm=\"").append(quote(realm)).append('"');
            }
            sb.append(",nonce=\"").append(quote(nonce)).append('"');
            sb.append(",nc=").append(nc);
            sb.append(",cnonce=\"").append(cnonce).append('"');
            sb.append(",digest-uri=\"").append(quote(digestUri)).append('"');
            sb.append(",maxbuf=65536,response=").append(response).append(",qop=auth");
            if (authzId != null) {
                sb.append(",authzid=\"").append(quote(authzId)).append('"');
            }
            return sb.toString().getBytes("UTF-8");
        } catch (NoSuchAlgorithmException e) {
            throw new ChainedIOException("No MD5 digest", e);
        } catch (UnsupportedEncodingException e) {
            throw new ChainedIOException("No UTF-8", e);
        }
    }

    private static String kd(MessageDigest md5, String ha1, String nonce, String nc, String cnonce, String a2)
            throws UnsupportedEncodingException {
        String ha2 = hex(md5.digest(a2.getBytes("UTF-8")));
        return hex(md5.digest((ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2).getBytes("UTF-8")));
    }

    private static String quote(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return sb.toString();
    }
}
