/*
 * Runs a SASL bind and searches over one shared connection object. connect picks the first
 * reachable address from a space-separated host list. search and each SASL round build a request,
 * hand it to a RequestPool on that connection and return the queue that receives the reply. bind
 * alternates between the SASL client and saslStep until the client reports completion, feeding
 * each server challenge into the next round. mySearchCtls holds the default controls used whenever
 * a caller passes none. Clones share the connection and raise its reference count, and disconnect
 * and finalize swap it through cloneOrRelease.
 */
package unnamed;

import java.util.Map;
import java.util.StringTokenizer;

import javax.security.auth.callback.CallbackHandler;

public class LdapClient implements Cloneable {
    private static Object classLock = new Object();
    private static int saslSeqNumber = 0;
    /**
     * Default controls used by search, bind and saslStep when no controls are given; clone gives
     * each copy its own clone of them.
     */
    private RequestControls mySearchCtls = new RequestControls();
    /**
     * Response controls are deep-copied element by element in clone, and null stays null there.
     */
    private ResponseControl[] respCtls = null;
    private Object lock = new Object();
    /**
     * Shared with every clone; connect and applyOptionFlag replace it with whatever cloneOrRelease
     * returns, so this field always holds the current connection.
     */
    private PrinterSearchOwner pooledConn = null;

    public LdapClient() {
        this(null);
    }

    public LdapClient(SocketFactory factory) {
        pooledConn = new PrinterSearchOwner(factory);
    }

    /**
     * Submits msg on the shared connection and returns the queue its reply will arrive in; a queue
     * passed for reuse keeps the RequestPool it already has instead of getting a new pool and
     * queue.
     */
    private LdapResponseQueue runOperation(
            LdapMessage msg,
            int replyQueueCapacity,
            LdapResponseQueue respQReusable,
            Session sess) {
        LdapResponseQueue respQ;
        RequestPool rpool;

        if (respQReusable == null) {
            rpool = new RequestPool();
            respQ = new LdapResponseQueue(rpool);
        } else {  // reuse
            respQ = respQReusable;
            rpool = respQReusable.getStore();
        }
        rpool.submit(pooledConn, msg, replyQueueCapacity, respQ, sess);
        return respQ;
    }

    /**
     * Replaces the connection with the result of cloneOrRelease; disconnect passes true and
     * finalize passes false.
     */
    private void applyOptionFlag(SessionSettings ctls, boolean forceClose) {
        pooledConn = pooledConn.cloneOrRelease(forceClose);
    }

    /**
     * Sends one SASL round and returns the server's challenge bytes. It returns null when there is
     * no response, no response controls, no control at index 1, or that control has no string; the
     * result code is only checked when that control is present.
     */
    private byte[] saslStep(byte[] ldapCredentials, String mechName, Session sess, SessionSettings bindControls) throws FormattedException {

        SessionSettings saslCtls = bindControls;

        // Each round builds a new message with id 0 and an empty name and passes no queue to
        // reuse, so runOperation makes a fresh RequestPool and queue per round.
        LdapResponseQueue respQ = runOperation(
                new LdapMessage(
                        0,
                        new IdentifiedRecord(3, "", mechName, ldapCredentials),
                        saslCtls.getPis()),
                saslCtls.getTimeLimit(),
                null,
                sess);
        IdentifiedBase saslResp = (IdentifiedBase) respQ.getCurrent();
        IdentifierSource rspCtl = (saslResp == null) ? null : saslResp.getElement();
        EmbeddedPackage embeddedPackage = (rspCtl != null) ? (EmbeddedPackage) rspCtl.getElement(1) : null;

        byte[] serverCreds = null;
        OctetString encSCreds = null;

        if (embeddedPackage != null) {
            encSCreds = embeddedPackage.getStringValue();
            int status = saslResp.getResultCode();
            // Any code other than 14 or 0 ends the exchange: throwIfError may throw its own
            // exception, and if it returns, a FormattedException carrying the code is thrown.
            if (status != 14 &&
                    status != 0) {
                saslResp.throwIfError();
                throw new FormattedException("SASL Bind Error.", status, null);
            } else {
                if (encSCreds != null) {
                    serverCreds = encSCreds.byteValue();
                }
            }
        }
        return serverCreds;
    }

    /**
     * Builds a LdapSearchMessage from the arguments and the offset, batch size and processed count of
     * the controls, submits it with no session, and returns the queue that receives results.
     */
    public LdapSearchQueue search(
            String base,
            int searchScope,
            String filterValue,
            String[] attrSelection,
            boolean typesOnly,
            LdapSearchQueue srchQueueReusable,
            RequestControls searchCtls
    ) {


        String searchFilter;
        LdapSearchQueue srchQ;

        // defaults
        searchFilter = (filterValue == null) ? "objectclass=*" : filterValue;

        if (searchCtls == null) {
            searchCtls = mySearchCtls;
        }

        LdapSearchMessage searchRequest = new LdapSearchMessage(
                base,
                searchScope,
                searchFilter,
                attrSelection,
                searchCtls.getOffset(), searchCtls.getMaxBatchSize(), searchCtls.getProcessedCount(),
                typesOnly,
                searchCtls.getPis()
        );

        RequestPool rpool;
        if (srchQueueReusable == null) {
            rpool = new RequestPool();
            srchQ = new LdapSearchQueue(rpool);
        } else {
            srchQ = srchQueueReusable;
            rpool = srchQueueReusable.getStore();
        }

        // Issue request
        rpool.submit(
                pooledConn,
                searchRequest,
                searchCtls.getTimeLimit(),
                srchQ,
                null
        );

        return srchQ;
    }

