/*
 * The texts of the LDAP exceptions: a message by key, filled in with its arguments, and the name
 * of each LDAP result code. An unknown key is returned as it is.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;

public final class MessageResources {
    private static final HashMap messages = new HashMap();
    private static final HashMap results = new HashMap();

    static {
        String[][] m = {
            { "TOSTRING", "{0}: {1} ({2}) {3}" },
            { "SERVER_MSG", "{0}: Server Message: {1}" },
            { "MATCHED_DN", "{0}: Matched DN: {1}" },
            { "FAILED_REFERRAL", "{0}: Failed Referral: {1}" },
            { "REFERRAL_ITEM", "{0}: Referral: {1}" },
            { "CONNECTION_ERROR", "Unable to connect to server {0}:{1}" },
            { "CONNECTION_CLOSED", "Cannot communicate with server {0}:{1}" },
            { "CONNECTION_READER", "Reader thread terminated" },
            { "CONNECTION_WAIT", "Connection lost waiting for results from {0}:{1}" },
            { "SERVER_SHUTDOWN_REQ", "Received notification from server {0}:{1} that it is shutting down" },
            { "CLIENT_TIMEOUT", "Client timed out waiting for a response ({0} ms)" },
            { "IO_EXCEPTION", "I/O Exception on host {0}, port {1}" },
            { "EXPECTING_LEFT_PAREN", "Filter: expecting left parenthesis, found \"{0}\"" },
            { "EXPECTING_RIGHT_PAREN", "Filter: expecting right parenthesis, found \"{0}\"" },
            { "INVALID_CHAR_IN_DESCR", "Filter: invalid character \"{0}\" in attribute description" },
            { "INVALID_ESC_IN_DESCR", "Filter: invalid escape sequence in attribute description" },
            { "INVALID_FILTER_COMPARISON", "Filter: invalid comparison operator" },
            { "NO_ATTRIBUTE_NAME", "Filter: no attribute name in filter item" },
            { "NO_DN_NOR_MATCHING_RULE", "Filter: extensible match needs a dn or a matching rule" },
            { "NO_MATCHING_RULE", "Filter: no matching rule" },
            { "NO_OPTION", "Filter: empty attribute option" },
            { "UNEXPECTED_END", "Filter: unexpected end of filter" },
        };
        for (int i = 0; i < m.length; i++) {
            messages.put(m[i][0], m[i][1]);
        }
        Object[][] r = {
            { 0, "Success" }, { 1, "Operations Error" }, { 2, "Protocol Error" },
            { 3, "Timelimit Exceeded" }, { 4, "Sizelimit Exceeded" }, { 5, "Compare False" },
            { 6, "Compare True" }, { 7, "Authentication Method Not Supported" },
            { 8, "Strong Authentication Required" }, { 10, "Referral" },
            { 11, "Administrative Limit Exceeded" }, { 12, "Unavailable Critical Extension" },
            { 13, "Confidentiality Required" }, { 14, "SASL Bind In Progress" },
            { 16, "No Such Attribute" }, { 17, "Undefined Attribute Type" },
            { 18, "Inappropriate Matching" }, { 19, "Constraint Violation" },
            { 20, "Attribute Or Value Exists" }, { 21, "Invalid Attribute Syntax" },
            { 32, "No Such Object" }, { 33, "Alias Problem" }, { 34, "Invalid DN Syntax" },
            { 35, "Is Leaf" }, { 36, "Alias Dereferencing Problem" },
            { 48, "Inappropriate Authentication" }, { 49, "Invalid Credentials" },
            { 50, "Insufficient Access Rights" }, { 51, "Busy" }, { 52, "Unavailable" },
            { 53, "Unwilling To Perform" }, { 54, "Loop Detect" }, { 64, "Naming Violation" },
            { 65, "Object Class Violation" }, { 66, "Not Allowed On Non-leaf" },
            { 67, "Not Allowed On RDN" }, { 68, "Entry Already Exists" },
            { 69, "Object Class Modifications Prohibited" }, { 71, "Affects Multiple DSAs" },
            { 80, "Other" }, { 81, "Server Down" }, { 82, "Local Error" }, { 83, "Encoding Error" },
            { 84, "Decoding Error" }, { 85, "LDAP Timeout" }, { 86, "Authentication Unknown" },
            { 87, "Filter Error" }, { 88, "User Cancelled" }, { 89, "Parameter Error" },
            { 90, "No Memory" }, { 91, "Connect Error" }, { 92, "LDAP Not Supported" },
            { 93, "Control Not Found" }, { 94, "No Results Returned" },
            { 95, "More Results To Return" }, { 96, "Client Loop" },
            { 97, "Referral Limit Exceeded" }, { 112, "TLS not supported" },
        };
        for (int i = 0; i < r.length; i++) {
            results.put(r[i][0], r[i][1]);
        }
    }

    private MessageResources() {
    }

    public static String getMessage(String key, Object[] args) {
        String pattern = (String) messages.get(key);
        if (pattern == null) {
            return key;
        }
        return args == null ? pattern : MessageFormat.format(pattern, args);
    }

    public static String getResultString(int code) {
        String text = (String) results.get(Integer.valueOf(code));
        return text != null ? text : "Unknown error (" + code + ")";
    }
}
