/*
 * Reads the standard mail headers by name from the inherited store and casts each one to the
 * provider type for its kind. It returns null when a header is absent.
 */
package unnamed;

import java.util.Date;

/**
 * Accessors for the common message header fields: sender, recipients, date and subject.
 */
public abstract class MessageHeaders extends HeaderStore implements MailMessage {

    /**
     * A header stored under this name with another type makes the cast throw ClassCastException.
     */
    private ItemList3 lookupFrom(String name) {
        ParsedResourceAccess cf = (ParsedResourceAccess) getHeader(name);
        return cf == null ? null : cf.getPlotArea();
    }

    private BudList lookupAddresses(String name) {
        AddressListProvider cf = (AddressListProvider) getHeader(name);
        return cf == null ? null : cf.getAddressList();
    }

    @Override
    public ItemList3 getSender() {
        return lookupFrom("From");
    }

    @Override
    public BudList getTo() {
        return lookupAddresses("To");
    }

    @Override
    public BudList getCc() {
        return lookupAddresses("Cc");
    }

    @Override
    public BudList getBcc() {
        return lookupAddresses("Bcc");
    }

    @Override
    public Date getDate() {
        DateProvider df = (DateProvider) getHeader("Date");
        return df == null ? null : df.getDate();
    }

    @Override
    public String getSubject() {
        ValueProvider cf = (ValueProvider) getHeader("Subject");
        return cf == null ? null : cf.getValue();
    }
}
