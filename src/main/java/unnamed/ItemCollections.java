/*
 * Keeps two growing lists, one of named entries and one of messages, filled through the add
 * methods.
 */
package unnamed;

import java.util.Collection;
import java.util.Vector;

public class ItemCollections {

    private final Vector namedEntries = new Vector();
    private final Vector messages = new Vector();

    public Collection getMessages() {
        // Returns the backing Vector itself, so callers see later additions and can change the
        // stored list.
        return this.messages;
    }

    public Collection getNamedEntries() {
        return this.namedEntries;
    }

    public void addNamedEntry(NamedEntry2 entry) {
        this.namedEntries.add(entry);
    }

    public void addMessage(SmsMessage message) {
        this.messages.add(message);
    }
}
