/*
 * Callback that turns a Value into text, given auth data and a hex-user-name flag.
 */
package unnamed;

public interface ValueFormatter {
   String format(AuthInfo authInfo, AsnValue val, boolean hexUserName);
}
