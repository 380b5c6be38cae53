/*
 * Walks one group's messages in iteration order and answers template property keys from the
 * current message and the group. The constructor advances to the first message, and each later
 * next() call shifts current into previous. That previous message lets getProperty tell when the
 * sender changes between messages. Keys that are not recognised, and most keys when no message is
 * current, yield an empty string. Both file and entry resolution return null.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class MessageCursor extends AlwaysActiveBase {
    /**
     * Left unchanged once the iterator is exhausted, even though current becomes null then.
     */
    private SmsMessage previous;
    private SmsMessage current;
    private final ItemCollections group;
    private final Iterator iterator;

    public MessageCursor(ItemCollections group) {
        this.group = group;
        this.iterator = group.getMessages().iterator();
        // Positions the cursor on the first message at once, so current is null from the start
        // when the group has no messages.
        next();
    }

    private String getDateTime() {
        String ret = "";
        if (current != null) {
            Date date = current.getDate();
            if (date != null) {
                ret = DateFormatter.formatDateTime(date);
            }
        }
        return ret;
    }

    /**
     * The looked-up format receives the date and then the time as its two arguments.
     */
    private String getFormattedDateTime() {
        return current != null ? String.format(StringsFacade.lookup(1397576525, 6), getDate(), getTime()) : "";
    }

    private String getDate(){
        String ret = "";
        if (current != null) {
            Date date = current.getDate();
            if (date != null) {
                ret = DateFormatter.formatDate(date);
            }
        }
        return ret;
    }

    private String getTime(){
        String ret = "";
        if (current != null) {
            Date date = current.getDate();
            if (date != null) {
                ret = DateFormatter.formatTime(date);
            }
        }
        return ret;
    }

    /**
     * Joins each entry as "name, number", or as whichever of the two is non-empty, and skips
     * entries that have neither; for example (Ann, 555), (null, ""), ("", 777) gives "Ann, 555;
     * 777".
     */
    private static String formatRecipients(Collection entries) {
        StringBuilder str = new StringBuilder();

        for (Iterator i = entries.iterator(); i.hasNext();) {
            final NamedEntry2 entry = (NamedEntry2)i.next();
            final String name = entry.getName();
            final String number = entry.getNumber();
            final boolean hasName = name != null && name.length() > 0;
            final boolean hasNumber = number != null && number.length() > 0;
            if (!hasName && !hasNumber) {
                continue;
            }

            // "; " goes only between entries that write something, so empty entries never leave a
            // stray separator.
            if (str.length() > 0) {
                str.append("; ");
            }

            if (hasName) {
                str.append(name);
            }
            if (hasNumber) {
                if (hasName) {
                    str.append(", ");
                }

                str.append(number);
            }
        }
        return str.toString();
    }

    @Override
    public File resolveFile(final String name) {
        return null;
    }

    @Override
    public ImageCodec resolveEntry(final String resource) {
        return null;
    }

    @Override
    public String getProperty(final String key) {
        String ret = "";

        // The suffix test runs before any exact key, so a key ending in "_STRING" is always
        // treated as localized text, even if it also matches a name below.
        if (key.endsWith("_STRING")) {
            ret = StringsFacade.lookupFormat(1397576525, key);
        } else if (key.equals("NEW_FROM_SECTION")) {
            ret = "0";
            // Yields "1" for the first message and whenever the sender number or name differs in
            // content from the previous message, which marks the start of a new sender section.
            if (current != null && (previous == null
                    || previous.getNumber().compareTo(current.getNumber()) != 0
                    || previous.getName().compareTo(current.getName()) != 0)) {
                ret = "1";
            }

        } else if (key.equals("NEW_RECIPIENTS_SECTION")) {
            ret = "0";
            if (current != null && group != null) {
                final Iterator i = group.getMessages().iterator();
                // Uses reference identity with the group's first message, so only the first
                // message opens the recipients section.
                if (i.hasNext() && current == i.next()) {
                    ret = "1";
                }
            }
        } else if (key.equals("TOTAL_COUNT")) {
            ret = Integer.toString(group.getMessages().size());
        } else if (key.equals("RECIPIENT_LIST")) {
            if (group != null) {
                ret = formatRecipients(group.getNamedEntries());
            }

        } else if (key.equals("FROM_NAME")) {
            if (current != null) {
                ret = current.getName();
            }
        } else if (key.equals("FROM_NUMBER")) {
            if (current != null) {
                ret = current.getNumber();
            }
        } else if (key.equals("BODY")) {
            if (current != null) {
                ret = current.getBody();
            }
        } else if (key.equals("DATE")) {
           ret = getDate();
        } else if (key.equals("TIME")) {
           ret = getTime();
        } else if (key.equals("DATE_TIME")) {
           ret = getDateTime();

        } else if (key.equals("FORMAT_DATE_TIME")) {
           ret = getFormattedDateTime();

        }
        return ret;
    }

    @Override
    public boolean next() {
        boolean ret = false;
        if (iterator.hasNext()) {
            previous = current;
            current = (SmsMessage) iterator.next();
            ret = true;
        } else {
            current = null;
        }
        return ret;
    }
}
