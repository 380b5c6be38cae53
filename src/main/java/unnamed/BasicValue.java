/*
 * Gives one result view over either a message body or a stored exception: result code, texts,
 * referrals, controls, type and message id. Body-backed answers read the protocol op as a
 * SequenceParts: its first part gives the code, its second and third parts the two texts, and its
 * optional part the referrals. throwIfFailed turns that view into an exception through
 * buildException, which chooses one by result code.
 */
package unnamed;

import java.net.MalformedURLException;

/**
 * Built from a TypedMessageException, this object answers from that exception (the delegate).
 * Otherwise it answers from the protocol body, an LdapMessage2 in place of LdapMessage's
 * IdentifierSource: its type, message id and controls come from the body too.
 */
public class BasicValue extends LdapMessage {
    private Session context;
    private TypedMessageException delegate = null;
    /**
     * Set by every constructor except the no-argument and exception ones; the accessors that skip
     * the delegate read it without a null check.
     */
    protected LdapMessage2 body;

    public BasicValue() {
    }

    /**
     * Builds a body with result code 0 and no matched DN, message or referrals; createOperation
     * turns the null texts into empty strings.
     */
    public BasicValue(int op) {
        this(op, 0, (String) null, (String) null, (String[]) null, (ResponseControl[]) null);
    }

    public BasicValue(int op, int errorStatus, String matchedDN, String message, String[] referrals, ResponseControl[] controls) {
        this.body = new LdapMessage2(createOperation(op, errorStatus, matchedDN, message, referrals));
    }

    public BasicValue(TypedMessageException ex, Session context) {
        this.delegate = ex;
        this.context = context;
    }

    BasicValue(LdapMessage2 body) {
        this.body = body;
    }

    public final LdapMessage2 getBody() {
        return this.body;
    }

