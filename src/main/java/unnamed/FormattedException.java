/*
 * Carries a result code, a message key with arguments, an optional server message, a matched DN
 * and a root cause, and renders them as multi-line text. Each public constructor delegates to the
 * package-private six-argument one, which resolves the key through MessageResources to get the
 * base message. getMessage and getLocalizedMessage are overridden to return the text for the
 * result code. As a result, the key-based text is reached only through super.getMessage() inside
 * format.
 */
package unnamed;

public class FormattedException extends Exception
{
    private int resultCode = 0;
    private String messageKey = null;
    private Object[] messageArgs = null;
    private String matchedDn = null;
    private Throwable rootException = null;
    private String serverMessage = null;

    public FormattedException() {
    }

    public FormattedException(String msgKey, int code, String message) {
        this(msgKey, null, code, message, null, null);
    }

    public FormattedException(String msgKey, int code, String message, String matcheddn) {
        this(msgKey, null, code, message, matcheddn, null);
    }

    public  FormattedException(String msgKey, int code, String message, Throwable rootExcep) {
        this(msgKey, null, code, message, null, rootExcep);
    }

    public FormattedException(String msgKey, Object[] args, int code, String message) {
        this(msgKey, args, code, message, null, null);
    }

    FormattedException(String msgKey, Object[] args, int code, String message, String matcheddn, Throwable rootExcep) {
        // The key-based text stored here is what super.getMessage() returns later; the overridden
        // getMessage never yields it.
        super(MessageResources.getMessage(msgKey, args));
        this.messageKey = msgKey;
        this.messageArgs = args;
        this.resultCode = code;
        this.rootException = rootExcep;
        this.matchedDn = matcheddn;
        this.serverMessage = message;
    }

    public FormattedException(String msgKey, Object[] args, int code, String message, Throwable rootExcep) {
        this(msgKey, args, code, message, null, rootExcep);
    }

    public static String describeResultCode(int resultCode) {
        return MessageResources.getResultString(resultCode);
    }

    String format(String prefix) {
        String toString = MessageResources.getMessage("TOSTRING", new Object[] { prefix, super.getMessage(),
                                                                    new Integer(resultCode),
                                                                    getResultMessage() });

        // A lookup result equal to the key, ignoring case, is treated as a missing template and
        // selects the built-in layout. For example, prefix "LDAPException" with code 5 gives
        // "LDAPException: (5) " followed by the result string.
        if (toString.equalsIgnoreCase("TOSTRING")) {
            toString = prefix + ": (" + resultCode + ") " + getResultMessage();
        }

        // Empty server messages are skipped, which matches getServerMessage reporting them as
        // null.
        if ((serverMessage != null) && (serverMessage.length() != 0)) {
            String ss = MessageResources.getMessage("SERVER_MSG", new Object[] { prefix, serverMessage });

            // As above, each extra line falls back to a fixed English layout when the key lookup
            // comes back unchanged.
            toString = toString + "\n" + ((ss.equalsIgnoreCase("SERVER_MSG") ? prefix + ": Server Message: " + serverMessage : ss));
        }

        if (matchedDn != null) {
            String ss = MessageResources.getMessage("MATCHED_DN", new Object[] { prefix, matchedDn });

            toString = toString + "\n" + ((ss.equalsIgnoreCase("MATCHED_DN") ? prefix + ": Matched DN: " + matchedDn : ss));
        }

        if (rootException != null) {
            toString = (toString + "\n" + rootException.toString());
        }

        return toString;
    }

    @Override
    public Throwable getCause() {
        return rootException;
    }

    @Override
    public String getLocalizedMessage() {
        return getResultMessage();
    }

    @Override
    public String getMessage() {
        return getResultMessage();
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMatchedDn() {
        return matchedDn;
    }

    public String getResultMessage() {
        return MessageResources.getResultString(resultCode);
    }

    public String getServerMessage() {
        // Maps an empty server message to null, so callers see null for both an absent and an
        // empty message.
        return ((serverMessage != null) && (serverMessage.length() == 0)) ? null : serverMessage;
    }

    @Override
    public String toString() {
        return format("LDAPException");
    }

}
