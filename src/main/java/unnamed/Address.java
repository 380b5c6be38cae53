/*
 * A mail address: a single mailbox or a named group of mailboxes. collectAddresses adds the
 * mailboxes that it stands for to a list, a mailbox itself and a group each of its members.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public abstract class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    protected abstract void collectAddresses(List results);
}
