package unnamed;

import java.util.Date;

/**
 * High-level representation of an e-mail message.
 */
public interface MailMessage extends Element2, ShadingHolder{
    /** Returns information about the mail sender.
     */
    ItemList3 getSender();

    /**
     * Returns list of parsed Addresses for primary recipients of the mail
     */
    BudList getTo();

    /**
     * Returns list of parsed Addresses for CCd recipients of the mail
     */
    BudList getCc();

    /**
     * Returns list of parsed Addresses for BCCd recipients of the mail
     */
    BudList getBcc();

    /**
     * Returns the date and time of the mail message.
     */
    Date getDate();

    /**
     * Returns the subject of the mail message.
     */
    String getSubject();
}
