/*
 * Reads mail header fields by name through getHeader and casts each one to the field type it is
 * expected to hold. Each getter returns that field's value, or null when the header is absent. A
 * header of any other type makes the cast throw ClassCastException.
 */
package unnamed;

import java.util.Date;

public abstract class MessageHeaderBase extends HeaderStore implements MailMessage {

	private ItemList3 getMailbox(String name) {
		final ParsedResourceAccess field = (ParsedResourceAccess) this.getHeader(name);
		return field == null ? null : field.getPlotArea();
	}

	/**
	 * To, Cc and Bcc all share this method and differ only in the header name.
	 */
	private BudList getAddressList(String name) {
		final AddressListProvider field = (AddressListProvider) this.getHeader(name);
		return field == null ? null : field.getAddressList();
	}

	@Override
	public ItemList3 getSender() {
		return getMailbox("From");
	}

	@Override
	public BudList getTo() {
		return getAddressList("To");
	}

	@Override
	public BudList getCc() {
		return getAddressList("Cc");
	}

	@Override
	public BudList getBcc() {
		return getAddressList("Bcc");
	}

	@Override
	public Date getDate() {
		final DateProvider field = (DateProvider) this.getHeader("Date");
		return field == null ? null : field.getDate();
	}

	@Override
	public String getSubject() {
		final ValueProvider field = (ValueProvider) this.getHeader("Subject");
		return field == null ? null : field.getValue();
	}

	// As the body of an enclosing entity, the message takes that entity as its parent.
	@Override
	public Element2 getShading() {
		return getParent();
	}

	@Override
	public void setShading(Element2 entity) {
		setParent(entity);
	}

}