    public void bind(String dn, String password,
                     String[] authMechList,
                     Map props, Object extraInput, SessionSettings bindControls)
            throws FormattedException {

        int msgId;
        String[] sorted = authMechList;
        if (bindControls == null) {
            bindControls = mySearchCtls;
        }

        try {
            // extraInput must be a CallbackHandler or null, or the cast throws ClassCastException;
            // a null password is passed as an empty string.
            SaslClientMechanism authenticator = SaslClients.createSaslClient(
                    sorted,
                    (password == null) ? "" : password,
                    "ldap",
                    getHost(),
                    props,
                    (CallbackHandler) extraInput);
            // When no listed mechanism yields a client, the bind fails with code 7 before anything
            // is sent.
            if (authenticator == null) {
                throw new FormattedException("Unsupported SASL mechanism(s) and/or properties", 7, null);
            }

            Session sess = new Session(3, null, "sasl", false, null, null);
            // The number returned by acquireWriteLock is stored as the connection's message id.
            msgId = pooledConn.acquireWriteLock();
            pooledConn.setMessageId(msgId);
            // A mechanism with an initial response sends it in the first round; otherwise the
            // first round carries null credentials.
            byte[] ldapCredentials = authenticator.hasInitialResponse() ? authenticator.evaluateChallenge(new byte[0]) : null;
            while (!authenticator.isComplete()) {
                try {
                    byte[] serverCreds = saslStep(ldapCredentials, authenticator.getMechanismName(), sess, bindControls);
                    // When the server sent no challenge, the client is still given an empty array
                    // rather than null.
                    ldapCredentials = (serverCreds != null) ? authenticator.evaluateChallenge(serverCreds) : authenticator.evaluateChallenge(new byte[0]);
                } catch (ChainedIOException e) {
                    authenticator.dispose();
                    throw new FormattedException("Unexpected SASL error.", 80, null, e);
                } catch (FormattedException e) {
                    authenticator.dispose();
                    throw e;
                }
            }
        } catch (ChainedIOException e) {
            throw new FormattedException("SASL Bind Error.", 80, null, e.getCause());
        }
    }

    @Override
    public Object clone() {
        LdapClient cloneVal = null;
        try {
            cloneVal = (LdapClient) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Internal error, cannot create clone");
        }
        // The copy shares pooledConn, and the reference count on it is raised once per clone at
        // the end.
        cloneVal.pooledConn = pooledConn;
        if (mySearchCtls != null) {
            cloneVal.mySearchCtls = (RequestControls) mySearchCtls.clone();
        } else {
            cloneVal.mySearchCtls = null;
        }
        if (respCtls != null) {
            cloneVal.respCtls = new ResponseControl[respCtls.length];
            for (int i = 0; i < respCtls.length; i++) {
                cloneVal.respCtls[i] = (ResponseControl) respCtls[i].clone();
            }
        } else {
            cloneVal.respCtls = null;
        }
        pooledConn.incrementRefs();
        return cloneVal;
    }

    /**
     * Tries each space-separated address in turn and stops at the first success. An address may
     * carry its own port after a colon: "a:1389 b" tries a on 1389, then b on the port argument,
     * and a trailing colon also uses the port argument. A non-numeric port throws
     * IllegalArgumentException at once, a connect failure is rethrown only for the last address,
     * and an empty host string attempts nothing.
     */
    public void connect(String host, int port) throws FormattedException {
        int colon;
        int portnum = port;

        StringTokenizer tokens = new StringTokenizer(host, " ");
        while (true) {
            if (tokens.hasMoreTokens()) {
                String address = tokens.nextToken();
                colon = address.indexOf(':');
                if (colon == -1 || (colon + 1) == address.length()) {
                    portnum = port;
                    if (colon != -1) {
                        address = address.substring(0, colon);
                    }
                } else {
                    try {
                        portnum = Integer.parseInt(address.substring(colon + 1));
                        address = address.substring(0, colon);
                    } catch (Exception e) {
                        throw new IllegalArgumentException("INVALID_ADDRESS");
                    }
                }
                try {
                    // Each attempt first replaces the connection with the result of
                    // cloneOrRelease(true) and then connects on that result.
                    pooledConn = pooledConn.cloneOrRelease(true);
                    pooledConn.connect(address, portnum);
                } catch (FormattedException nx) {
                    if (tokens.hasMoreTokens()) {
                        continue;
                    } else {
                        throw nx;
                    }
                }
            }
            // Reached after a success or when no addresses remain; the continue above skips it so
            // the next address is tried.
            break;
        }
    }

    public void disconnect() throws FormattedException {
        applyOptionFlag(mySearchCtls, true);
    }

    @Override
    protected void finalize() {
        applyOptionFlag(mySearchCtls, false);
    }

    public String getHost() {
        return pooledConn.getHost();
    }
}