    /**
     * Maps the op number to a result object built from status, matched DN, message and referrals;
     * ops 1, 4, 19 and 24 yield a null op, and any number not listed throws RuntimeException.
     */
    private static SequenceNode createOperation(int op, int errorStatus, String matchedDN, String message, String[] referrals) {
        Object operation = null;
        UrlSequence referralList;
        // A malformed referral URL prints its stack trace and drops the whole referral list rather
        // than failing the build.
        if (referrals != null) {
            try {
                referralList = new UrlSequence(referrals);
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                referralList = null;
            }
        } else {
            referralList = null;
        }

        // Null texts become empty strings, so new BasicValue(7) gets a ModifyResponse with code 0,
        // an empty DN and an empty message.
        if (matchedDN == null) {
            matchedDN = "";
        }

        if (message == null) {
            message = "";
        }

        switch (op) {
            case 1:
            case 4:
            case 19:
            case 24:
                break;
            case 5:
                operation = new InputStreamParser(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            case 7:
                operation = new ModifyResponse(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            case 9:
                operation = new ExtTable(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            case 11:
                operation = new PackageReader(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            case 13:
                operation = new DefaultStyleRecord(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            case 15:
                operation = new CompareResponse(new EnumeratedValue(errorStatus), new BinaryTextData(matchedDN), new DocumentSource(message), referralList);
                break;
            default:
                throw new RuntimeException("Type " + op + " Not Supported");
        }

        return (SequenceNode) operation;
    }

    /**
     * Body-backed values take the text from the op's third part; exception-backed ones take the
     * exception's server message.
     */
    public String getErrorMessage() {
        if (this.delegate != null) {
            return this.delegate.getServerMessage();
        } else {
            // Assumes the protocol op is an SequenceParts; any other type throws ClassCastException.
            SequenceParts protocolOp = (SequenceParts) this.body.getProtocolOp();
            OctetString diagMsg = protocolOp.getThirdPart();
            return diagMsg.stringValue();
        }
    }

    public String[] getReferrals() {
        // A value built from an exception has no referral list.
        if (this.delegate != null) {
            return new String[0];
        }
        SequenceParts protocolOp = (SequenceParts) this.body.getProtocolOp();
        UrlSequence referralList = protocolOp.getOptionalPart();
        String[] tmp;
        if (referralList == null) {
            return new String[0];
        } else {
            // Builds one string per referral in order; a referral that fails to parse as a URL is
            // kept as received, because the finally block stores urlString whatever the try did.
            int i = referralList.size();
            tmp = new String[i];

            for (int j = 0; j < i; ++j) {
                OctetString nextRef = (OctetString) referralList.getChild(j);
                String urlString = nextRef.stringValue();

                try {
                    UrlValue URL = new UrlValue(urlString);
                    // a referral without a DN takes the DN of the original request
                    if (URL.getDN() == null) {
                        // Needs the body's message callback to carry a request element; a null
                        // identifier leaves the URL string as received.
                        String requestDN = getBody().getMessageCallback().getElement().getIdentifier();
                        if (requestDN != null) {
                            URL.setDN(requestDN);
                            urlString = URL.toString();
                        }
                    }
                } catch (MalformedURLException ignored) {
                } finally {
                    tmp[j] = urlString;
                }
            }

            return tmp;
        }
    }

    public int getResultCode() {
        if (this.delegate != null) {
            return this.delegate.getResultCode();
        } else {
            // An intermediate response (operation 25) has no result and reports code 0.
            return this.body.getProtocolOp() instanceof ColorTableRecord ? 0 : ((SequenceParts) this.body.getProtocolOp()).getFirstPart().intValue();
        }
    }

    @Override
    public int getType() {
        return this.delegate != null ? this.delegate.mapMessageType() : this.body.getType();
    }

    /**
     * Reads the op's second part, while getErrorMessage reads the third; with a delegate this
     * returns the exception's matched DN.
     */
    public String getDiagnosticMessage() {
        if (this.delegate != null) {
            return this.delegate.getMatchedDn();
        } else {
            SequenceParts protocolOp = (SequenceParts) this.body.getProtocolOp();
            OctetString diagMsg = protocolOp.getSecondPart();
            return diagMsg.stringValue();
        }
    }

    /**
     * With a delegate the stored exception is rethrown as is; otherwise buildException decides,
     * and a null result means success.
     */
    public void throwIfFailed() throws FormattedException, TypedMessageException {
        if (this.delegate != null) {
            throw this.delegate;
        } else {
            FormattedException e = this.buildException();
            if (e != null) {
                throw e;
            }
        }
    }

    FormattedException buildException() {
        // Codes 0, 5 and 6 count as success and give null; code 10 gives a referral exception
        // carrying getReferrals; any other code, say 32, gives a FormattedException built from
        // describeResultCode(32) plus the error and diagnostic messages.
        switch (this.getResultCode()) {
            case 0:
            case 5:
            case 6:
                return null;
            case 10:
                String[] referrals = this.getReferrals();
                LdapReferralException e = new LdapReferralException("Automatic referral following not enabled", 10, this.getErrorMessage());
                e.setReferralUrls(referrals);
                return e;
            default:
                return new FormattedException(FormattedException.describeResultCode(this.getResultCode()), this.getResultCode(), this.getErrorMessage(), this.getDiagnosticMessage());
        }
    }

    @Override
    public ResponseControl[] getControls() {
        // Exception-backed values and bodies without a control list both report null, not an empty
        // array, unlike getReferrals.
        if (this.delegate != null) {
            return null;
        }
        // Each control is built as the class registered for its OID, or as a plain ResponseControl.
        ControlList list = this.body.getControls();
        if (list == null) {
            return null;
        }
        ResponseControl[] controls = new ResponseControl[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ControlEntry entry = (ControlEntry) list.getChild(i);
            String oid = entry.getControlType().stringValue();
            boolean critical = entry.getCriticality().booleanValue();
            byte[] value = entry.getControlValue().byteValue();
            // The plain control is stored first, so the slot is filled even when the lookup or
            // reflective construction below throws.
            controls[i] = new ResponseControl(oid, critical, value);
            try {
                Class<?> registered = ResponseControl.getRegisteredControls().findControlClass(oid);
                if (registered != null) {
                    // A registered class is used only through a public (String, boolean, byte[])
                    // constructor, since getConstructor finds only public ones.
                    controls[i] = (ResponseControl) registered
                            .getConstructor(String.class, boolean.class, byte[].class)
                            .newInstance(oid, critical, value);
                }
            } catch (Exception e) {
                // a control class that cannot be built leaves the plain control
            }
        }
        return controls;
    }

    public int getMessageId() {
        return this.delegate != null ? this.delegate.getCode() : this.body.getMessageId();
    }
}
