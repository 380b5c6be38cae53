/*
 * Immutable mail address with a required local part, an optional domain, an optional display name
 * and a group list. Empty name and domain strings are stored as null, and a null group becomes one
 * shared empty list, so the getters never return empty strings. Equality and hashing use only the
 * local part and the domain, and the domain is compared without regard to case.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MailAddress extends Address {

    private static final long serialVersionUID = 1L;
    private final String localPart;
    private final String domain;
    private final String name;
    private final AddressList group;

    /**
     * Shared by every address built without a group, so getGroup never returns null.
     */
    private static final AddressList EMPTY_GROUP = new AddressList(Collections.emptyList(), true);

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof MailAddress)) {
            return false;
        } else {
            final MailAddress that = (MailAddress) obj;
            return ObjectHelper.equals(localPart, that.localPart)
                    && ObjectHelper.equalsIgnoreCase(domain, that.domain);
        }
    }

    /**
     * Returns the address-spec of this address.
     *
     * @return the address-spec
     */
    public String getAddress() {
        return domain == null ? localPart : (localPart + "@" + domain);
    }

    /**
     * Returns the domain of the address (the right hand part), if present.
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Returns the local-part of the address (the left hand part).
     */
    public String getLocalPart() {
        return localPart;
    }

    /**
     * Returns the name.
     */
    public String getName() {
        return name;
    }

    public AddressList getGroup() {
        return group;
    }

    @Override
    public int hashCode() {
        // Lowercases the domain with a fixed locale, so addresses that are equal under the
        // case-insensitive domain check get the same hash.
        return ObjectHelper.hashCode(ObjectHelper.hashCode(17, localPart), domain != null ? domain.toLowerCase(Locale.US) : null);
    }

    @Override
    protected final void collectAddresses(final List results) {
        results.add(this);
    }

    public MailAddress(final String name, final AddressList group, final String localPart, final String domain) {
        if (localPart == null || localPart.length() == 0) {
            throw new IllegalArgumentException();
        }
        this.name = name == null || name.length() == 0 ? null : name;
        this.group = group == null ? EMPTY_GROUP : group;
        this.localPart = localPart;
        this.domain = domain == null || domain.length() == 0 ? null : domain;
    }

    public MailAddress(final AddressList group, final String localPart, final String domain) {
        this(null, group, localPart, domain);
    }

    @Override
    public String toString() {
        return getAddress();
    }

}
