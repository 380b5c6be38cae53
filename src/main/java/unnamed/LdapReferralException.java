/*
 * An LDAP exception whose toString appends, to the inherited formatted text, a line for a failed
 * referral URL and one line per referral URL. Constructors that take no result code pass 10 to the
 * superclass.
 */
package unnamed;

/**
 * Exception for an LDAP referral; its string form lists the referral URLs.
 */

public class LdapReferralException extends FormattedException {

    private String referralUrl = null;
    private String[] referralUrls = null;

    public LdapReferralException() {
	super();
    }

    public LdapReferralException(String explanation) {
	super(explanation, 10, (String) null);
    }

    public LdapReferralException(String explanation, int resultCode,
		String matchedDN) {
	super(explanation, resultCode, matchedDN);
    }

    public LdapReferralException(String message, Throwable cause) {
        super(message, 10, null, cause);
    }

    public LdapReferralException(String message, int resultCode,
		String matchedDN, Throwable cause) {
	super(message,  resultCode, matchedDN, cause);
    }

   public LdapReferralException(String message, Object[] args,
		int resultCode, String matchedDN) {
	super(message, args, resultCode, matchedDN);
    }

   public LdapReferralException(String message, Object[] args,
		int resultCode, String matchedDN, Throwable cause) {
	super(message, args, resultCode, matchedDN, cause);
    }

   /**
    * The array is stored as given, so later changes to it show up in toString.
    */
   void setReferralUrls(String[] referral) {
	referralUrls = referral;
   }
  
   public String toString()
   {
        String resinfo = format("LDAPReferralException");

        String msg;

        if ( referralUrl != null ) {

                // The message key and its arguments go to MessageResources; if the lookup returns
                // "SERVER_MSG", compared ignoring case, a fixed English line is used instead.
                msg = MessageResources.getMessage("FAILED_REFERRAL",
                                     new Object[] {"LDAPReferralException", referralUrl});

                if ( msg.equalsIgnoreCase("SERVER_MSG") ) {
                        msg = "LDAPReferralException: Failed Referral: " +
                                referralUrl;
                }
                resinfo +=  "\n" + msg;
        }

        if ( referralUrls != null ) {
            // Each URL adds a newline and one message, so two URLs give the base text followed by
            // two lines.
            for ( int i=0 ; i< referralUrls.length ; i++) {

                        msg = MessageResources.getMessage("REFERRAL_ITEM",
                                     new Object[] {"LDAPReferralException", referralUrls[i]});

                    if ( msg.equalsIgnoreCase("SERVER_MSG") ) {
                                msg = "LDAPReferralException: Referral: " + referralUrls[i];
                    }

                    resinfo +=  "\n" + msg;
            }
        }

    return resinfo;
   }
}
