/*
 * An exception whose toString adds one line for a failed referral and one line per referral item
 * to the base exception text. Each line comes from a message lookup, with a fixed English line
 * used as the fallback.
 */
package unnamed;

/**
 * This exception is used to describe the errors
 * that arise during the processing of LDAP referrals.
 */

public class ReferralException extends FormattedException {

 public ReferralException() {

 }

 public ReferralException(String s) {
  // Constructors without a result code pass 10.
  super(s, 10, (String) null);
 }

 public ReferralException(String s, int resultCode, String message) {
  super(s, resultCode, message);
 }

 public ReferralException(String s, int resultCode, String message, Throwable cause) {
  super(s, resultCode, message, cause);
 }

 public ReferralException(String s, Throwable cause) {
  super(s, 10, null, cause);
 }

 public ReferralException(String s, Object[] args, int resultCode, String message) {
  super(s, args, resultCode, message);
 }

 public ReferralException(String s, Object[] args, int resultCode, String message, Throwable cause) {
  super(s, args, resultCode, message, cause);
 }

 // Sets the referral items listed by toString
 void setReferralItems(String[] items) {
  // The array is stored as given.
  referralItems = items;
 }

 @Override
 public String toString() {

  // Starts from the base exception text, labelled with "LDAPReferralException".
  String s = format("LDAPReferralException");

  if (failedReferral != null) {
   String str= MessageResources.getMessage("FAILED_REFERRAL",
                            new Object[]{"LDAPReferralException", failedReferral});
   // If the lookup returns the literal "SERVER_MSG" in any case, the fixed English line replaces
   // it.
   s += "\n" + (str.equalsIgnoreCase("SERVER_MSG") ?
                  "LDAPReferralException: Failed Referral: "
                  + failedReferral : str);
  }

  if (referralItems != null) {
   // Each item adds one line, in array order.
   for (int i=0; i<referralItems.length; i++) {
    String str= MessageResources.getMessage("REFERRAL_ITEM",
                             new Object[]{"LDAPReferralException", referralItems[i]});
    s += "\n"+
              (str.equalsIgnoreCase("SERVER_MSG") ?
               "LDAPReferralException: Referral: " + referralItems[i] : str);
   }
  }

  return s;
 }

 private String failedReferral = null;


 private String[] referralItems = null;

}
