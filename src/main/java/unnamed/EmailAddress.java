package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EmailAddress extends Address
{
	private static final long serialVersionUID = 1L;
	private static final AtStringList EMPTY_GROUP = new AtStringList(Collections.emptyList(), true);

	private final String name, localPart, domain;
	private final AtStringList group;

	public EmailAddress(final AtStringList group, final String localPart, final String domain) {
		this(null, group, localPart, domain);
	}

	public EmailAddress(final String name, final AtStringList group, final String localPart, final String domain) {
		if (null == localPart || 0 == localPart.length()) {
			throw new IllegalArgumentException();
		}
		this.name = null == name || 0 == name.length() ? null : name;
		this.group = null == group ? EMPTY_GROUP : group;
		this.localPart = localPart;
		this.domain = null == domain || 0 == domain.length() ? null : domain;
	}

	public AtStringList getGroup() {
		return group;
	}

	@Override
	public boolean equals(Object arg0) {
		return this == arg0 || (arg0 instanceof EmailAddress
			&& ObjectHelper.equals(this.localPart, ((EmailAddress)arg0).localPart)
			&& ObjectHelper.equalsIgnoreCase(this.domain, ((EmailAddress)arg0).domain));
	}

	public String getAddress() {
		return null == domain ? localPart : localPart + '@' + domain;
	}

	public String getDomain() {
		return domain;
	}

	public String getLocalPart() {
		return localPart;
	}

	public String getName() {
		return name;
	}
	@Override
	public int hashCode() {
		return ObjectHelper.hashCode(ObjectHelper.hashCode(17, localPart), domain != null ? domain.toLowerCase(Locale.US) : null);
	}
	@Override
	protected final void collectAddresses(final List results) {
		results.add(this);
	}
	@Override
	public String toString() {
		return getAddress();
	}
}
